/*
 * Shows the tiffin plans for the tiffin chosen earlier, grouped in an expandable list. onCreate
 * reads the saved id and name from shared preferences, puts the name in the header and calls
 * Get_Category. Get_Category posts the id to the server and turns the JSON reply into Group
 * objects, each holding a list of Child rows with days, meals and price. The adapter is built and
 * every group expanded inside Volley's success callback, and a progress dialog covers the wait on
 * both the success and error paths.
 */
package rahul.jodhpurdabbawalanew;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Tifin_Sub_Category extends Activity {
    ImageView back;
    Model model;
    ArrayList<Model> main_model;
    GridView grid;
    ArrayList<Group> list ;
    /**
     * Both are read once in onCreate and fall back to empty strings when the preference keys are
     * missing; T_ID is later sent as the request's id parameter.
     */
    String T_ID = "", T_Name = "";

    ProgressDialog pd;
    ExpandableListView ExpandList;

    ExpandListAdapter ExpAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tifin_sub_catlay);
        ExpandList = (ExpandableListView) findViewById(R.id.ExpandList);

        // T_ID must be read before Get_Category runs, because getParams sends it.
        SharedPreferences sharedPrefcityid2d = getSharedPreferences("JodhpurDabbawala", Context.MODE_PRIVATE);
        T_ID = sharedPrefcityid2d.getString("T_ID", "");
        System.out.println("T_ID>>>>>>" + T_ID);

        SharedPreferences sharedPrefcityid211 = getSharedPreferences("JodhpurDabbawala", Context.MODE_PRIVATE);
        T_Name = sharedPrefcityid211.getString("T_Name", "");
        System.out.println("T_Name>>>>>>" + T_Name);

        TextView header_txt = (TextView)findViewById(R.id.textView52);
        header_txt.setText(T_Name);
        grid=(GridView)findViewById(R.id.gridView2);
        back=(ImageView)findViewById(R.id.imageView38);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),Tifin_Category.class);
                startActivity(i);
            }
        });
        // Each onCreate sends a fresh request, and nothing is cached between visits.
        Get_Category();
    }
    public void Get_Category() {

        // Both listeners dismiss the dialog, so it stays up until Volley reports success or
        // failure.
        pd = new ProgressDialog(this, AlertDialog.THEME_HOLO_LIGHT);
        pd.setMessage("Please wait ...");
        pd.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Domain_Name.DOMAIN_URL + "allTiffinItems.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("allTiffinItems>>>>>>" + response);
                        // The server may send a single object instead of an array. Wrapping it
                        // turns {"Tiffin":...} into [{"Tiffin":...}], so one JSONArray parse
                        // handles both shapes, and only element 0 is read.
                        if (response.startsWith("{")) {
                            response = "[" + response + "]";
                            System.out.println("response>>>>>>>>>" + response);
                        }
                        try {
                            JSONArray jsonObj = new JSONArray(response);
                            JSONObject c = jsonObj.getJSONObject(0);

                            // getString returns a nested array or object as its JSON text, so the
                            // value can be parsed again below; the same single-object wrapping is
                            // applied to it.
                            String Category = c.getString("Tiffin");

                            if(Category!=null)
                            {
                            if(Category.startsWith("{")){
                                Category = "["+Category+"]";
                                System.out.println("response>>>>>>>>>"+Category);
                            }
                            try{

                                JSONArray jsonObjc = new JSONArray(Category);
                                // The list is rebuilt on each reply, with one Group per element in
                                // server order, which is also the order the groups appear on
                                // screen.
                                list = new ArrayList<>();
                                for (int g=0;g<jsonObjc.length();g++){
                                    JSONObject c1s = jsonObjc.getJSONObject(g);
                                    String Category_Id = c1s.getString("TiffinId");
                                    String Category_Name = c1s.getString("Name");
                                    // Sub_Items is also taken as text and parsed into its own
                                    // array. Each entry needs Item_Id, Days, Meals and Price, or
                                    // getString throws; the loop then stops at that group and
                                    // keeps the groups already added.
                                    String Sub_Category = c1s.getString("Sub_Items");

                                    Group gru = new Group();
                                    gru.setCategory_Id(Category_Id);
                                    gru.setCategory_Name(Category_Name);
                                    gru.setSub_Category(Sub_Category);

                                    System.out.println("Sub_Category>>>"+Sub_Category);
                                    ArrayList<Child> ch_list = new ArrayList<Child>();
                                    JSONArray jsonObjcf = new JSONArray(Sub_Category);
                                    for (int j=0;j<jsonObjcf.length();j++){
                                        JSONObject c4 = jsonObjcf.getJSONObject(j);
                                        Child ch = new Child();
                                        String subcategory_id = c4.getString("Item_Id");
                                        String Days = c4.getString("Days");
                                        String Meals = c4.getString("Meals");    String Price = c4.getString("Price");

                                        System.out.println("subcategory_name>>>>>"+Price);
                                        ch.setSubcategory_id(subcategory_id);
                                        ch.setDays(Days);
                                        ch.setMeals(Meals);    ch.setPrice(Price);
                                        ch_list.add(ch);
                                    }

                                    // The children are attached before the group joins the list,
                                    // so the adapter only sees complete groups.
                                    gru.setItems(ch_list);

                                    list.add(gru);
                                }

                            }catch (Exception e){

                            }

                            ExpAdapter = new ExpandListAdapter(Tifin_Sub_Category.this, list);
                            ExpandList.setAdapter(ExpAdapter);
                            // Every group is expanded by index so all plans show at once; with
                            // three groups, indices 0, 1 and 2 are opened.
                            int count = ExpAdapter.getGroupCount();
                            for (int i = 0; i < count; i++) {
                                ExpandList.expandGroup(i);
                            }
                        }
                        }catch (Exception e){

                        }
                        pd.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any Volley failure, such as a timeout or an HTTP error status, ends
                        // here: the dialog closes, a toast is shown, and no adapter is set on the
                        // list.
                        pd.dismiss();
                        Toast.makeText(getApplicationContext(), "Server Not Online", Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("id", T_ID);
                return params;
            }
        };

        // A new request queue is created on every call to Get_Category.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: instead of finishing, it starts Tifin_Category and
        // leaves this activity on the stack.
        Intent i=new Intent(getApplicationContext(),Tifin_Category.class);
        startActivity(i);
    }

}
