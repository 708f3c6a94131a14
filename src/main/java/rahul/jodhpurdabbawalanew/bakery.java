/*
 * Shows a short fixed bakery and combo menu in a grid and adds a tapped item to the local cart. It
 * uses the same adapter, database, table and click flow as the add-on screen. A repeat tap reports
 * that the item already exists instead of adding a second row, and both the back button and the
 * back key return to common.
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

public class bakery extends AppCompatActivity {
    ImageView back;
    GridView grid;

    SQLiteDatabase db;

    /**
     * Index i of items, price and images describes one item; combo names keep the plus sign, so
     * index 1 stores KADAI PANEER+BUTTER CHAPATI at 189.
     */
    String[] items = {"PANEER BUTTER MASALA+BUTTER CHAPATI", "KADAI PANEER+BUTTER CHAPATI", "CAKE"};

    String[] price = {"191", "189", "350"};

    int[] images = {R.drawable.pan, R.drawable.kada, R.drawable.six};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bakery);

        // Opens the same test11.db and cart table as the add-on screen, so rows from both screens
        // share one table.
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
        addonsCustomAdapter adapter = new addonsCustomAdapter(bakery.this, items, price, images);

        grid = (GridView)findViewById(R.id.gridView2);
        grid.setAdapter(adapter);

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String className = items[position];
                // The lookup matches the exact name only, so the existence check relies on names
                // staying distinct across both menus.
                Cursor c = db.rawQuery("SELECT * FROM cart WHERE class='" + className + "'", null);

                if(c.getCount() <= 0) {
                    // Items are stored as text with type 'Hotel Made' and quantity 1.
                    String query = "INSERT INTO cart(class,type,price,qty) VALUES('" + items[position] + "','Hotel Made','" + price[position] + "','1');";

                    db.execSQL(query);

                    Toast.makeText(getApplicationContext(), "Added to cart", Toast.LENGTH_LONG).show();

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
        // Closes the handle opened in onCreate, which every grid click uses.
        db.close();
        super.onDestroy();
    }
}
