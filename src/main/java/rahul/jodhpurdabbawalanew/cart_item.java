/*
 * Shows a food cart built from two sources: a local SQLite table of add-on dishes and a server
 * cart keyed by the device's ANDROID_ID. onCreate reads the local table into a grid and sums its
 * prices, then All_MenuItems fetches the server cart into a list. The thirteen dish image taps
 * insert fixed dishes into the local table and restart the activity so that onCreate reads it
 * again. The inner adapter's quantity dialog and delete button post to the server and then call
 * All_MenuItems again, so each server change is followed by a full reload. Continue saves the
 * local sum to preferences and opens delivery, while clear cart empties the table and sends a
 * delete for each loaded server row.
 */
package rahul.jodhpurdabbawalanew;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class cart_item extends AppCompatActivity implements View.OnClickListener{

    /**
     * Handle to test11.db, opened in onCreate and closed in onDestroy; the tap handlers and the
     * clear-cart button use it, so it must not be used after onDestroy.
     */
    private SQLiteDatabase db;
    ImageView back;

    TextView total_txt;

    GridView addonsLst;
    ListView list;
    int i =0;

    private Context context = this;

    /**
     * Scratch values for the cart row currently being read in onCreate's cursor loop.
     */
    String classGet,itemGet,priceGet,typeGet,qtyGet;

    cartCustomAdapter adapter;

    /**
     * The ANDROID_ID read in onCreate; it is sent as deviceId with the getAllCart, updateQty and
     * deleteCart requests, so it identifies which server cart they act on.
     */
    String DeviceId;

    /**
     * Cat_ID is read from the JodhpurDabbawala preferences in onCreate and only printed;
     * tifinsubID is set to empty and saved to the jdp preferences when Continue is pressed.
     */
    String tifinsubID = "",Cat_ID = "";

    /**
     * Quantity and item id chosen in the quantity dialog. The OK handler sets both just before
     * Add_Menu_Item, whose getParams reads them when Volley builds the request body.
     */
    String total_cart_value;
    String menu_id;

    /**
     * Server cart rows from the last parse in All_MenuItems, which replaces this list object each
     * time; clear cart walks it to send one delete per item.
     */
    ArrayList<Model> main_model = new ArrayList<Model>();

    /**
     * Adapter for the server list; it stays null until a response with at least one item has been
     * parsed.
     */
    Cat_Adapter cat_adapter;
    /**
     * Quantity text view of the quantity dialog opened most recently; that dialog's plus, minus
     * and OK handlers read this field at tap time.
     */
    TextView cart_value_txt;

    /**
     * Progress dialog of the latest All_MenuItems call; each call replaces it.
     */
    ProgressDialog pd;

    Button shop,continueButton;
    ImageView iv1,iv2,iv3,iv4,iv5,iv6,iv8,iv9,iv10,iv11,iv12,iv13,iv14,iv15;

    /**
     * The cartTotal preferences file, where Continue stores the local sum under the key total.
     */
    SharedPreferences sharedpreferences;

    /**
     * Running total built by total(); it starts at 0 and is added to, not reset, and onCreate
     * calls total() once per activity instance.
     */
    int sum=0;
    int grandT;
    Model model;

    /**
     * Local cart rows read from the SQLite table in onCreate; they back the add-ons grid.
     */
    ArrayList<cartModel> cartItems;
    TextView clearCart;
    TextView cartTotal;

    /**
     * Builds the screen in a fixed order: reads the ids and opens the table, wires the dish
     * images, loads the local rows, sets up the buttons, fills the grid and its sum, and then
     * starts the server load. total(addonsLst) has to run after cartTotal is found, because it
     * writes to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_item);

        DeviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        System.out.println("DeviceId>>>>>>"+DeviceId);

        SharedPreferences sharedPrefcityid2d = cart_item.this.getSharedPreferences("JodhpurDabbawala", Context.MODE_PRIVATE);
        Cat_ID = sharedPrefcityid2d.getString("Cat_ID", "");
        System.out.println("Cat_ID>>>>>>"+Cat_ID);

        // Creates the table on first run, so the SELECT below and the tap handlers always find it.
        db = openOrCreateDatabase("test11.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS cart(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, class VARCHAR, type VARCHAR,price VARCHAR,qty VARCHAR);");


        // Only these thirteen images get the shared listener, and onClick tells them apart by
        // reference.
        iv1=(ImageView)findViewById(R.id.imageView19);
        iv2=(ImageView)findViewById(R.id.imageView20);
        iv4=(ImageView)findViewById(R.id.imageView22);
        iv5=(ImageView)findViewById(R.id.imageView60);
        iv6=(ImageView)findViewById(R.id.imageView61);
        iv8=(ImageView)findViewById(R.id.imageView63);
        iv9=(ImageView)findViewById(R.id.imageView63jd1);
        iv10=(ImageView)findViewById(R.id.imageView63jd2);
        iv11=(ImageView)findViewById(R.id.imageView63jd3);
        iv12=(ImageView)findViewById(R.id.imageView63jd4);
        iv13=(ImageView)findViewById(R.id.imageView63jd5);
        iv14=(ImageView)findViewById(R.id.imageView63jd6);
        iv15=(ImageView)findViewById(R.id.imageView63jd7);

        total_txt=(TextView)findViewById(R.id.total_txt);

        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv4.setOnClickListener(this);
        iv5.setOnClickListener(this);
        iv6.setOnClickListener(this);
        iv8.setOnClickListener(this);
        iv9.setOnClickListener(this);
        iv10.setOnClickListener(this);
        iv11.setOnClickListener(this);
        iv12.setOnClickListener(this);
        iv13.setOnClickListener(this);
        iv14.setOnClickListener(this);
        iv15.setOnClickListener(this);

        sharedpreferences = getSharedPreferences("cartTotal", Context.MODE_PRIVATE);

        // Reads every row. Column indexes follow the CREATE TABLE order: 1 is class, 2 type, 3
        // price and 4 qty, and the id in column 0 is not read. An empty table leaves cartItems
        // empty, so the sum stays 0 and cartTotal shows 0.
        Cursor c=db.rawQuery("SELECT * FROM cart",null);
        cartItems = new ArrayList<cartModel>();
        StringBuffer buffer=new StringBuffer();
        while (c.moveToNext()){

            classGet=c.getString(1);
            typeGet=c.getString(2);
            priceGet=c.getString(3);
            qtyGet=c.getString(4);

            cartModel item = new cartModel();
            item.setClassT(classGet);
            item.setPrice(priceGet);
            item.setType(typeGet);
            item.setQty(qtyGet);

            cartItems.add(item);

            buffer.append("\n"+classGet+"\n"+itemGet+"\n"+priceGet+"\n"+typeGet+"\n");

        }
        c.close();


        // empty is final so that the clear-cart and Continue listeners can use it. In this code it
        // becomes visible only through clear cart, and Continue checks it to refuse an empty cart.
        final RelativeLayout empty = (RelativeLayout)findViewById(R.id.cartEmpty);
        list=(ListView)findViewById(R.id.gridView);
        shop=(Button)findViewById(R.id.button12);

        // Shop, back and the system back key each start the next screen and then finish this one,
        // so this activity does not stay under it.
        shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
                finish();
            }
        });

        back=(ImageView)findViewById(R.id.imageView59);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), sweets.class);
                startActivity(i);
                finish();
            }
        });

        clearCart=(TextView)findViewById(R.id.textView65);
        clearCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The local cart table is emptied and each server row loaded from getAllCart is
                // deleted; the list of those rows is hidden.
                String query = "DELETE FROM cart";

                // Local rows are removed first. The server deletes are asynchronous, and each one
                // calls All_MenuItems when it answers, whether it succeeds or fails.
                db.execSQL(query);
                for (Model item : main_model) {
                    cat_adapter.Delete_Item(item.getCategory_Id());
                }

                Toast.makeText(cart_item.this, "Cart Cleared", Toast.LENGTH_SHORT).show();

                list.setVisibility(View.INVISIBLE);
                addonsLst.setVisibility(View.INVISIBLE);
                empty.setVisibility(View.VISIBLE);
                // addonsLst and cartTotal are assigned below this listener; that works because a
                // click can only run after onCreate has finished.
                cartTotal.setText("0");

            }
        });

        cartTotal=(TextView)findViewById(R.id.textView33);

        addonsLst=(GridView)findViewById(R.id.addonsLst);
        // The grid must have its adapter before total() runs, because total() builds each row
        // through that adapter.
        adapter = new cartCustomAdapter(this, cartItems);
        addonsLst.setAdapter(adapter);
        // Example: local rows VEG BIRYANI at 150 and MIX FRUIT RAITA at 110 give a sum of 260 and
        // cartTotal shows 260, provided each row's textView26 shows its price.
        total(addonsLst);

       continueButton=(Button)findViewById(R.id.button7);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The empty layout serves as the cart-empty flag; a cart that has not been cleared
                // in this instance passes this check.
                if (empty.getVisibility()==View.VISIBLE)
                {
                    Toast.makeText(cart_item.this, "Please add some items to your cart.", Toast.LENGTH_SHORT).show();
                }

                else
                {
                    // Only the local sum from total() is saved; the server Total shown in
                    // total_txt is not part of it. Example: a sum of 260 is stored as the string
                    // 260.
                    String cartTotalAmount = String.valueOf(sum);

                    tifinsubID = "";
                    Save_tifinsubID(tifinsubID);

                    Intent i = new Intent(getApplicationContext(), delivery.class);

                    SharedPreferences.Editor editor = sharedpreferences.edit();

                    editor.putString("total",cartTotalAmount);

                    // commit writes synchronously, so the value is stored before delivery starts
                    // and this activity finishes.
                    editor.commit();

                    startActivity(i);
                    finish();

                }

            }
        });



        // Runs last, after the list and listeners exist, because its callback fills list and
        // total_txt.
        All_MenuItems();

    }

    /**
     * Loads the server cart for this device and fills the list and the total. The progress dialog
     * is dismissed at the end of the success callback, or on an error.
     */
    public void All_MenuItems(){

        pd = new ProgressDialog(this,ProgressDialog.THEME_HOLO_LIGHT);
        pd.setMessage("Please wait ...");
        pd.show();

        // POST to getAllCart.php with the device id. Volley delivers the response on the main
        // thread, so the callback can update views directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Domain_Name.DOMAIN_URL+"getAllCart.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        System.out.println("getAllCart>>>>>>"+response);

                        // a single object is wrapped so it can be parsed as an array
                        if(response.startsWith("{"))
                        {
                            // Example: a reply of the form {...} becomes [{...}], so the JSONArray
                            // below can read element 0 either way.
                            response = "["+response+"]";
                            System.out.println("response>>>>>>>>>"+response);
                        }
                        // Checked after the wrapping, so it matches in either form. MainActivity
                        // is opened, but the parsing below still runs and any exception it throws
                        // is swallowed by the catch.
                        if(response.contains("No Data Found"))
                        {
                            list.setVisibility(View.GONE);

                            Toast.makeText(cart_item.this, "No Data Found", Toast.LENGTH_SHORT).show();

                            Intent i = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(i);
                            finish();
                        }

                        try
                        {
                            JSONArray jsonObj = new JSONArray(response);

                            // Only the first element is read. getString returns its Item field as
                            // text even when it is a nested array, and JSONArray parses that text
                            // again; Total is shown as it arrives.
                            JSONObject c = jsonObj.getJSONObject(0);

                            String Item = c.getString("Item");
                            String Total = c.getString("Total");

                            total_txt.setText("Total amt. "+ getResources().getString(R.string.Rs)+Total);

                            JSONArray jsonObjc = new JSONArray(Item);

                            // A fresh list is made on each parse, so rows from an earlier load
                            // never mix with these. If Item is empty, the loop never runs and the
                            // list keeps its previous adapter and rows.
                            main_model = new ArrayList<Model>();

                            for (int j = 0; j < jsonObjc.length(); j++) {

                                JSONObject c11 = jsonObjc.getJSONObject(j);

                                Model model = new Model();

                                // Each item needs Item_id, Name, Price, Image, Description, Qty
                                // and Min_Qty. getString throws if one is missing, which ends the
                                // loop, and the rows already added stay on screen.
                                String Category_Id = c11.getString("Item_id");
                                String Category_Name = c11.getString("Name");
                                String menu_item_price = c11.getString("Price");
                                // The Image field is a path appended to Domain_Name.IMG_PATH to
                                // form the URL that Picasso loads.
                                String Cat_Icon = Domain_Name.IMG_PATH+c11.getString("Image");
                                String menu_item_description = c11.getString("Description");
                                String menu_item_qty = c11.getString("Qty");
                                String menu_min_qty = c11.getString("Min_Qty");

                                model.setCategory_Id(Category_Id);
                                model.setCategory_Name(Category_Name);
                                model.setCat_Icon(Cat_Icon);
                                model.setMenu_item_description(menu_item_description);
                                model.setMenu_item_price(menu_item_price);
                                model.setMenu_item_qty(menu_item_qty);
                                model.setMenu_min_qty(menu_min_qty);

                                main_model.add(model);

                                // The adapter is rebuilt on every pass over the same growing list,
                                // so after the last pass it holds every item. Example: three items
                                // create three adapters, and the last one shows three rows.
                                cat_adapter = new Cat_Adapter(cart_item.this, R.layout.cart_list_items, main_model);
                                list.setAdapter(cat_adapter);
                                cat_adapter.notifyDataSetChanged();

                            }

                        }
                        catch(Exception e)
                        {

                        }

                        // Reached after the try block whatever happens inside it, so bad JSON or a
                        // missing field still closes the dialog.
                        pd.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        pd.dismiss();
                        Toast.makeText(cart_item.this, "Server Not Online", Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("deviceId", DeviceId);

                return params;
            }

        };
        // A new request queue is created for each call.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Builds each grid row through its adapter with no recycled view, adds the integer in its
     * textView26 to sum, and then shows the result. Integer.parseInt throws on text that is not a
     * plain integer, such as 150.0, and nothing here catches it.
     */
    public void total(GridView list)
    {

        for (int i=0; i < list.getCount(); i++) {
            View v = list.getAdapter().getView(i, null, null);

            TextView priceText = (TextView) v.findViewById(R.id.textView26);

            sum += Integer.parseInt(priceText.getText().toString());

        }

        cartTotal.setText(String.valueOf(sum));

    }
    /**
     * Shows an alert with the given title and message; no buttons are added.
     */
    public void showMessage(String title,String Message)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(Message);
        builder.create().show();
    }
    /**
     * Stores the value under tifinsubID in the jdp preferences with a synchronous commit. Any
     * exception is printed and ignored, so the caller continues either way.
     */
    public void Save_tifinsubID(String tifinsubID)
    {
        try
        {
            SharedPreferences sharedPref = getSharedPreferences("jdp", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("tifinsubID", tifinsubID);
            editor.commit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
            Intent i = new Intent(getApplicationContext(), sweets.class);
            startActivity(i);
            finish();

    }

    /**
     * Each dish image maps to a fixed dish name and price. When no row has that name, the dish is
     * inserted with type Hotel Made and qty 1. The check matches on class only, so through these
     * taps a dish is added at most once, and a repeat tap only shows Already Exist.
     */
    @Override
    public void onClick(View v) {

        if(v==iv1)
        {

            // Example: the first tap on iv1 finds zero rows and inserts VEG BIRYANI at 150; a
            // second tap finds one row and only shows the toast.
            Cursor c=db.rawQuery("SELECT * FROM cart WHERE class='VEG BIRYANI'",null);

            if(c.getCount()<=0){

                String query = "INSERT INTO cart(class,type,price,qty) VALUES('VEG BIRYANI','Hotel Made','150','1');";
                db.execSQL(query);
                Toast.makeText(getApplicationContext(),"Added to cart",Toast.LENGTH_LONG).show();

                // Opens a new cart_item whose onCreate rereads the table, in place of this one.
                Intent i = new Intent(getApplicationContext(), cart_item.class);
                startActivity(i);
                finish();

            }

            else if(c != null){
                c.moveToFirst();
                Toast.makeText(getApplicationContext(),"Already Exist",Toast.LENGTH_LONG).show();


            }
            // Runs in both branches. finish only schedules the end of the activity, so this line
            // still executes after the restart has been requested.
            c.close();

        }
        else if(v==iv2)
        {
            Cursor c=db.rawQuery("SELECT * FROM cart WHERE class='PANEER BUTTER MASALA'",null);

            if(c.getCount()<=0){

                String query = "INSERT INTO cart(class,type,price,qty) VALUES('PANEER BUTTER MASALA','Hotel Made','150','1');";
                db.execSQL(query);
                Toast.makeText(getApplicationContext(),"Added to cart",Toast.LENGTH_LONG).show();

                Intent i = new Intent(getApplicationContext(), cart_item.class);
                startActivity(i);
                finish();

            }

            else if(c != null){
                c.moveToFirst();
                Toast.makeText(getApplicationContext(),"Already Exist",Toast.LENGTH_LONG).show();

            }
            c.close();


        }

        else if(v==iv4)
        {
            Cursor c=db.rawQuery("SELECT * FROM cart WHERE class='MIX FRUIT RAITA'",null);

            if(c.getCount()<=0){

                String query = "INSERT INTO cart(class,type,price,qty) VALUES('MIX FRUIT RAITA','Hotel Made','110','1');";
                db.execSQL(query);
                Toast.makeText(getApplicationContext(),"Added to cart",Toast.LENGTH_LONG).show();

                Intent i = new Intent(getApplicationContext(), cart_item.class);
                startActivity(i);
                finish();

            }

            else if(c != null){
                c.moveToFirst();
                Toast.makeText(getApplicationContext(),"Already Exist",Toast.LENGTH_LONG).show();

            }
            c.close();


        }

        else if(v==iv5)
        {
            Cursor c=db.rawQuery("SELECT * FROM cart WHERE class='PARATHA'",null);

            if(c.getCount()<=0){

                String query = "INSERT INTO cart(class,type,price,qty) VALUES('PARATHA','Hotel Made','100','1');";
                db.execSQL(query);
                Toast.makeText(getApplicationContext(),"Added to cart",Toast.LENGTH_LONG).show();

                Intent i = new Intent(getApplicationContext(), cart_item.class);
                startActivity(i);
                finish();

            }

            else if(c != null){
                c.moveToFirst();
                Toast.makeText(getApplicationContext(),"Already Exist",Toast.LENGTH_LONG).show();

            }
            c.close();


        }

        else if(v==iv6)
        {
            Cursor c=db.rawQuery("SELECT * FROM cart WHERE class='GOVIND GATTA'",null);

            if(c.getCount()<=0){

                String query = "INSERT INTO cart(class,type,price,qty) VALUES('GOVIND GATTA','Hotel Made','120','1');";
                db.execSQL(query);
                Toast.makeText(getApplicationContext(),"Added to cart",Toast.LENGTH_LONG).show();

                Intent i = new Intent(getApplicationContext(), cart_item.class);
                startActivity(i);
                finish();

            }

            else if(c != null) {
                c.moveToFirst();
                Toast.makeText(getApplicationContext(), "Already Exist", Toast.LENGTH_LONG).show();

            }
            c.close();

        }

        else if(v==iv8)
        {
            Cursor c=db.rawQuery("SELECT * FROM cart WHERE class='PLAIN CURD'",null);

            if(c.getCount()<=0){

                String query = "INSERT INTO cart(class,type,price,qty) VALUES('PLAIN CURD','Hotel Made','50','1');";
                db.execSQL(query);
                Toast.makeText(getApplicationContext(),"Added to cart",Toast.LENGTH_LONG).show();

                Intent i = new Intent(getApplicationContext(), cart_item.class);
                startActivity(i);
                finish();

            }

            else if(c != null) {
                c.moveToFirst();
                Toast.makeText(getApplicationContext(), "Already Exist", Toast.LENGTH_LONG).show();

            }
            c.close();

        }

        else if(v==iv9)
        {
            Cursor c=db.rawQuery("SELECT * FROM cart WHERE class='BUNDI RAITHA'",null);

            if(c.getCount()<=0){

                String query = "INSERT INTO cart(class,type,price,qty) VALUES('BUNDI RAITHA','Hotel Made','70','1');";
                db.execSQL(query);
                Toast.makeText(getApplicationContext(),"Added to cart",Toast.LENGTH_LONG).show();

                Intent i = new Intent(getApplicationContext(), cart_item.class);
                startActivity(i);
                finish();

            }

            else if(c != null) {
                c.moveToFirst();
                Toast.makeText(getApplicationContext(), "Already Exist", Toast.LENGTH_LONG).show();

            }
            c.close();

        }

        else if(v==iv10)
        {
            Cursor c=db.rawQuery("SELECT * FROM cart WHERE class='MIX VEG RAITHA'",null);

            if(c.getCount()<=0){

                String query = "INSERT INTO cart(class,type,price,qty) VALUES('MIX VEG RAITHA','Hotel Made','90','1');";
                db.execSQL(query);
                Toast.makeText(getApplicationContext(),"Added to cart",Toast.LENGTH_LONG).show();

                Intent i = new Intent(getApplicationContext(), cart_item.class);
                startActivity(i);
                finish();

            }

            else if(c != null) {
                c.moveToFirst();
                Toast.makeText(getApplicationContext(), "Already Exist", Toast.LENGTH_LONG).show();

            }
            c.close();

        }

        else if(v==iv11)
        {
            Cursor c=db.rawQuery("SELECT * FROM cart WHERE class='MASALA RAITHA'",null);

            if(c.getCount()<=0){

                String query = "INSERT INTO cart(class,type,price,qty) VALUES('MASALA RAITHA','Hotel Made','65','1');";
                db.execSQL(query);
                Toast.makeText(getApplicationContext(),"Added to cart",Toast.LENGTH_LONG).show();

                Intent i = new Intent(getApplicationContext(), cart_item.class);
                startActivity(i);
                finish();

            }

            else if(c != null) {
                c.moveToFirst();
                Toast.makeText(getApplicationContext(), "Already Exist", Toast.LENGTH_LONG).show();

            }
            c.close();

        }

        else if(v==iv12)
        {
            Cursor c=db.rawQuery("SELECT * FROM cart WHERE class='PINEAPPLE RAITHA'",null);

            if(c.getCount()<=0){

                String query = "INSERT INTO cart(class,type,price,qty) VALUES('PINEAPPLE RAITHA','Hotel Made','100','1');";
                db.execSQL(query);
                Toast.makeText(getApplicationContext(),"Added to cart",Toast.LENGTH_LONG).show();

                Intent i = new Intent(getApplicationContext(), cart_item.class);
                startActivity(i);
                finish();

            }

            else if(c != null) {
                c.moveToFirst();
                Toast.makeText(getApplicationContext(), "Already Exist", Toast.LENGTH_LONG).show();

            }
            c.close();

        }

        else if(v==iv13)
        {
            Cursor c=db.rawQuery("SELECT * FROM cart WHERE class='RUSSIANS SALAD'",null);

            if(c.getCount()<=0){

                String query = "INSERT INTO cart(class,type,price,qty) VALUES('RUSSIANS SALAD','Hotel Made','140','1');";
                db.execSQL(query);
                Toast.makeText(getApplicationContext(),"Added to cart",Toast.LENGTH_LONG).show();

                Intent i = new Intent(getApplicationContext(), cart_item.class);
                startActivity(i);
                finish();

            }

            else if(c != null) {
                c.moveToFirst();
                Toast.makeText(getApplicationContext(), "Already Exist", Toast.LENGTH_LONG).show();

            }
            c.close();

        }

        else if(v==iv14)
        {
            Cursor c=db.rawQuery("SELECT * FROM cart WHERE class='GREEN SALAD'",null);

            if(c.getCount()<=0){

                String query = "INSERT INTO cart(class,type,price,qty) VALUES('GREEN SALAD','Hotel Made','60','1');";
                db.execSQL(query);
                Toast.makeText(getApplicationContext(),"Added to cart",Toast.LENGTH_LONG).show();

                Intent i = new Intent(getApplicationContext(), cart_item.class);
                startActivity(i);
                finish();

            }

            else if(c != null) {
                c.moveToFirst();
                Toast.makeText(getApplicationContext(), "Already Exist", Toast.LENGTH_LONG).show();

            }
            c.close();

        }

        else if(v==iv15)
        {
            Cursor c=db.rawQuery("SELECT * FROM cart WHERE class='CHEF CHOICE SALAD'",null);

            if(c.getCount()<=0){

                String query = "INSERT INTO cart(class,type,price,qty) VALUES('CHEF CHOICE SALAD','Hotel Made','100','1');";
                db.execSQL(query);
                Toast.makeText(getApplicationContext(),"Added to cart",Toast.LENGTH_LONG).show();

                Intent i = new Intent(getApplicationContext(), cart_item.class);
                startActivity(i);
                finish();

            }

            else if(c != null) {
                c.moveToFirst();
                Toast.makeText(getApplicationContext(), "Already Exist", Toast.LENGTH_LONG).show();

            }
            c.close();

        }
    }

    /**
     * List adapter for the server cart rows. Each row shows the name, the description, the price
     * prefixed with the Rs string resource, and the quantity. Its delete, plus and minus buttons
     * reach the server through Add_Menu_Item and Delete_Item, which then reload the whole cart
     * through the activity's All_MenuItems.
     */
    public class Cat_Adapter extends ArrayAdapter<Model> {
        Context context;

        int Layout;
        ArrayList<Model> array_OfChatList = new ArrayList<Model>();

        public Cat_Adapter(Context contx, int textViewResourceId,ArrayList<Model> array_OfChatList_)
        {
            super(contx,textViewResourceId,array_OfChatList_);
            context = contx;
            Layout = textViewResourceId;
            // Keeps the same list object that was passed to the superclass, so both read the same
            // rows.
            array_OfChatList = array_OfChatList_;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View row = convertView;
            ViewHolderChatList viewHolderchatList;

            if(row == null)
            {

                viewHolderchatList = new ViewHolderChatList();
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(Layout,null);

                viewHolderchatList.cat_name_txt = (TextView) row.findViewById(R.id.cat_name_txt);
                viewHolderchatList.cat_img = (ImageView) row.findViewById(R.id.cat_img);
                viewHolderchatList.city_clk = (TextView)row.findViewById(R.id.city_clk);
                viewHolderchatList.cat_disp_txt=(TextView)row.findViewById(R.id.cat_disp_txt);
                viewHolderchatList.offer_txt=(TextView)row.findViewById(R.id.offer_txt);
                viewHolderchatList.price_txt=(TextView)row.findViewById(R.id.price_txt);
                viewHolderchatList.linlay = (LinearLayout)row.findViewById(R.id.linlay);
                viewHolderchatList.plus_btn = (ImageView) row.findViewById(R.id.plus_btn);
                viewHolderchatList.minus_btn = (ImageView)row.findViewById(R.id.minus_btn);
                viewHolderchatList.cart_value_txt = (TextView)row.findViewById(R.id.cart_value_txt);
                viewHolderchatList.delete_btn = (ImageView)row.findViewById(R.id.delete_btn);

                row.setTag(viewHolderchatList);

            } else {
                viewHolderchatList = (ViewHolderChatList) row.getTag();
            }

            viewHolderchatList.cat_name_txt.setText(array_OfChatList.get(position).getCategory_Name());
            viewHolderchatList.cat_disp_txt.setText(array_OfChatList.get(position).getMenu_item_description());
            // The price is shown as received, after the Rs string resource.
            viewHolderchatList.price_txt.setText(context.getString(R.string.Rs)+array_OfChatList.get(position).getMenu_item_price());
            // The row quantity is the server "Qty" field, stored through
            // setMenu_item_qty; the lower limit for the dialog is the separate Min_Qty.
            viewHolderchatList.cart_value_txt.setText(array_OfChatList.get(position).getMenu_item_qty());

            // Deletes only this row's item on the server; the list changes only after the reload
            // that follows the reply.
            viewHolderchatList.delete_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The tapped item's id is handed to the request, so each delete carries its
                    // own item.
                    Delete_Item(array_OfChatList.get(position).getCategory_Id().toString());

                }
            });

            // The row's plus and minus buttons both open the same quantity dialog, and neither
            // changes the quantity directly. The dialog starts from the row's current Qty.
            viewHolderchatList.plus_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final Dialog dialog = new Dialog(context);

                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.add_cart_dlg);

                    dialog.show();

                    TextView ok_txt = (TextView) dialog.findViewById(R.id.ok_txt);
                    TextView cancel_txt = (TextView) dialog.findViewById(R.id.cancel_txt);
                    TextView header_txt = (TextView) dialog.findViewById(R.id.header_txt);
                    // Stored in the activity field rather than in a local, so the inner handlers
                    // reach this dialog's view through that field.
                    cart_value_txt = (TextView) dialog.findViewById(R.id.cart_value_txt);
                    final ImageView plus_btn = (ImageView) dialog.findViewById(R.id.plus_btn);
                    final ImageView minus_btn = (ImageView) dialog.findViewById(R.id.minus_btn);

                    cart_value_txt.setText(array_OfChatList.get(position).getMenu_item_qty());

                    header_txt.setText(array_OfChatList.get(position).getCategory_Name());

                    plus_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Integer.valueOf throws if the shown text is not an integer. Each tap
                            // raises the value by one, with no upper limit.
                            int get_val = Integer.valueOf(cart_value_txt.getText().toString());
                            int add = get_val + 1;
                            cart_value_txt.setText(String.valueOf(add));

                        }
                    });

                    minus_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            int get_val = Integer.valueOf(cart_value_txt.getText().toString());
                            // Decrement stops at Min_Qty. Example: with Min_Qty 2 and 4 shown, taps
                            // give 3, then 2, then no change. Both values must be integer text or
                            // valueOf throws.
                            if (get_val > Integer.valueOf(array_OfChatList.get(position).getMenu_min_qty())) {
                                int add = get_val - 1;
                                cart_value_txt.setText(String.valueOf(add));
                            }

                        }
                    });

                    // OK copies the shown value and the item id into the activity fields first,
                    // because Add_Menu_Item's getParams reads them. Example: a Qty of 3 and two
                    // plus taps send qty 5 for this item.
                    ok_txt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            total_cart_value = cart_value_txt.getText().toString();
                            menu_id = array_OfChatList.get(position).getCategory_Id().toString();
                            Add_Menu_Item();
                        }
                    });

                    cancel_txt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                }
            });

            // Opens the same dialog as the row's plus button; this button does not lower the
            // quantity by itself.
            viewHolderchatList.minus_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final Dialog dialog = new Dialog(context);

                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.add_cart_dlg);

                    dialog.show();

                    TextView ok_txt = (TextView) dialog.findViewById(R.id.ok_txt);
                    TextView cancel_txt = (TextView) dialog.findViewById(R.id.cancel_txt);
                    TextView header_txt = (TextView) dialog.findViewById(R.id.header_txt);
                    cart_value_txt = (TextView) dialog.findViewById(R.id.cart_value_txt);
                    final ImageView plus_btn = (ImageView) dialog.findViewById(R.id.plus_btn);
                    final ImageView minus_btn = (ImageView) dialog.findViewById(R.id.minus_btn);

                    cart_value_txt.setText(array_OfChatList.get(position).getMenu_item_qty());

                    header_txt.setText(array_OfChatList.get(position).getCategory_Name());

                    plus_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            int get_val = Integer.valueOf(cart_value_txt.getText().toString());
                            int add = get_val + 1;
                            cart_value_txt.setText(String.valueOf(add));

                        }
                    });

                    minus_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            int get_val = Integer.valueOf(cart_value_txt.getText().toString());
                            // Same Min_Qty floor as the plus-button dialog; both values must be
                            // integer text.
                            if (get_val > Integer.valueOf(array_OfChatList.get(position).getMenu_min_qty())) {
                                int add = get_val - 1;
                                cart_value_txt.setText(String.valueOf(add));
                            }

                        }
                    });

                    ok_txt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            total_cart_value = cart_value_txt.getText().toString();
                            menu_id = array_OfChatList.get(position).getCategory_Id().toString();
                            Add_Menu_Item();
                        }
                    });

                    cancel_txt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                }
            });

            // Picasso loads the full image URL built in All_MenuItems into the row's image view,
            // asynchronously.
            Picasso.with(getContext()).load(array_OfChatList.get(position).getCat_Icon()).into(viewHolderchatList.cat_img);

            return row;
        }

        /**
         * Posts deviceId, itemId and qty to updateQty.php, taking the last two from the menu_id
         * and total_cart_value fields. It takes no arguments, so those fields must be set before
         * each call. On success it toasts the server's raw reply, and both success and error call
         * All_MenuItems to reload the list and the total.
         */
        public void Add_Menu_Item(){

            StringRequest stringRequest = new StringRequest(Request.Method.POST, Domain_Name.DOMAIN_URL+"updateQty.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            System.out.println("updateQuantity>>>>>>"+response);
                            Toast.makeText(context, response, Toast.LENGTH_SHORT).show();

                            All_MenuItems();


                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            All_MenuItems();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("deviceId", DeviceId);
                    params.put("itemId", menu_id);
                    params.put("qty", total_cart_value);

                    return params;
                }

            };
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(stringRequest);

        }

        /**
         * Posts deviceId and the given itemId to deleteCart.php. On success it toasts the reply,
         * and either outcome reloads through All_MenuItems, so clearing a cart with n server items
         * triggers n reloads.
         */
        public void Delete_Item(final String itemId){

            StringRequest stringRequest = new StringRequest(Request.Method.POST, Domain_Name.DOMAIN_URL+"deleteCart.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            System.out.println("updateQuantity>>>>>>"+response);
                            Toast.makeText(context, response, Toast.LENGTH_SHORT).show();

                            All_MenuItems();


                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            All_MenuItems();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("deviceId", DeviceId);
                    params.put("itemId", itemId);

                    return params;
                }

            };
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(stringRequest);

        }

        /**
         * Caches the row's child views in its tag, so a recycled row skips the findViewById calls.
         */
        class ViewHolderChatList
        {
            TextView cat_name_txt,cat_disp_txt,offer_txt,price_txt,cart_value_txt;
            ImageView cat_img;
            TextView city_clk;
            LinearLayout linlay;
            ImageView plus_btn,minus_btn,delete_btn;
        }

    }

    /**
     * Closes the database before the superclass call. Each restart through the tap handlers or
     * navigation finishes this instance, and the next instance reopens the file in its own
     * onCreate.
     */
    @Override
    protected void onDestroy() {
        db.close();
        super.onDestroy();
    }
}
