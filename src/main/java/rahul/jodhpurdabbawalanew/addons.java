/*
 * Offers a fixed menu of add-on dishes in a grid and adds a tapped dish to the local cart. Names,
 * prices and images sit in three parallel arrays matched by index and are shown through
 * addonsCustomAdapter. A tap looks the dish up by name in the cart table of test11.db and inserts
 * it with quantity 1 only if it is absent. Either way it then opens cart_item and finishes this
 * screen.
 */
package rahul.jodhpurdabbawalanew;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

public class addons extends AppCompatActivity {
    ImageView back;
    GridView grid;

    SQLiteDatabase db;

    /**
     * The three arrays must keep the same length and order, 17 entries each; for example, position
     * 13 is BUTTER CHAPATI at price 11 with the roti image.
     */
    String[] items = {"VEG BIRYANI", "MIX FRUIT RAITA", "PLAIN CURD", "BUNDI RAITHA", "MIX VEG RAITHA", "MASALA RAITHA", "PINEAPPLE RAITHA", "RUSSIANS SALAD",
            "GREEN SALAD", "CHEF CHOICE SALAD", "PANEER PARANTHA", "PANEER PAKODA", "PARATHA", "BUTTER CHAPATI", "SHAHI PULAO", "VEG PULAO", "PLAIN JEERA RICE"};

    String[] price = {"165", "110", "50", "70", "90", "65", "100", "140",
            "60", "100", "150", "120", "100", "11", "150", "135", "70"};

    int[] images = {R.drawable.two, R.drawable.fruitraita, R.drawable.yogurt, R.drawable.bundiraitha, R.drawable.mixvegraitha,
            R.drawable.masalaraitha, R.drawable.pineappleraitha, R.drawable.russiansalad, R.drawable.greensalad, R.drawable.chefchoicesalad, R.drawable.paneerparantha, R.drawable.paneerpakora, R.drawable.five, R.drawable.roti, R.drawable.shahipulao, R.drawable.vegpulao,
            R.drawable.jeerarice};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addons);

        // The bakery screen opens the same database and runs the same CREATE statement, so the
        // column list must match there; IF NOT EXISTS keeps an existing cart intact.
        db = openOrCreateDatabase("test11.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS cart(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, class VARCHAR, type VARCHAR,price VARCHAR,qty VARCHAR);");

        back = (ImageView) findViewById(R.id.imageView38);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike onBackPressed, this click starts common without finishing, so this screen
                // stays on the stack.
                Intent i = new Intent(getApplicationContext(), common.class);
                startActivity(i);
            }
        });
        addonsCustomAdapter adapter = new addonsCustomAdapter(addons.this, items, price, images);

        grid = (GridView)findViewById(R.id.gridView2);
        grid.setAdapter(adapter);

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String className = items[position];
                // A dish is inserted only when no row with its name exists, so a repeat tap does
                // not raise qty and instead reports that the item already exists.
                Cursor c = db.rawQuery("SELECT * FROM cart WHERE class='" + className + "'", null);

                if(c.getCount() <= 0) {
                    // Price and quantity are stored as text to match the VARCHAR columns, and type
                    // is always 'Hotel Made' here.
                    String query = "INSERT INTO cart(class,type,price,qty) VALUES('" + items[position] + "','Hotel Made','" + price[position] + "','1');";

                    db.execSQL(query);

                    Toast.makeText(getApplicationContext(), "Added to cart", Toast.LENGTH_LONG).show();

                    // Both branches open cart_item and finish, so any tap leaves this screen.
                    Intent i = new Intent(getApplicationContext(), cart_item.class);
                    startActivity(i);
                    finish();

                }
                else if(c!=null) {
                    c.moveToFirst();
                    Toast.makeText(getApplicationContext(), "Already Exist", Toast.LENGTH_LONG).show();

                    Intent i = new Intent(getApplicationContext(), cart_item.class);
                    startActivity(i);
                    finish();
                }
                c.close();
            }
        });
    }


    @Override
    public void onBackPressed() {
        Intent i=new Intent(getApplicationContext(),common.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Closes the handle opened in onCreate; it stays open for the whole life of the activity
        // so item clicks can use it.
        db.close();
        super.onDestroy();
    }
}
