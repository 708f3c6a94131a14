/*
 * Stand-in for the app's PHP backend, for running and testing the app on this machine.
 * A small HTTP server on 127.0.0.1 (a free port). Its state lives in memory, seeded at start
 * from stubs/backend/data.json (tiffin categories with their tiffins and plans, menu categories
 * with their items); every reply is computed from that state and the request. It also serves
 * the placeholder images in stubs/backend/images/ that the data names.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public final class Backend {
    private static final String DIR = "stubs/backend/";
    private static final String IMG = "admin/upload/food-items/";
    private static final String TEXT = "text/html; charset=UTF-8";

    private final HttpServer server;
    private final JSONArray tiffinCategories;
    private final JSONArray menus;
    private final Map<String, JSONObject> items = new HashMap<>();     // menu item id -> item
    private final Map<String, String> planPrices = new HashMap<>();    // plan Item_Id -> Price
    private final Map<String, byte[]> images = new HashMap<>();        // file name -> PNG bytes
    private final Map<String, Map<String, Integer>> carts = new HashMap<>(); // deviceId -> item id -> qty
    private final Map<String, String> users = new HashMap<>();         // mobile -> password
    private final List<Map<String, String>> orders = new ArrayList<>();
    private final Map<String, Integer> latestOrder = new HashMap<>();  // mobile -> order number
    private final List<Map<String, String>> bookings = new ArrayList<>();

    private Backend(JSONObject data) throws Exception {
        tiffinCategories = data.getJSONArray("tiffinCategories");
        menus = data.getJSONArray("menus");
        for (JSONObject c : list(tiffinCategories)) {
            loadImage(c.getString("Image"));
            for (JSONObject t : list(c.getJSONArray("Tiffin"))) {
                for (JSONObject plan : list(t.getJSONArray("Sub_Items"))) {
                    planPrices.put(plan.getString("Item_Id"), plan.getString("Price"));
                }
            }
        }
        for (JSONObject m : list(menus)) {
            for (JSONObject item : list(m.getJSONArray("Item"))) {
                item.put("menu_id", m.getString("id"));
                items.put(item.getString("id"), item);
                loadImage(item.getString("img_filename"));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Reads stubs/backend/data.json (relative to the working directory) and starts the server. */
    public static Backend start() throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(DIR + "data.json")), StandardCharsets.UTF_8);
        try {
            return new Backend(new JSONObject(text));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void loadImage(String name) throws IOException {
        images.put(name, Files.readAllBytes(Paths.get(DIR + "images/" + name)));
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith(IMG) && images.containsKey(path.substring(IMG.length()))) {
                send(ex, 200, "image/png", images.get(path.substring(IMG.length())));
                return;
            }
            Map<String, String> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            Object reply = reply(path, p);
            if (reply == null) {
                send(ex, 404, TEXT, "Not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, TEXT, reply.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(ex, 500, TEXT, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object reply(String path, Map<String, String> p) throws Exception {
        String device = v(p, "deviceId");
        String mobile = v(p, "mobile");
        switch (path) {
            case "app/tiffinCategories.php": {
                JSONArray out = new JSONArray();
                for (JSONObject c : list(tiffinCategories)) {
                    out.put(new JSONObject().put("id", c.getString("id")).put("Name", c.getString("Name"))
                            .put("Image", base() + IMG + c.getString("Image"))
                            .put("Description", c.getString("Description")));
                }
                return new JSONObject().put("Menus", out);
            }
            case "app/allTiffinItems.php": {
                JSONArray out = new JSONArray();
                for (JSONObject c : list(tiffinCategories)) {
                    if (c.getString("id").equals(v(p, "id"))) out = c.getJSONArray("Tiffin");
                }
                return new JSONObject().put("Tiffin", out);
            }
            case "app/menu-items.php": {
                Map<String, Integer> cart = cart(device);
                if (!v(p, "itemId").isEmpty() && !v(p, "qty").isEmpty()) setQty(cart, v(p, "itemId"), v(p, "qty"));
                JSONArray out = new JSONArray();
                for (JSONObject m : list(menus)) {
                    if (!m.getString("id").equals(v(p, "id"))) continue;
                    for (JSONObject item : list(m.getJSONArray("Item"))) {
                        Integer qty = cart.get(item.getString("id"));
                        out.put(new JSONObject(item.toString()).put("qty", String.valueOf(qty == null ? 0 : qty)));
                    }
                }
                return new JSONObject().put("Item", out).put("Total", fmt(total(cart)));
            }
            case "app/getAllCart.php": {
                Map<String, Integer> cart = cart(device);
                if (cart.isEmpty()) return "No Data Found";
                JSONArray out = new JSONArray();
                for (Map.Entry<String, Integer> e : cart.entrySet()) {
                    JSONObject item = items.get(e.getKey());
                    out.put(new JSONObject().put("Item_id", e.getKey()).put("Name", item.getString("name"))
                            .put("Price", item.getString("price")).put("Image", item.getString("img_filename"))
                            .put("Description", item.getString("description"))
                            .put("Qty", String.valueOf(e.getValue())).put("Min_Qty", item.getString("min_quantity")));
                }
                return new JSONObject().put("Item", out).put("Total", fmt(total(cart)));
            }
            case "app/updateQty.php":
                setQty(cart(device), v(p, "itemId"), v(p, "qty"));
                return "Quantity updated";
            case "app/deleteCart.php":
                cart(device).remove(v(p, "itemId"));
                return "Item removed from cart";
            case "app/getOrderInfo.php": {
                double amount = (v(p, "id").isEmpty() ? total(cart(device))
                        : Double.parseDouble(planPrices.getOrDefault(v(p, "id"), "0")))
                        + Double.parseDouble(p.containsKey("price") ? v(p, "price") : p.getOrDefault("total", "0"));
                double tax = amount * 0.05;
                JSONObject d = new JSONObject().put("Total_Amount", fmt(amount)).put("Tax_Amount", fmt(tax))
                        .put("Net_Amount", fmt(amount + tax)).put("Tax", "GST 5%");
                return new JSONObject().put("Detail", new JSONArray().put(d));
            }
            case "app/orderNewApp.php": {
                double amount = 0;
                JSONArray rows = v(p, "orders").isEmpty() ? new JSONArray()
                        : new JSONObject(v(p, "orders")).getJSONArray("data");
                for (JSONObject row : list(rows)) {
                    amount += row.getDouble("price") * row.getDouble("qty");
                }
                if (v(p, "status").equals("1") && planPrices.containsKey(v(p, "id"))) {
                    amount += Double.parseDouble(planPrices.get(v(p, "id")));
                } else if (v(p, "status").equals("2") && !cart(device).isEmpty()) {
                    amount += total(cart(device));
                    cart(device).clear();
                } else if (rows.length() == 0) {
                    return "Nothing to order";
                }
                Map<String, String> order = new HashMap<>();
                order.put("id", String.valueOf(orders.size() + 1));
                order.put("mobile", mobile);
                order.put("address", v(p, "address"));
                order.put("amount", fmt(amount));
                orders.add(order);
                latestOrder.put(mobile, orders.size());
                return new JSONObject().put("Id", order.get("id"));
            }
            case "jd/login.php":
                return v(p, "password").equals(users.get(mobile)) ? "success" : "failure";
            case "jd/confirmOrder.php":
                if (!latestOrder.containsKey(mobile)) return "failure";
                return new JSONObject().put("result",
                        new JSONArray().put(new JSONObject().put("orderId", String.valueOf(latestOrder.get(mobile)))));
            case "app/register.php":
                if (users.containsKey(mobile)) return "Mobile number already registered";
                users.put(mobile, v(p, "password"));
                return "success";
            case "app/forgotPassword.php":
                return users.containsKey(mobile) ? "Password reset sent to " + mobile : "Mobile number not registered";
            case "app/partyBooking.php":
                bookings.add(p);
                return "Party booking " + bookings.size() + " received for " + v(p, "guests")
                        + " guests on " + v(p, "date");
            default:
                return null;
        }
    }

    private Map<String, Integer> cart(String device) {
        return carts.computeIfAbsent(device, k -> new LinkedHashMap<>());
    }

    private void setQty(Map<String, Integer> cart, String itemId, String qty) {
        int n = Integer.parseInt(qty.trim());
        if (n <= 0) cart.remove(itemId);
        else if (items.containsKey(itemId)) cart.put(itemId, n);
    }

    private double total(Map<String, Integer> cart) throws Exception {
        double sum = 0;
        for (Map.Entry<String, Integer> e : cart.entrySet()) {
            sum += Double.parseDouble(items.get(e.getKey()).getString("price")) * e.getValue();
        }
        return sum;
    }

    /** An integer when whole, else two decimals. */
    private static String fmt(double x) {
        double r = Math.rint(x * 100) / 100;
        return r == Math.rint(r) ? String.valueOf((long) r) : String.format(Locale.ROOT, "%.2f", r);
    }

    private static String v(Map<String, String> p, String key) {
        return p.getOrDefault(key, "");
    }

    private static void parse(String s, Map<String, String> p) {
        if (s == null) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String val = i < 0 ? "" : pair.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(val, StandardCharsets.UTF_8));
        }
    }

    private static List<JSONObject> list(JSONArray a) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
