/*
 * Shows a grid of dishes built from three parallel arrays (name, price, image) and adds a tapped
 * dish to the cart table of the local "test11.db" SQLite database. A dish is stored at most once,
 * with type "Hotel Made" and quantity "1". Both a new and an existing entry lead to the cart
 * screen. The database opened in onCreate is used by the click listener and closed in onDestroy.
 */
package rahul.jodhpurdabbawalanew;

import android.app.AlertDialog;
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

public class midNight extends AppCompatActivity {
    GridView grid;
    /**
     * items, price and images are index-aligned with 17 entries each; the grid position indexes
     * all three, so an entry must be added to or removed from every array together.
     */
    String[] items={"PANEER BUTTER MASALA","PANEER LABABDAR","MATAR PANEER","MIX VEG","HANDI PANEER","NAVRATAN KORMA","MALAI KOFTA","KAJU CURRY","KADAI PANEER","GULAB JAMUN KI SABJI","GOBHI MATAR MASALA","ROYAL HALDI","KAJU DAKH","GOVIND GATTA","DAL FRY","DAL MAKHANI","DAL TADKA"};
    String[] price={"180","190","180","170","200","180","180","200","185","200","160","200","200","135","130","160","160"};
    ImageView back;
    SQLiteDatabase db;

    int[] images={R.drawable.three,R.drawable.pl,R.drawable.mp,R.drawable.mixveg,R.drawable.hd,R.drawable.pnk,R.drawable.malaikofta,R.drawable.kajucurry,R.drawable.kadaipaneer,R.drawable.gulabjamunsabji,R.drawable.matarpaneer,R.drawable.haldi,R.drawable.kajudakh,R.drawable.seven,R.drawable.dalfry,R.drawable.dalmakhani,R.drawable.daltadka};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mid_night);
        db=openOrCreateDatabase("test11.db", Context.MODE_PRIVATE, null);
        // Every column except id is VARCHAR, so price and qty are stored as text. IF NOT EXISTS
        // keeps rows from earlier sessions.
        db.execSQL("CREATE TABLE IF NOT EXISTS cart(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, class VARCHAR, type VARCHAR,price VARCHAR,qty VARCHAR);");

        back=(ImageView)findViewById(R.id.imageViewmt);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike onBackPressed, this path does not finish the activity, so it stays on the
                // back stack.
                Intent i = new Intent(getApplicationContext(), common.class);
                startActivity(i);
            }
        });

        addonsCustomAdapter adapter=new addonsCustomAdapter(this,items,price,images);
        grid=(GridView)findViewById(R.id.gvmn);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String className= items[position];


                // Duplicates are detected by dish name alone, so a name already in the cart from
                // any screen blocks a second insert.
                Cursor getData = db.rawQuery("SELECT * FROM cart WHERE class=?", new String[]{className});
                if(getData.getCount()<=0){
                    // Example: tapping position 3 inserts ("MIX VEG", 'Hotel Made', "170", '1').
                    String insert = "INSERT INTO cart(class,type,price,qty) VALUES(?,'Hotel Made',?,'1');";
                    db.execSQL(insert, new Object[]{items[position], price[position]});

                    Toast.makeText(getApplicationContext(),"Added to cart", Toast.LENGTH_LONG).show();

                    Intent i = new Intent(getApplicationContext(), cart_item.class);
                    startActivity(i);
                    finish();


                }else{
                    if(getData != null) {
                        getData.moveToFirst();
                        // The existing row is left unchanged, so its quantity is not increased.
                        Toast.makeText(getApplicationContext(), "Already Exist", Toast.LENGTH_LONG).show();
                        Intent i = new Intent(getApplicationContext(), cart_item.class);
                        startActivity(i);
                        finish();
                    }
                }
                // The cursor is closed after both branches.
                getData.close();
            }
        });
    }
    public void showMessage(  String title,  String message)
    {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.create().show();
    }
    @Override
    public void onBackPressed(){
        Intent i = new Intent(getApplicationContext(), common.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Closed when the activity is destroyed; the grid listener depends on db being open.
        db.close();
        super.onDestroy();
    }
}
