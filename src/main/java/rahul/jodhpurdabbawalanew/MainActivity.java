/*
 * Shows the menu and sends each of its six tiles to a screen through one shared click handler,
 * which picks the target class by comparing the clicked view with the stored tiles. The sweets
 * tile first writes a category id and name to the JodhpurDabbawala preferences. Every branch then
 * starts the chosen screen without finishing the menu, so back returns here.
 */
package rahul.jodhpurdabbawalanew;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The menu: student meals, business tiffin, breakfast, tiffin categories, sweets and the cart.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tile views are kept so that onClick can tell them apart by identity.
     */
    RelativeLayout student, business, breakfast, tiffin, sweet, cart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        student = (RelativeLayout) findViewById(R.id.student_meal);
        business = (RelativeLayout) findViewById(R.id.business_tiffin);
        breakfast = (RelativeLayout) findViewById(R.id.breakfast);
        tiffin = (RelativeLayout) findViewById(R.id.tiffin_categories);
        sweet = (RelativeLayout) findViewById(R.id.sweets);
        cart = (RelativeLayout) findViewById(R.id.cart);

        student.setOnClickListener(this);
        business.setOnClickListener(this);
        breakfast.setOnClickListener(this);
        tiffin.setOnClickListener(this);
        sweet.setOnClickListener(this);
        cart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every branch sets this, so the intent below always has a class.
        Class<?> screen;
        if (v == student) {
            screen = studentMeal.class;
        } else if (v == business) {
            screen = BusinessTiffin.class;
        } else if (v == breakfast) {
            screen = Breakfast.class;
        } else if (v == tiffin) {
            screen = Tifin_Category.class;
        } else if (v == sweet) {
            // sweets lists the category saved here, as Tifin_Category saves T_ID and T_Name
            SharedPreferences sharedPref = getSharedPreferences("JodhpurDabbawala", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("Cat_ID", "1");
            editor.putString("Cat_name", "Sweets");
            // commit writes synchronously, so both values are stored before the sweets screen
            // starts and reads them.
            editor.commit();
            screen = sweets.class;
        } else {
            // Any other view, here the cart tile, falls through to the cart screen.
            screen = cart_item.class;
        }
        Intent i = new Intent(getApplicationContext(), screen);
        startActivity(i);
    }
}
