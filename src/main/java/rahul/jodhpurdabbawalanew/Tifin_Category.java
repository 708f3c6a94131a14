/*
 * Shows tiffin categories in a grid loaded from the server when the screen is created.
 * Get_Category posts an empty form to tiffinCategories.php under Domain_Name.DOMAIN_URL, reads the
 * "Menus" field of the reply into Model objects, and binds them through the inner Cat_Adapter.
 * Tapping a cell's add-to-cart view saves that category's id and name to the "JodhpurDabbawala"
 * preferences file and opens Tifin_Sub_Category. The back arrow and the system back button both
 * start MainActivity.
 */
package rahul.jodhpurdabbawalanew;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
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

public class  Tifin_Category extends Activity{


    /**
     * Replaced by a new list on each reply, and the adapter wraps this same list.
     */
    ArrayList<Model> main_model;
    Cat_Adapter cat_adapter;
    GridView grid;
    Model model;
    /**
     * Created fresh on each Get_Category call and dismissed from whichever Volley listener runs.
     */
    ProgressDialog pd;
    ImageView back;
    /**
     * Written by a cell click just before saving, so they hold the category tapped last.
     */
    String T_ID,T_Name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tifin_catlay);

        grid = (GridView) findViewById(R.id.gridView2);
        back = (ImageView)findViewById(R.id.imageView38);
        // Starts MainActivity without finishing this activity.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),MainActivity.class);
                startActivity(i);
            }
        });
        // Starts the network load; the grid stays empty until a reply is parsed.
        Get_Category();


    }

    /**
     * The progress dialog is shown before the POST is queued and is dismissed inside the response
     * and error listeners.
     */
    public void Get_Category() {
        pd = new ProgressDialog(this,AlertDialog.THEME_HOLO_LIGHT);
        pd.setMessage("Please wait ...");
        pd.show();

        // Volley runs the request off the main thread and calls both listeners on the main thread,
        // so they can touch the grid and dialog.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Domain_Name.DOMAIN_URL + "tiffinCategories.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {

                        System.out.println("tiffinCategories>>>>>>" +s);
                        // Accepts either a bare object or an array: {"Menus":[...]} becomes
                        // [{"Menus":[...]}], so index 0 is the object either way.
                        if(s.startsWith("{")) {
                            s = "[" + s + "]";
                            System.out.println("response>>>>>>>>>" +s);
                        }
                        try {
                            JSONArray rates = new JSONArray(s);
                            JSONObject c1 = rates.getJSONObject(0);
                            // getString returns the nested value as JSON text, which is parsed
                            // again below; a missing "Menus" key throws into the catch.
                            String data = c1.getString("Menus");
                            System.out.println("data>>>>>>>>>>"+data);
                            // Same wrapping for the menus: a single object {"id":"3",...} becomes
                            // a one-element array, so a lone category still shows.
                            if(data.startsWith("{")) {
                                data = "[" + data + "]";
                                System.out.println("data>>>>>>>>>"+data);
                            }
                            JSONArray jsonObjc = new JSONArray(data);
                            // A new list per reply, so reloading replaces the entries rather than
                            // appending to them.
                            main_model = new ArrayList<Model>();
                            for (int j = 0; j < jsonObjc.length(); j++) {
                                JSONObject c11 = jsonObjc.getJSONObject(j);

                                Model model = new Model();

                                // Each entry needs id, Name, Image and Description; if entry 2
                                // lacks one, getString throws, the loop stops, and entries 0 and 1
                                // stay shown.
                                String T_Id = c11.getString("id")  ;
                                String T_Name = c11.getString("Name");
                                String T_Icon = c11.getString("Image");
                                String T_description = c11.getString("Description");
                                model.setT_description(T_description);
                                model.setT_Icon(T_Icon);
                                model.setT_Id(T_Id);
                                model.setT_Name(T_Name);
                                main_model.add(model);

                                // The adapter is rebuilt on each pass over the same main_model
                                // list, so after the last pass the grid shows every parsed entry.
                                cat_adapter = new Cat_Adapter(Tifin_Category.this, R.layout.tiffin_list_items, main_model);
                                grid.setAdapter(cat_adapter);
                                cat_adapter.notifyDataSetChanged();

                            }
                        }catch (Exception e){}

                        // Runs after the try, so the dialog closes whether parsing worked or
                        // failed; a parse failure shows no message.
                        pd.dismiss();

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A Volley failure, such as a timeout or an error status, closes the
                        // dialog and shows one toast.
                        pd.dismiss();
                        Toast.makeText(getApplicationContext(), "Server Not Online", Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }
        };

        // A new queue is built on each call, and it starts its own worker threads.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }


    /**
     * The base class counts the list passed to super, and getView reads the same list through
     * array_OfChatList, so both see the same Model objects.
     */
    public class Cat_Adapter extends ArrayAdapter<Model> {
        ArrayList<Model> array_OfChatList = new ArrayList<Model>();
        Context context;
        int Layout;

        /**
         * The resource id is inflated as the whole cell in getView; the base class also receives
         * it, but its own getView is overridden.
         */
        public Cat_Adapter(Context contx, int textViewResourceId, ArrayList<Model> array_OfChatList_) {
            super(contx, textViewResourceId, array_OfChatList_);

            this.context = contx;
            this.Layout = textViewResourceId;
            this.array_OfChatList = array_OfChatList_;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {


            ViewHolderChatList viewHolderchatList;


            // Holder pattern: findViewById runs once per inflated cell, and the holder rides on
            // the view's tag for reuse.
            if (convertView == null) {
                viewHolderchatList = new ViewHolderChatList();
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(Layout, null);

                viewHolderchatList.cat_name_txt = (TextView) convertView.findViewById(R.id.cat_name_txt);
                viewHolderchatList.cat_img = (ImageView) convertView.findViewById(R.id.cat_img);
                viewHolderchatList.city_clk = (TextView) convertView.findViewById(R.id.city_clk);
                viewHolderchatList.cat_disp_txt = (TextView) convertView.findViewById(R.id.cat_disp_txt);
                viewHolderchatList.offer_txt = (TextView) convertView.findViewById(R.id.offer_txt);
                viewHolderchatList.price_txt = (TextView) convertView.findViewById(R.id.price_txt);
                viewHolderchatList.linlay = (RelativeLayout) convertView.findViewById(R.id.linlay);
                viewHolderchatList.addtocart_btn = (TextView) convertView.findViewById(R.id.addtocart_btn);


                convertView.setTag(viewHolderchatList);



            } else {
                viewHolderchatList = (ViewHolderChatList) convertView.getTag();
            }


            viewHolderchatList.cat_name_txt.setText(array_OfChatList.get(position).getT_Name());
            viewHolderchatList.cat_disp_txt.setText(array_OfChatList.get(position).getT_description());
            // Picasso loads T_Icon asynchronously, and a new load into a recycled image view
            // replaces the request pending for its earlier position.
            Picasso.with(getContext()).load(array_OfChatList.get(position).getT_Icon()).into(viewHolderchatList.cat_img);
            // Rebound on each call so that a recycled cell acts on its current position.
            viewHolderchatList.addtocart_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    T_ID = array_OfChatList.get(position).getT_Id().toString();
                    T_Name = array_OfChatList.get(position).getT_Name().toString();
                    // Both values are committed before the start, so they are stored when
                    // Tifin_Sub_Category is launched.
                    Save_T_ID(T_ID);
                    Save_T_Name(T_Name);

                    Intent i = new Intent(getApplicationContext(),Tifin_Sub_Category.class);
                    // NEW_TASK is paired with the application context used for the Intent;
                    // NO_ANIMATION suppresses the transition.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.addFlags (Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(i);
                }
            });


            return convertView;

        }

        class ViewHolderChatList {
            TextView cat_name_txt,city_clk,cat_disp_txt,offer_txt,price_txt,addtocart_btn;
            ImageView cat_img;
            RelativeLayout linlay;
        }

    }


    /**
     * Writes "T_Name" to the "JodhpurDabbawala" file; commit blocks until stored, and errors are
     * only printed.
     */
    public void Save_T_Name(String T_Name ) {
        try {
            SharedPreferences sharedPref = getSharedPreferences("JodhpurDabbawala", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("T_Name" , T_Name);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same file under "T_ID"; the id and name go in two separate commits, one after the other.
     */
    public void Save_T_ID(String T_ID) {
        try {
            SharedPreferences sharedPref = getSharedPreferences("JodhpurDabbawala", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("T_ID" , T_ID);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Replaces the default back handling: with no super call the activity does not finish, it only
     * starts MainActivity.
     */
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(),MainActivity.class);
        startActivity(i);
    }
}
