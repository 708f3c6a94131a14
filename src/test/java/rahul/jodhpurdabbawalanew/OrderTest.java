package rahul.jodhpurdabbawalanew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The delivery address, the order summary, the confirmation and order complete. */
public class OrderTest extends AppCase {

    @Test
    public void addressIsRequiredThenSavedForTheSummary() throws Exception {
        phone().open(delivery.class).tap("continue_btn");
        assertEquals("Please enter your delivery address", phone.toast());
        assertEquals(delivery.class, phone.screen().getClass());
        phone.type("address", "12 Station Road").tap("continue_btn");
        assertEquals("12 Station Road", prefs("deliveryAddressDetails").getString("address", null));
        assertEquals(orderSummary.class, phone.screen().getClass());
    }

    @Test
    public void planIsSummedAndOrderedAndTheConfirmationShowsItsNumber() throws Exception {
        save("userDetailsLogin", "mobile", "9876543210");
        save("jdp", "tifinsubID", "201");
        phone().open(delivery.class).type("address", "12 Station Road").tap("continue_btn");
        assertEquals("Rs.750/-", phone.text("textView69"));
        assertEquals("GST 5%", phone.text("textView68"));
        assertEquals("Rs.37.50/-", phone.text("textView70"));
        assertEquals("Rs.787.50/-", phone.text("textView72"));

        phone.tap("button14");
        assertEquals("", prefs("deliveryAddressDetails").getString("address", null));
        assertEquals(confirm.class, phone.screen().getClass());
        assertEquals("JD1", phone.text("textView16"));
    }

    @Test
    public void bookedMealIsBilledAtItsPriceAndOrdered() throws Exception {
        save("userDetailsLogin", "mobile", "9876543210");
        phone().open(Breakfast.class).tap("r2b").tap("button20");
        phone.type("address", "7 Sardarpura").tap("continue_btn");
        assertEquals("Rs.825/-", phone.text("textView69"));
        assertEquals("Rs.41.25/-", phone.text("textView70"));
        assertEquals("Rs.866.25/-", phone.text("textView72"));

        phone.tap("button14");
        assertNull(prefs("breakfastMeal").getString("request", null));
        assertEquals("JD1", phone.text("textView16"));
    }

    @Test
    public void localDishesAndTheBackendCartAreSummedAndOrdered() throws Exception {
        save("userDetailsLogin", "mobile", "9876543210");
        phone();
        twoSweetsInBackendCart();
        phone.open(cart_item.class).tap("imageView19").tap("imageView22").tap("button7");
        phone.type("address", "7 Sardarpura").tap("continue_btn");
        assertEquals("Rs.380/-", phone.text("textView69"));
        assertEquals("Rs.19/-", phone.text("textView70"));
        assertEquals("Rs.399/-", phone.text("textView72"));
        phone.tap("button14");
        assertEquals("JD1", phone.text("textView16"));
        phone.open(cart_item.class);
        assertEquals("No Data Found", phone.toast());
    }

    @Test
    public void nothingToOrderShowsTheReplyAndStays() throws Exception {
        save("userDetailsLogin", "mobile", "9876543210");
        save("deliveryAddressDetails", "address", "12 Station Road");
        phone().open(orderSummary.class).tap("button14");
        assertEquals("Nothing to order", phone.toast());
        assertEquals(orderSummary.class, phone.screen().getClass());
        phone.tap("imageView48");
        assertEquals(delivery.class, phone.screen().getClass());
    }

    @Test
    public void confirmationWithNoReplySaysTheServerIsNotOnline() throws Exception {
        phone();
        serverDown();
        phone.open(confirm.class);
        assertEquals("Server Not Online", phone.toast());
        phone.back();
        assertEquals(confirm.class, phone.screen().getClass());
    }

    @Test
    public void confirmationIsAskedForOnce() throws Exception {
        List<String> asked = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            asked.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = "{\"result\":[{\"orderId\":\"7\"}]}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        server.start();
        save("userDetailsLogin", "mobile", "9876543210");
        phone();
        Domain_Name.CONFIRM_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/jd/confirmOrder.php";
        phone.open(confirm.class);
        server.stop(0);
        assertEquals("JD7", phone.text("textView16"));
        assertEquals(List.of("mobile=9876543210"), asked);
    }

    @Test
    public void orderCompleteLeadsToTheMenu() throws Exception {
        phone().open(confirm.class).tap("button5");
        assertEquals(CompleteOrder_Act.class, phone.screen().getClass());
        phone.tap("menu_btn");
        assertEquals(MainActivity.class, phone.screen().getClass());
        phone.open(CompleteOrder_Act.class).back();
        assertEquals(MainActivity.class, phone.screen().getClass());
    }
}
