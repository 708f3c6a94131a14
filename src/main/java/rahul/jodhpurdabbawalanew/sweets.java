/*
 * Shows a grid of menu items for the category saved in shared preferences, loads them with a POST
 * to the server, and lets the user pick a quantity for an item in a dialog. Get_Category sends the
 * category id, the device's ANDROID_ID and the fields menu_id and total_cart_value. Its response
 * fills the Model list behind Cat_Adapter and sets the total text. The dialog's OK handler writes
 * the chosen item id and count into those two fields and calls Get_Category again, so one request
 * serves both the first load and every quantity change. A local SQLite database is opened in
 * onCreate and closed in onDestroy.
 */
package rahul.jodhpurdabbawalanew;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

/**
 * Activity holding the item grid, the progress dialog and the request state that the adapter's
 * dialogs change before they call Get_Category.
 */
public class sweets extends AppCompatActivity {
    ImageView back;
    Button continue_btn;
    /**
     * Id of the item whose quantity was last confirmed; empty until a dialog's OK sets it, so the
     * first request sends an empty itemId.
     */
    String menu_id = "";
    String[] items = {"GULAB JAMUN", "RAJBHOG", "GAJAR KA HALWA", "LAUKI KA HALWA", "SHREE KHAND", "RASMALAI"};
    String[] price = {"100", "125", "120", "120", "150", "130"};
    GridView grid;
    Cat_Adapter cat_adapter;
    int[] images = {R.drawable.sweet_new, R.drawable.rajbhog, R.drawable.gajar, R.drawable.lauki, R.drawable.shreekhand, R.drawable.rasmalai};
    String Cat_name = "";
    TextView textView52;
    /**
     * Progress dialog made anew on each Get_Category call; both the success and the error listener
     * dismiss it.
     */
    ProgressDialog pd;
    ArrayList<Model> main_model;
    /**
     * Count confirmed in the last quantity dialog, sent as the "qty" parameter; empty on the first
     * load.
     */
    String total_cart_value = "";
    SQLiteDatabase db;
    /**
     * cart_value_txt is reassigned to the counter inside each newly opened quantity dialog, so the
     * dialog's plus, minus and OK handlers read the open dialog's value.
     */
    TextView total_txt, cart_value_txt;
    String min_qty = "";
    Model model;
    String menu_name;
    String Cat_ID = "";
    String DeviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sweets);
        // ANDROID_ID identifies this device to the server through the "deviceId" request
        // parameter.
        DeviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        System.out.println("DeviceId>>>>>>" + DeviceId);
        SharedPreferences sin1 = getSharedPreferences("JodhpurDabbawala", MODE_PRIVATE);
        // Cat_ID and Cat_name both come from the "JodhpurDabbawala" preferences and default to
        // empty when absent. Cat_ID is sent as the "id" parameter.
        Cat_ID = sin1.getString("Cat_ID", "");
        System.out.println("Cat_ID>>>>>>" + Cat_ID);
        SharedPreferences sin = getSharedPreferences("JodhpurDabbawala", MODE_PRIVATE);
        Cat_name = sin.getString("Cat_name", "");
        System.out.println("Cat_name>>>>>>" + Cat_name);
        textView52 = (TextView) findViewById(R.id.textView52);
        textView52.setText(Cat_name);
        // The database is held in db for the life of the screen and closed in onDestroy.
        db = openOrCreateDatabase("test11.db", Context.MODE_PRIVATE, null);
        // IF NOT EXISTS lets this run on every launch without failing once the cart table exists.
        // All columns except id are stored as text.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "cart" + "(" +
                "id" + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "class" + " VARCHAR, " +
                "type" + " VARCHAR," + "price" + " VARCHAR," + "qty" + " VARCHAR);");

        back = (ImageView) findViewById(R.id.imageView38);
        continue_btn = (Button) findViewById(R.id.continue_btn);
        total_txt = (TextView) findViewById(R.id.total_txt);

        continue_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), cart_item.class);
                startActivity(i);
            }
        });
        // Opens MainActivity without finishing this screen, unlike onBackPressed below.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
            }
        });

        addonsCustomAdapter adapter = new addonsCustomAdapter(this, items, price, images);
        grid = (GridView) findViewById(R.id.gridView2);
        // The first load runs with empty menu_id and total_cart_value, so it only asks for the
        // category's items and total.
        Get_Category();

    }

    /**
     * Builds a POST to menu-items.php and queues it on a new Volley queue. Volley calls the
     * listeners on the main thread, so they can touch views directly. Each call shows its own
     * progress dialog until one of the listeners runs.
     */
    public void Get_Category() {
        pd = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        pd.setMessage("Please wait ...");
        pd.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Domain_Name.DOMAIN_URL + "menu-items.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("onlyCategory>>>>>>" + response);

                        // A single object is wrapped so the same array parsing works. For example
                        // '{"Item":…,"Total":"250"}' becomes '[{"Item":…,"Total":"250"}]', and
                        // element 0 is that object.
                        if (response.startsWith("{")) {
                            response = "[" + response + "]";
                            System.out.println("response>>>>>>>>>" + response);
                        }

                        try {
                            JSONArray jsonObj = new JSONArray(response);
                            JSONObject c = jsonObj.getJSONObject(0);

                            String Item = c.getString("Item");
                            String Total = c.getString("Total");
                            // Total is shown after the rupee string resource, e.g. Total "250"
                            // gives "Total amt. " + Rs + "250".
                            total_txt.setText("Total amt. " + getResources().getString(R.string.Rs) + Total);

                            // The "Item" value is read as text and parsed again as the array of
                            // item objects. Any missing key or bad JSON throws into the empty
                            // catch, which leaves the earlier list as it was.
                            JSONArray jsonObjc = new JSONArray(Item);
                            // A fresh list replaces the old one on each response, so a reload
                            // after a quantity change rebuilds every row from the server's values.
                            main_model = new ArrayList<Model>();
                            for (int j = 0; j < jsonObjc.length(); j++) {
                                JSONObject itemObj = jsonObjc.getJSONObject(j);
                                Model model = new Model();
                                // The item's "id" is stored as Category_Id, and "menu_id" as
                                // Menu_item_Id. The dialogs send Category_Id as the itemId
                                // parameter.
                                String Category_Id = itemObj.getString("id");
                                String menu_item_Id = itemObj.getString("menu_id");
                                String Category_Name = itemObj.getString("name");
                                String Cat_Icon = Domain_Name.IMG_PATH + itemObj.getString("img_filename");
                                String menuItemTagline = itemObj.getString("tagline");
                                String menu_item_description = itemObj.getString("description");
                                String menu_item_price = itemObj.getString("price");
                                String menu_item_incl_excl = itemObj.getString("incl_excl");
                                String menu_item_percentage = itemObj.getString("percentage");
                                // The server's "qty" becomes the counter's starting value.
                                // "min_quantity" becomes menu_min_qty, the lower bound checked by
                                // the minus and OK handlers.
                                String menu_item_qty = itemObj.getString("qty");
                                String menu_min_qty = itemObj.getString("min_quantity");


                                model.setCategory_Id(Category_Id);
                                model.setCategory_Name(Category_Name);
                                model.setCat_Icon(Cat_Icon);
                                model.setMenu_item_Id(menu_item_Id);
                                model.setMenuItemTagline(menuItemTagline);
                                model.setMenu_item_description(menu_item_description);
                                model.setMenu_item_price(menu_item_price);
                                model.setMenu_item_incl_excl(menu_item_incl_excl);
                                model.setMenu_item_percentage(menu_item_percentage);
                                model.setMenu_item_qty(menu_item_qty);
                                model.setMenu_min_qty(menu_min_qty);
                                main_model.add(model);
                                // The adapter is rebuilt and set on the grid inside the loop, so
                                // after the last pass the grid shows the whole list.
                                cat_adapter = new Cat_Adapter(sweets.this, R.layout.menu_cat_list_items, main_model);
                                grid.setAdapter(cat_adapter);
                                cat_adapter.notifyDataSetChanged();


                            }
                        } catch (Exception e) {

                        }
                        // Runs after the try whether parsing succeeded or failed, so the progress
                        // dialog is always closed on a server response.
                        pd.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pd.dismiss();
                        // Any Volley failure, such as a timeout or an error status, ends here with
                        // the same message.
                        Toast.makeText(getApplicationContext(), "Server Not Online", Toast.LENGTH_LONG).show();
                    }
                }) {

            // Volley calls this when it builds the POST body; it reads the fields at send time, so
            // values set just before Get_Category are the ones sent.
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("id", Cat_ID);
                params.put("deviceId", DeviceId);
                params.put("itemId", menu_id);
                params.put("qty", total_cart_value);

                System.out.println("onlyCategory>>>>params>>" + params);
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Binds each Model to a menu_cat_list_items row and attaches listeners that open the quantity
     * dialog for that row.
     */
    public class Cat_Adapter extends ArrayAdapter<Model> {
        Context context;
        int Layout;
        ArrayList<Model> array_OfChatList = new ArrayList<Model>();

        public Cat_Adapter(Context contx, int textViewResourceId, ArrayList<Model> array_OfChatList_) {
            super(contx, textViewResourceId, array_OfChatList_);
            context = contx;
            Layout = textViewResourceId;
            // Keeps the same list passed to the superclass, so get(position) here and the
            // adapter's count refer to one list.
            array_OfChatList = array_OfChatList_;
        }

        /**
         * Row views are recycled: a new view is inflated and its children cached in a holder only
         * when convertView is null. Text and listeners are set again on every bind, so a reused
         * view never keeps an earlier row's data or position.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {

            final ViewHolderChatList viewHolderchatList;
            if (convertView == null) {

                viewHolderchatList = new ViewHolderChatList();
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(Layout, null);

                viewHolderchatList.cat_name_txt = (TextView) convertView.findViewById(R.id.cat_name_txt);
                viewHolderchatList.cat_img = (ImageView) convertView.findViewById(R.id.cat_img);
                viewHolderchatList.city_clk = (TextView) convertView.findViewById(R.id.city_clk);
                viewHolderchatList.cat_tagline = (TextView) convertView.findViewById(R.id.cat_tagline);
                viewHolderchatList.cat_disp_txt = (TextView) convertView.findViewById(R.id.cat_disp_txt);
                viewHolderchatList.offer_txt = (TextView) convertView.findViewById(R.id.offer_txt);
                viewHolderchatList.price_txt = (TextView) convertView.findViewById(R.id.price_txt);
                viewHolderchatList.linlay = (RelativeLayout) convertView.findViewById(R.id.linlay);
                viewHolderchatList.addtocart_btn = (ImageView) convertView.findViewById(R.id.addtocart_btn);
                viewHolderchatList.plus_btn = (ImageView) convertView.findViewById(R.id.plus_btn);
                viewHolderchatList.minus_btn = (ImageView) convertView.findViewById(R.id.minus_btn);
                viewHolderchatList.cart_value_txt = (TextView) convertView.findViewById(R.id.cart_value_txt);

                convertView.setTag(viewHolderchatList);

            } else {
                viewHolderchatList = (ViewHolderChatList) convertView.getTag();
            }
            System.out.println("add>>>>>>>>>" + array_OfChatList.get(position).getMenu_item_qty());
            // The row counter shows the server's qty for this item, which after a confirmed change
            // is the value the server returned.
            viewHolderchatList.cart_value_txt.setText(array_OfChatList.get(position).getMenu_item_qty());
            viewHolderchatList.cat_name_txt.setText(array_OfChatList.get(position).getCategory_Name());
            String tagline = array_OfChatList.get(position).getMenuItemTagline();
            // A null or empty tagline hides the view with GONE, so it takes no space in the row.
            if (tagline != null && tagline.length() > 0) {
                viewHolderchatList.cat_tagline.setText(array_OfChatList.get(position).getMenuItemTagline());
                viewHolderchatList.cat_tagline.setVisibility(View.VISIBLE);
            } else {
                viewHolderchatList.cat_tagline.setVisibility(View.GONE);
            }
            viewHolderchatList.cat_disp_txt.setText(array_OfChatList.get(position).getMenu_item_description());
            viewHolderchatList.price_txt.setText(context.getString(R.string.Rs) + array_OfChatList.get(position).getMenu_item_price());
            // Percentage is shown as-is with a suffix, e.g. "10" gives "10%Off".
            viewHolderchatList.offer_txt.setText(array_OfChatList.get(position).getMenu_item_percentage() + "%Off");
            // Picasso loads the image from IMG_PATH plus the file name asynchronously into the
            // row's image.
            Picasso.with(getContext()).load(array_OfChatList.get(position).getCat_Icon()).into(viewHolderchatList.cat_img);

            // Opens the add_cart_dlg dialog with its counter starting at the item's current qty
            // and its header set to the item name.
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
                    cart_value_txt = (TextView) dialog.findViewById(R.id.cart_value_txt);
                    final ImageView plus_btn = (ImageView) dialog.findViewById(R.id.plus_btn);
                    final ImageView minus_btn = (ImageView) dialog.findViewById(R.id.minus_btn);

                    cart_value_txt.setText(array_OfChatList.get(position).getMenu_item_qty());

                    header_txt.setText(array_OfChatList.get(position).getCategory_Name());
                    plus_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Integer.valueOf parses the displayed count, e.g. "2" becomes 3 after
                            // the increment. Text that is not a number throws
                            // NumberFormatException.
                            int get_val = Integer.valueOf(cart_value_txt.getText().toString());
                            get_val++;
                            cart_value_txt.setText(String.valueOf(get_val));

                        }
                    });
                    minus_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            int get_val = Integer.valueOf(cart_value_txt.getText().toString());
                            // never go below the item's minimum quantity
                            if (get_val <= Integer.valueOf(array_OfChatList.get(position).getMenu_min_qty())) {

                            } else {
                                get_val--;
                                cart_value_txt.setText(String.valueOf(get_val));
                            }

                        }
                    });
                    ok_txt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rejects a count below the minimum and keeps the dialog open, e.g.
                            // min 5 and count 3 shows "Please Add Minimum Quantity 5". Otherwise
                            // the count and item id go into the shared fields and Get_Category
                            // sends them, then reloads the list and total.
                            if (Integer.valueOf(cart_value_txt.getText().toString()) < Integer.valueOf(array_OfChatList.get(position).getMenu_min_qty().toString())) {
                                Toast.makeText(context, "Please Add Minimum Quantity " + array_OfChatList.get(position).getMenu_min_qty().toString(), Toast.LENGTH_SHORT).show();
                            } else {
                                dialog.dismiss();
                                total_cart_value = cart_value_txt.getText().toString();
                                menu_id = array_OfChatList.get(position).getCategory_Id().toString();
                                Get_Category();
                            }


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
            // Opens the same dialog as the row's plus button; the dialog's own plus and minus
            // change the count in either direction.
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
                            get_val++;
                            cart_value_txt.setText(String.valueOf(get_val));

                        }
                    });
                    minus_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            int get_val = Integer.valueOf(cart_value_txt.getText().toString());
                            // never go below the item's minimum quantity
                            if (get_val <= Integer.valueOf(array_OfChatList.get(position).getMenu_min_qty())) {

                            } else {
                                get_val--;
                                cart_value_txt.setText(String.valueOf(get_val));
                            }

                        }
                    });
                    // This OK sends the shown count without the minimum check that the plus
                    // dialog's OK makes; the inner minus button still stops at the minimum.
                    ok_txt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            total_cart_value = cart_value_txt.getText().toString();
                            menu_id = array_OfChatList.get(position).getCategory_Id().toString();
                            Get_Category();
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


            return convertView;
        }

        class ViewHolderChatList {
            TextView cat_name_txt, city_clk, cat_disp_txt, offer_txt, price_txt, cart_value_txt, cat_tagline;
            RelativeLayout linlay;
            ImageView cat_img, addtocart_btn, plus_btn, minus_btn;


        }
    }

    /**
     * Starts MainActivity and finishes this activity, so it is not left in the back stack.
     */
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Closes the database opened in onCreate before the activity is torn down.
        db.close();
        super.onDestroy();
    }
}
