/*
 * Shows an order summary and places the order, either for one pending meal request (student,
 * business or breakfast) or for every row in the local cart table. onCreate reads the pending
 * "request" flags and the stored address, mobile and price into fields, wires the back and
 * place-order buttons, then calls Order_Summary to fetch the bill, tax and net totals from the
 * server into the labels. The place-order click builds an orders JSON string, clears the stored
 * address and the pending flag, then calls sendOrder. sendOrder posts these fields and opens the
 * confirm screen when the reply carries an Id. Both requests read the shared fields only when
 * Volley asks for their parameters.
 */
package rahul.jodhpurdabbawalanew;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class orderSummary extends AppCompatActivity {
    /**
     * Order_Summary fills billPrice, vat, total and pushGst from the server reply; t1, t3 and t4
     * are bound in onCreate.
     */
    TextView billPrice, vat, total, pushGst, t1, t2, t3, t4, st;
    /**
     * getPrefA holds the delivery address, getPrefB the login mobile and getPrefPrice the pending
     * meal's price, which stays null on the cart path; these values are captured in onCreate and
     * later read by both getParams methods.
     */
    String getPrefA, getPrefB, getPrefPrice, deviceId;
    ImageView back, iv;

    /**
     * sharedPreferences3, 4 and 5 point at the studentMeal, businessMeal and breakfastMeal files,
     * each holding "request", "type" and "price" for one pending meal.
     */
    SharedPreferences sharedpreferences, sharedPreferences2, sharedPreferences3,sharedPreferences4,sharedPreferences5;

    InputStream is = null;
    String URL;

    /**
     * Both requests assign a new dialog to this one field, so each listener dismisses whichever
     * dialog was created last.
     */
    ProgressDialog pd;
    Button b1;
    private Context context = this;
    int gstStudent = 5;
    int gstOther = 5;
    /**
     * Opened in onCreate and closed in onDestroy; only the cart path of the place-order click
     * queries it.
     */
    SQLiteDatabase db;
    RelativeLayout rl;
    /**
     * Subscription id from the "jdp" preferences; it defaults to an empty string, not null, so
     * sendOrder can call equalsIgnoreCase on it and choose the status.
     */
    String tifinsubID = "";


    /**
     * ordersGet holds the cart JSON and ordersGetS the single-meal JSON; sendOrder sends
     * ordersGetS whenever it is non-null.
     */
    String ordersGet, ordersGetS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summary);

        // Sent as "deviceId" in both requests.
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);


        SharedPreferences sharedPrefcityid2d = getSharedPreferences("jdp", Context.MODE_PRIVATE);
        tifinsubID = sharedPrefcityid2d.getString("tifinsubID", "");
        System.out.println("tifinsubID>>>>>>" + tifinsubID);


        // Creating the cart table if it is absent keeps the later SELECT from failing on a fresh
        // install; columns 1 to 4 are class, type, price and qty, read by position in the click
        // handler.
        db = openOrCreateDatabase("test11.db", MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS cart(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, class VARCHAR, type VARCHAR,price VARCHAR,qty VARCHAR);");
        billPrice = (TextView) findViewById(R.id.textView69);
        vat = (TextView) findViewById(R.id.textView70);
        iv = (ImageView) findViewById(R.id.imageView49);
        total = (TextView) findViewById(R.id.textView72);
        back = (ImageView) findViewById(R.id.imageView48);
        pushGst = (TextView) findViewById(R.id.textView68);

        t1 = (TextView) findViewById(R.id.textView67);
        t3 = (TextView) findViewById(R.id.textView71);
        t4 = (TextView) findViewById(R.id.textView70);

        rl = (RelativeLayout) findViewById(R.id.relativeLayout26);

        // Allowing everything on the main thread's policy stops StrictMode from flagging disk or
        // network work done there.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);


        // pending meal requests
        sharedPreferences3 = getSharedPreferences("studentMeal", Context.MODE_PRIVATE);
        // "request" is non-null only while a meal of that kind is pending; the setter elsewhere
        // stores it and the click handler removes it.
        String student = sharedPreferences3.getString("request", null);

        sharedPreferences4 = getSharedPreferences("businessMeal", Context.MODE_PRIVATE);
        String Business = sharedPreferences4.getString("request", null);

        sharedPreferences5 = getSharedPreferences("breakfastMeal", Context.MODE_PRIVATE);
        String Breakfast = sharedPreferences5.getString("request", null);


        // The first non-null flag wins, in the order student, business, breakfast. Its own
        // preferences supply the price, so Order_Summary sends a "price" parameter. When none is
        // pending, the else branch loads only the address and mobile, leaving getPrefPrice null,
        // which selects the cart path.
        if (student != null) {
            sharedpreferences = getSharedPreferences("deliveryAddressDetails", Context.MODE_PRIVATE);
            sharedPreferences2 = getSharedPreferences("userDetailsLogin", Context.MODE_PRIVATE);
            getPrefB = sharedPreferences2.getString("mobile", null);
            getPrefA = sharedpreferences.getString("address", null);
            getPrefPrice = sharedPreferences3.getString("price", null);

        } else if (Business != null) {
            sharedpreferences = getSharedPreferences("deliveryAddressDetails", Context.MODE_PRIVATE);
            sharedPreferences2 = getSharedPreferences("userDetailsLogin", Context.MODE_PRIVATE);
            getPrefB = sharedPreferences2.getString("mobile", null);
            getPrefA = sharedpreferences.getString("address", null);
            getPrefPrice = sharedPreferences4.getString("price", null);

        } else if (Breakfast != null) {
            sharedpreferences = getSharedPreferences("deliveryAddressDetails", Context.MODE_PRIVATE);
            sharedPreferences2 = getSharedPreferences("userDetailsLogin", Context.MODE_PRIVATE);
            getPrefB = sharedPreferences2.getString("mobile", null);
            getPrefA = sharedpreferences.getString("address", null);
            getPrefPrice = sharedPreferences5.getString("price", null);

        } else {
            sharedpreferences = getSharedPreferences("deliveryAddressDetails", Context.MODE_PRIVATE);
            sharedPreferences2 = getSharedPreferences("userDetailsLogin", Context.MODE_PRIVATE);
            getPrefB = sharedPreferences2.getString("mobile", null);
            getPrefA = sharedpreferences.getString("address", null);

        }

        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);


        // Returns to the delivery screen and finishes this one so it is not left on the back
        // stack.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), delivery.class);
                startActivity(i);
                finish();
            }
        });


        b1 = (Button) findViewById(R.id.button14);


        // student, Business and Breakfast are the locals captured in onCreate, so the branch taken
        // here is fixed when the screen opens, even if the preferences change afterwards.
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Builds a one-item order wrapped as {"data":[item]}. For example, type "Veg"
                    // and price "60" give {"data":[{"class":"Student,
                    // Veg","type":"Veg","price":"60","qty":"1","vatPercentage":"5"}]}.
                    if (student != null) {
                        sharedPreferences3 = getSharedPreferences("studentMeal", Context.MODE_PRIVATE);
                        String getPref = sharedPreferences3.getString("type", null);
                        JSONObject jobjS = new JSONObject();

                        JSONArray arr = new JSONArray();
                        jobjS.put("class", "Student, " + getPref);
                        jobjS.put("type", getPref);
                        jobjS.put("price", getPrefPrice);
                        jobjS.put("qty", "1");
                        jobjS.put("vatPercentage", "5");
                        arr.put(jobjS);

                        JSONObject jobjS1 = new JSONObject();
                        jobjS1.put("data", arr);
                        ordersGetS = jobjS1.toString();

                        vat.getText().toString();
                        billPrice.getText().toString();
                        total.getText().toString();

                        // Only the stored address is blanked; getPrefA already holds the value
                        // read in onCreate, so the request below still sends it.
                        sharedpreferences = getSharedPreferences("deliveryAddressDetails", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("address", "");
                        editor.commit();

                        // Passing null to putString removes the key, so the next getString returns
                        // its null default and this meal no longer counts as pending.
                        sharedPreferences3 = getSharedPreferences("studentMeal", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor21 = sharedPreferences3.edit();
                        editor21.putString("request", null);
                        editor21.commit();

                        // sendOrder reads ordersGetS, which was just set, together with the fields
                        // captured in onCreate.
                        sendOrder();
                    } else if (Business != null) {

                        // Same shape as the student branch, with "Business, " prefixed to the type
                        // in "class".
                        sharedPreferences4 = getSharedPreferences("businessMeal", Context.MODE_PRIVATE);
                        String getPref = sharedPreferences4.getString("type", null);
                        JSONObject jobjS = new JSONObject();

                        JSONArray arr = new JSONArray();
                        jobjS.put("class", "Business, " + getPref);
                        jobjS.put("type", getPref);
                        jobjS.put("price", getPrefPrice);
                        jobjS.put("qty", "1");
                        jobjS.put("vatPercentage", "5");
                        arr.put(jobjS);

                        JSONObject jobjS1 = new JSONObject();
                        jobjS1.put("data", arr);
                        ordersGetS = jobjS1.toString();

                        vat.getText().toString();
                        billPrice.getText().toString();
                        total.getText().toString();

                        sharedpreferences = getSharedPreferences("deliveryAddressDetails", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("address", "");
                        editor.commit();

                        sharedPreferences4 = getSharedPreferences("businessMeal", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor21 = sharedPreferences4.edit();
                        editor21.putString("request", null);
                        editor21.commit();

                        sendOrder();
                    } else if (Breakfast != null)
                    {

                        // Same shape again, with "Breakfast, " prefixed to the type and the price
                        // taken from breakfastMeal.
                        sharedPreferences5 = getSharedPreferences("breakfastMeal", Context.MODE_PRIVATE);
                        String getPref = sharedPreferences5.getString("type", null);
                        JSONObject jobjS = new JSONObject();

                        JSONArray arr = new JSONArray();
                        jobjS.put("class", "Breakfast, " + getPref);
                        jobjS.put("type", getPref);
                        jobjS.put("price", getPrefPrice);
                        jobjS.put("qty", "1");
                        jobjS.put("vatPercentage", "5");
                        arr.put(jobjS);

                        JSONObject jobjS1 = new JSONObject();
                        jobjS1.put("data", arr);
                        ordersGetS = jobjS1.toString();

                        vat.getText().toString();
                        billPrice.getText().toString();
                        total.getText().toString();

                        sharedpreferences = getSharedPreferences("deliveryAddressDetails", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("address", "");
                        editor.commit();

                        sharedPreferences5 = getSharedPreferences("breakfastMeal", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor21 = sharedPreferences5.edit();
                        editor21.putString("request", null);
                        editor21.commit();

                        sendOrder();
                    } else {
                        // Each cart row becomes one item. qty is read as an int, so it goes out as
                        // a JSON number rather than the "1" string used for single meals; an empty
                        // cart yields {"data":[]}.
                        Cursor cursor = db.rawQuery("SELECT * FROM cart", null);
                        JSONArray arr = new JSONArray();
                        while (cursor.moveToNext()) {
                            JSONObject jobj = new JSONObject();
                            String class1 = cursor.getString(1);
                            String type = cursor.getString(2);
                            String price = cursor.getString(3);
                            int qty = cursor.getInt(4);
                            jobj.put("class", class1);
                            jobj.put("type", type);
                            jobj.put("price", price);
                            jobj.put("qty", qty);
                            jobj.put("vatPercentage", "5");
                            arr.put(jobj);
                        }
                        cursor.close();

                        JSONObject jobj = new JSONObject();
                        jobj.put("data", arr);
                        ordersGet = jobj.toString();

                        vat.getText().toString();
                        billPrice.getText().toString();
                        total.getText().toString();

                        // On this path the cart rows stay in the table; only the stored address is
                        // cleared before sending.
                        sharedpreferences = getSharedPreferences("deliveryAddressDetails", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("address", "");
                        editor.commit();

                        sendOrder();

                    }
                } catch (JSONException e) {
                    // A failing put jumps here before the preference edits and sendOrder in that
                    // branch, so nothing is cleared and no request is sent.
                    e.printStackTrace();
                }
            }

        });

        // The totals are requested once, after both listeners are set; the labels show layout
        // defaults until the reply arrives.
        Order_Summary();
    }

    /**
     * Posts deviceId, the subscription id, the cart total and a pending meal's price to
     * getOrderInfo.php. It fills the tax label, tax, bill and net amount from the first Detail entry.
     */
    public void Order_Summary() {
        // Not cancelable, so the screen stays blocked until either the success or the error
        // listener dismisses it.
        pd = new ProgressDialog(orderSummary.this, AlertDialog.THEME_HOLO_LIGHT);
        pd.setMessage("Please wait ...");
        pd.setCancelable(false);
        pd.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Domain_Name.DOMAIN_URL + "getOrderInfo.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        System.out.println("getOrderInfo>>>>>>" + response);

                        String responseData = response;

                        // wrap a single object so it parses as an array
                        if (responseData.startsWith("{")) {
                            responseData = "[" + responseData + "]";
                            System.out.println("response>>>>>>>>>" + responseData);
                        }

                        try {
                            // Only the first array element is used. For a reply such as
                            // {"Detail":[{"Total_Amount":"100","Tax_Amount":"5","Net_Amount":"105","Tax":"GST
                            // 5%"}]}, the wrapping above makes it an array and the labels become
                            // the Rs string followed by 100/-, 5/- and 105/-.
                            JSONArray Response = new JSONArray(responseData);
                            JSONObject ResponseObj = Response.getJSONObject(0);

                            // org.json's getString returns the JSON text of a nested array, so the
                            // re-parse below works whether Detail arrives as a string or as an
                            // array.
                            String Detail = ResponseObj.getString("Detail");

                            JSONArray detailArr = new JSONArray(Detail);

                            JSONObject c = detailArr.getJSONObject(0);

                            String price = c.getString("Total_Amount");
                            String total_amount = c.getString("Net_Amount");
                            String tax = c.getString("Tax_Amount");
                            String tax_details = c.getString("Tax");

                            System.out.println("price>>>>>>>>>>" + price);

                            pushGst.setText(tax_details);
                            vat.setText(getResources().getString(R.string.Rs) + tax + "/-");
                            billPrice.setText(getResources().getString(R.string.Rs) + price + "/-");
                            total.setText(getResources().getString(R.string.Rs) + total_amount + "/-");

                        } catch (Exception e) {

                        }
                        // Reached whether or not parsing succeeded, because any exception above is
                        // caught and ignored.
                        pd.dismiss();

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error the dialog closes and the labels keep their previous
                // text.
                pd.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                //Creating parameters
                Map<String, String> params = new HashMap<String, String>();

                //Adding parameters
                params.put("deviceId", deviceId);
                params.put("id", tifinsubID);
                // The cart total comes from the "cartTotal" preferences and defaults to "0" when
                // none was saved.
                params.put("total", getSharedPreferences("cartTotal", Context.MODE_PRIVATE).getString("total", "0"));
                // Only sent on a pending-meal path, since getPrefPrice stays null for the cart.
                if (getPrefPrice != null) {
                    params.put("price", getPrefPrice);
                }
                System.out.println("getOrderInfo>>>>>params>>>" + params);
                //returning parameters
                return params;
            }
        };

        // A new queue is created on every call; the request starts as soon as it is added.
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        //Adding request to the queue
        requestQueue.add(stringRequest);


    }


    /**
     * Builds a dialog with only a title and a message, with no buttons, so the user closes it with
     * back or an outside touch.
     */
    public void showMessage(String title, String Message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(Message);
        builder.create().show();

    }


    /**
     * Posts deviceId, status, id, address, mobile and the built orders to orderNewApp.php. On a
     * reply carrying an Id it opens the confirm screen.
     */
    public void sendOrder() {
        // Replaces the pd reference, so the summary's dialog must already be dismissed or it stays
        // on screen.
        pd = new ProgressDialog(orderSummary.this, AlertDialog.THEME_HOLO_LIGHT);
        pd.setMessage("Please wait ...");
        pd.setCancelable(false);
        pd.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Domain_Name.DOMAIN_URL + "orderNewApp.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        System.out.println("params>>>>>orderNew>>>" + response);

                        String responseData = response;

                        // wrap a single object so it parses as an array; otherwise show the raw reply
                        if (responseData.startsWith("{")) {
                            responseData = "[" + responseData + "]";
                            System.out.println("response>>>>>>>>>" + responseData);
                        } else {
                            // A reply that is not an object is shown raw as a toast and still
                            // parsed below; it gets through only if it is an array whose first
                            // object has an Id.
                            Toast.makeText(getApplicationContext(), response, Toast.LENGTH_LONG).show();
                        }

                        try {
                            JSONArray Response = new JSONArray(responseData);
                            JSONObject ResponseObj = Response.getJSONObject(0);

                            // getString throws when "Id" is absent, which skips the success toast
                            // and navigation and leaves the user on this screen.
                            String Id = ResponseObj.getString("Id");

                            System.out.println("Id>>>>>>>>>>" + Id);

                            Toast.makeText(getApplicationContext(), "Successful Placed Order", Toast.LENGTH_LONG).show();
                            Intent i = new Intent(getApplicationContext(), confirm.class);
                            startActivity(i);
                            // Finishing removes the summary from the back stack, so back from the
                            // confirm screen does not return here.
                            finish();
                        } catch (Exception e) {

                        }
                        // Runs on both outcomes, including after startActivity, so the dialog
                        // never outlives the reply.
                        pd.dismiss();


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                //Creating parameters
                Map<String, String> params = new HashMap<String, String>();

                //Adding parameters
                params.put("deviceId", deviceId);

                // status is "2" when there is no subscription id and "1" otherwise; the id is sent
                // either way, possibly empty.
                if (tifinsubID.equalsIgnoreCase("")) {
                    params.put("status", "2");
                } else {
                    params.put("status", "1");
                }
                params.put("id", tifinsubID);
                // Uses the address captured in onCreate, not the preference the click handler just
                // blanked.
                params.put("address", getPrefA);
                params.put("mobile", getPrefB);
                // ordersGetS is non-null only after a meal branch ran, so the cart JSON is sent
                // only when no meal branch has built an order on this screen.
                params.put("orders", ordersGetS != null ? ordersGetS : ordersGet);

                System.out.println("params>>>>>>" + params);
                //returning parameters
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);

        //Adding request to the queue
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // Closes the database opened in onCreate before the activity is torn down.
        db.close();
        super.onDestroy();
    }
}
