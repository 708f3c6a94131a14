/*
 * Presents nine tappable meal-plan rows and, on a tap, opens a confirmation dialog filled from
 * that row's labels. Confirming stores a booking in the private "studentMeal" preferences and
 * opens the delivery screen. onCreate must run first: it registers this activity as the click
 * listener for rows r1 to r9 and looks up the thirty label views t1 to t30 that onClick copies
 * from. Each onClick branch fills the dialog's four text views, held in the shared fields tType,
 * tPrice, tDays and tMeals, and its confirm handler reads three of them back to build the stored
 * "type" string. The price, days and meals values written to preferences are fixed strings chosen
 * per branch, not read from the screen.
 */
package rahul.jodhpurdabbawalanew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class studentMeal extends AppCompatActivity implements View.OnClickListener{

    /**
     * Opened in onCreate. Every confirm handler writes the same five keys here, so each confirmed
     * booking replaces the previous one rather than adding to it.
     */
    SharedPreferences sharedPreferences;
    /**
     * onClick tells the nine rows apart by reference comparison with the clicked view, so each
     * must be assigned in onCreate before any click can arrive.
     */
    RelativeLayout r1,r2,r3,r4,r5,r6,r7,r8,r9;
    /**
     * The labels form three groups of ten, t1 to t10, t11 to t20 and t21 to t30. The first label
     * of each group gives the type for three rows, and each row then owns three labels in the
     * order days, meals, price. tType, tPrice, tDays and tMeals are reassigned by every branch, so
     * they point at the views of whichever dialog was opened last.
     */
    TextView t1,t2,t3,t4,t5,t6,t7,t8,t9,t10,t11,t12,t13,t14,t15,t16,t17,t18,t19,t20,t21,t22,t23,t24,t25,t26,t27,t28,t29,t30,tType,tPrice,tDays,tMeals;
    View parentView;

    /**
     * In a field initializer, this is the activity being constructed. It is only used to build
     * dialogs inside onClick, after the activity is fully created.
     */
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below; until the layout is inflated those lookups
        // return null and the later casts and listener calls would fail.
        setContentView(R.layout.activity_student_meal);

        parentView = findViewById(R.id.activity_student_meal);

        // All confirm handlers share this one file, opened with MODE_PRIVATE so only this app's
        // processes can read it.
        sharedPreferences = getSharedPreferences("studentMeal", Activity.MODE_PRIVATE);

        r1 = (RelativeLayout) findViewById(R.id.r1);
        r2 = (RelativeLayout) findViewById(R.id.r2);
        r3 = (RelativeLayout) findViewById(R.id.r3);
        r4 = (RelativeLayout) findViewById(R.id.r4);
        r5 = (RelativeLayout) findViewById(R.id.r5);
        r6 = (RelativeLayout) findViewById(R.id.r6);
        r7 = (RelativeLayout) findViewById(R.id.r7);
        r8 = (RelativeLayout) findViewById(R.id.r8);
        r9 = (RelativeLayout) findViewById(R.id.r9);

        // Registering the activity itself routes all nine rows into the single onClick below
        // instead of nine separate listeners.
        r1.setOnClickListener(this);
        r2.setOnClickListener(this);
        r3.setOnClickListener(this);
        r4.setOnClickListener(this);
        r5.setOnClickListener(this);
        r6.setOnClickListener(this);
        r7.setOnClickListener(this);
        r8.setOnClickListener(this);
        r9.setOnClickListener(this);

        // The layout ids are not in numeric order, and this mapping decides which label feeds
        // which dialog field. For example, row r1 reads t2 as days, t3 as meals and t4 as price.
        // Check the layout before reordering any line here.
        t1 = (TextView) findViewById(R.id.textView98);
        t2 = (TextView) findViewById(R.id.textView101);
        t3 = (TextView) findViewById(R.id.textView113);
        t4 = (TextView) findViewById(R.id.textView119);
        t5 = (TextView) findViewById(R.id.textView102);
        t6 = (TextView) findViewById(R.id.textView120);
        t7 = (TextView) findViewById(R.id.textView112);
        t8 = (TextView) findViewById(R.id.textView103);
        t9 = (TextView) findViewById(R.id.textView121);
        t10 = (TextView) findViewById(R.id.textView111);
        t11 = (TextView) findViewById(R.id.textView99);
        t12 = (TextView) findViewById(R.id.textView104);
        t13 = (TextView) findViewById(R.id.textView122);
        t14 = (TextView) findViewById(R.id.textView116);
        t15 = (TextView) findViewById(R.id.textView105);
        t16 = (TextView) findViewById(R.id.textView123);
        t17 = (TextView) findViewById(R.id.textView110);
        t18 = (TextView) findViewById(R.id.textView106);
        t19 = (TextView) findViewById(R.id.textView124);
        t20 = (TextView) findViewById(R.id.textView115);
        t21 = (TextView) findViewById(R.id.textView100);
        t22 = (TextView) findViewById(R.id.textView107);
        t23 = (TextView) findViewById(R.id.textView125);
        t24 = (TextView) findViewById(R.id.textView117);
        t25 = (TextView) findViewById(R.id.textView108);
        t26 = (TextView) findViewById(R.id.textView126);
        t27 = (TextView) findViewById(R.id.textView114);
        t28 = (TextView) findViewById(R.id.textView109);
        t29 = (TextView) findViewById(R.id.textView127);
        t30 = (TextView) findViewById(R.id.textView118);
    }

    /**
     * Dispatches on which row was tapped. Every branch builds the same dialog and differs only in
     * the labels it copies and the fixed price, days and meals it stores. A view matching no row
     * does nothing.
     */
    @Override
    public void onClick(View v) {

        if(v == r1){
            // A fresh dialog is built on each tap. Because it is not cancelable, the back key and
            // outside touches leave it open, and only the close image or the confirm button
            // removes it.
            final Dialog dialogNew  = new Dialog(context);
            // Window features must be requested before the dialog's content is added, so this call
            // has to stay ahead of show and setContentView.
            dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNew.setCancelable(false);
            dialogNew.show();
            // Content is set after show(), and the lookups below search the dialog's own view
            // tree. They must follow this line, or they would find nothing.
            dialogNew.setContentView(R.layout.student_confirm);

            Button b1 = (Button) dialogNew.findViewById(R.id.button20);
            ImageView iv1 = (ImageView) dialogNew.findViewById(R.id.imageView53);

            // Assigning the shared fields, not locals, is what lets the confirm handler below read
            // this dialog's labels when the button is pressed.
            tType = (TextView) dialogNew.findViewById(R.id.textView133);
            tPrice = (TextView) dialogNew.findViewById(R.id.textView134);
            tDays = (TextView) dialogNew.findViewById(R.id.textView135);
            tMeals = (TextView) dialogNew.findViewById(R.id.textView138);

            // Row r1 uses group header t1 as the type and its own labels t2, t3 and t4 as days,
            // meals and price.
            tType.setText(t1.getText().toString());
            tPrice.setText(t4.getText().toString());
            tDays.setText(t2.getText().toString());
            tMeals.setText(t3.getText().toString());

            // The close image only dismisses the dialog. Nothing is written, so a previously
            // stored booking stays unchanged.
            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogNew.dismiss();
                }
            });

            b1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On confirm, five keys are written in one edit and committed together, so a
                    // reader never sees a new type with an old price.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("request","yes");
                    // Stored as three comma-joined label texts: type A, days B and meals C become
                    // "A,B,C".
                    editor.putString("type",tType.getText().toString()+","+tDays.getText().toString()+","+tMeals.getText().toString());
                    // These three values are constants for this branch, 1500 for 30 days and 30
                    // meals, which is 50 per meal. They stay the same whatever the on-screen price
                    // label shows. All are strings, so any reader must parse them as numbers.
                    editor.putString("price","1500");
                    editor.putString("days","30");
                    editor.putString("meals","30");
                    // commit() writes synchronously before startActivity below, so the delivery
                    // screen already sees the new values when it reads this file on start.
                    editor.commit();
                    // The application context only names the target class here. startActivity is
                    // called on the activity, so no new-task flag is needed.
                    Intent i = new Intent(getApplicationContext(), delivery.class);
                    startActivity(i);
                    Toast.makeText(studentMeal.this, "Booked Successfully", Toast.LENGTH_SHORT).show();
                    // The dialog is dismissed after the delivery screen is started. This activity
                    // is not finished, so it remains below delivery on the back stack.
                    dialogNew.dismiss();
                }
            });

        }
        else if(v == r2){
            // Same dialog setup as r1; the order of feature request, show and setContentView
            // matters for the same reasons.
            final Dialog dialogNew  = new Dialog(context);
            dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNew.setCancelable(false);
            dialogNew.show();
            dialogNew.setContentView(R.layout.student_confirm);

            Button b1 = (Button) dialogNew.findViewById(R.id.button20);
            ImageView iv1 = (ImageView) dialogNew.findViewById(R.id.imageView53);

            tType = (TextView) dialogNew.findViewById(R.id.textView133);
            tPrice = (TextView) dialogNew.findViewById(R.id.textView134);
            tDays = (TextView) dialogNew.findViewById(R.id.textView135);
            tMeals = (TextView) dialogNew.findViewById(R.id.textView138);

            tType.setText(t1.getText().toString());
            // Row r2 keeps header t1 for the type and reads t5 as days, t6 as meals and t7 as
            // price.
            tPrice.setText(t7.getText().toString());
            tDays.setText(t5.getText().toString());
            tMeals.setText(t6.getText().toString());

            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogNew.dismiss();
                }
            });

            b1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("request","yes");
                    editor.putString("type",tType.getText().toString()+","+tDays.getText().toString()+","+tMeals.getText().toString());
                    // Fixed values for this row: 825 for 15 days and 15 meals, which is 55 per
                    // meal.
                    editor.putString("price","825");
                    editor.putString("days","15");
                    editor.putString("meals","15");
                    // Synchronous commit so the delivery screen started next reads this booking.
                    editor.commit();
                    Intent i = new Intent(getApplicationContext(), delivery.class);
                    startActivity(i);
                    Toast.makeText(studentMeal.this, "Booked Successfully", Toast.LENGTH_SHORT).show();
                    dialogNew.dismiss();
                }
            });
        }
        else if(v == r3){
            final Dialog dialogNew  = new Dialog(context);
            dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNew.setCancelable(false);
            dialogNew.show();
            dialogNew.setContentView(R.layout.student_confirm);

            Button b1 = (Button) dialogNew.findViewById(R.id.button20);
            ImageView iv1 = (ImageView) dialogNew.findViewById(R.id.imageView53);

            tType = (TextView) dialogNew.findViewById(R.id.textView133);
            tPrice = (TextView) dialogNew.findViewById(R.id.textView134);
            tDays = (TextView) dialogNew.findViewById(R.id.textView135);
            tMeals = (TextView) dialogNew.findViewById(R.id.textView138);

            tType.setText(t1.getText().toString());
            // Row r3 uses header t1 with its own labels t8 for days, t9 for meals and t10 for
            // price.
            tPrice.setText(t10.getText().toString());
            tDays.setText(t8.getText().toString());
            tMeals.setText(t9.getText().toString());

            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogNew.dismiss();
                }
            });

            b1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("request","yes");
                    editor.putString("type",tType.getText().toString()+","+tDays.getText().toString()+","+tMeals.getText().toString());
                    // Fixed values for this row: 300 for 5 days and 5 meals, which is 60 per meal.
                    editor.putString("price","300");
                    editor.putString("days","5");
                    editor.putString("meals","5");
                    editor.commit();
                    Intent i = new Intent(getApplicationContext(), delivery.class);
                    startActivity(i);
                    Toast.makeText(studentMeal.this, "Booked Successfully", Toast.LENGTH_SHORT).show();
                    dialogNew.dismiss();
                }
            });
        }
        else if(v == r4){
            final Dialog dialogNew  = new Dialog(context);
            dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNew.setCancelable(false);
            dialogNew.show();
            dialogNew.setContentView(R.layout.student_confirm);

            Button b1 = (Button) dialogNew.findViewById(R.id.button20);
            ImageView iv1 = (ImageView) dialogNew.findViewById(R.id.imageView53);

            tType = (TextView) dialogNew.findViewById(R.id.textView133);
            tPrice = (TextView) dialogNew.findViewById(R.id.textView134);
            tDays = (TextView) dialogNew.findViewById(R.id.textView135);
            tMeals = (TextView) dialogNew.findViewById(R.id.textView138);

            // Row r4 starts the second group, so its type comes from header t11, with t12, t13 and
            // t14 giving days, meals and price.
            tType.setText(t11.getText().toString());
            tPrice.setText(t14.getText().toString());
            tDays.setText(t12.getText().toString());
            tMeals.setText(t13.getText().toString());

            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogNew.dismiss();
                }
            });

            b1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("request","yes");
                    editor.putString("type",tType.getText().toString()+","+tDays.getText().toString()+","+tMeals.getText().toString());
                    // Same stored values as r1, 1500 for 30 days and 30 meals. Only the type
                    // string built from t11's text tells the two bookings apart.
                    editor.putString("price","1500");
                    editor.putString("days","30");
                    editor.putString("meals","30");
                    editor.commit();
                    Intent i = new Intent(getApplicationContext(), delivery.class);
                    startActivity(i);
                    Toast.makeText(studentMeal.this, "Booked Successfully", Toast.LENGTH_SHORT).show();
                    dialogNew.dismiss();
                }
            });

        }
        else if(v == r5){
            final Dialog dialogNew  = new Dialog(context);
            dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNew.setCancelable(false);
            dialogNew.show();
            dialogNew.setContentView(R.layout.student_confirm);

            Button b1 = (Button) dialogNew.findViewById(R.id.button20);
            ImageView iv1 = (ImageView) dialogNew.findViewById(R.id.imageView53);

            tType = (TextView) dialogNew.findViewById(R.id.textView133);
            tPrice = (TextView) dialogNew.findViewById(R.id.textView134);
            tDays = (TextView) dialogNew.findViewById(R.id.textView135);
            tMeals = (TextView) dialogNew.findViewById(R.id.textView138);

            // Row r5 takes its type from t11 and reads t15 as days, t16 as meals and t17 as price.
            tType.setText(t11.getText().toString());
            tPrice.setText(t17.getText().toString());
            tDays.setText(t15.getText().toString());
            tMeals.setText(t16.getText().toString());

            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogNew.dismiss();
                }
            });

            b1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("request","yes");
                    editor.putString("type",tType.getText().toString()+","+tDays.getText().toString()+","+tMeals.getText().toString());
                    // Stores the same 825, 15 and 15 as r2. The two are told apart only by the
                    // type text.
                    editor.putString("price","825");
                    editor.putString("days","15");
                    editor.putString("meals","15");
                    editor.commit();
                    Intent i = new Intent(getApplicationContext(), delivery.class);
                    startActivity(i);
                    Toast.makeText(studentMeal.this, "Booked Successfully", Toast.LENGTH_SHORT).show();
                    dialogNew.dismiss();
                }
            });

        }
        else if(v == r6){
            final Dialog dialogNew  = new Dialog(context);
            dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNew.setCancelable(false);
            dialogNew.show();
            dialogNew.setContentView(R.layout.student_confirm);

            Button b1 = (Button) dialogNew.findViewById(R.id.button20);
            ImageView iv1 = (ImageView) dialogNew.findViewById(R.id.imageView53);

            tType = (TextView) dialogNew.findViewById(R.id.textView133);
            tPrice = (TextView) dialogNew.findViewById(R.id.textView134);
            tDays = (TextView) dialogNew.findViewById(R.id.textView135);
            tMeals = (TextView) dialogNew.findViewById(R.id.textView138);

            // Row r6 takes its type from t11 and reads t18 as days, t19 as meals and t20 as price.
            tType.setText(t11.getText().toString());
            tPrice.setText(t20.getText().toString());
            tDays.setText(t18.getText().toString());
            tMeals.setText(t19.getText().toString());

            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogNew.dismiss();
                }
            });

            b1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("request","yes");
                    editor.putString("type",tType.getText().toString()+","+tDays.getText().toString()+","+tMeals.getText().toString());
                    // Stores the same 300, 5 and 5 as r3.
                    editor.putString("price","300");
                    editor.putString("days","5");
                    editor.putString("meals","5");
                    editor.commit();
                    Intent i = new Intent(getApplicationContext(), delivery.class);
                    startActivity(i);
                    Toast.makeText(studentMeal.this, "Booked Successfully", Toast.LENGTH_SHORT).show();
                    dialogNew.dismiss();
                }
            });

        }
        else if(v == r7){
            final Dialog dialogNew  = new Dialog(context);
            dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNew.setCancelable(false);
            dialogNew.show();
            dialogNew.setContentView(R.layout.student_confirm);

            Button b1 = (Button) dialogNew.findViewById(R.id.button20);
            ImageView iv1 = (ImageView) dialogNew.findViewById(R.id.imageView53);

            tType = (TextView) dialogNew.findViewById(R.id.textView133);
            tPrice = (TextView) dialogNew.findViewById(R.id.textView134);
            tDays = (TextView) dialogNew.findViewById(R.id.textView135);
            tMeals = (TextView) dialogNew.findViewById(R.id.textView138);

            // Row r7 starts the third group with header t21, and t22, t23 and t24 give days, meals
            // and price.
            tType.setText(t21.getText().toString());
            tPrice.setText(t24.getText().toString());
            tDays.setText(t22.getText().toString());
            tMeals.setText(t23.getText().toString());

            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogNew.dismiss();
                }
            });

            b1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("request","yes");
                    editor.putString("type",tType.getText().toString()+","+tDays.getText().toString()+","+tMeals.getText().toString());
                    // In this group the stored meal count differs from the day count. This row
                    // stores 3000 for 30 days and 60 meals, two per day, which is 50 per meal.
                    editor.putString("price","3000");
                    editor.putString("days","30");
                    editor.putString("meals","60");
                    editor.commit();
                    Intent i = new Intent(getApplicationContext(), delivery.class);
                    startActivity(i);
                    Toast.makeText(studentMeal.this, "Booked Successfully", Toast.LENGTH_SHORT).show();
                    dialogNew.dismiss();
                }
            });

        }
        else if(v == r8){
            final Dialog dialogNew  = new Dialog(context);
            dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNew.setCancelable(false);
            dialogNew.show();
            dialogNew.setContentView(R.layout.student_confirm);

            Button b1 = (Button) dialogNew.findViewById(R.id.button20);
            ImageView iv1 = (ImageView) dialogNew.findViewById(R.id.imageView53);

            tType = (TextView) dialogNew.findViewById(R.id.textView133);
            tPrice = (TextView) dialogNew.findViewById(R.id.textView134);
            tDays = (TextView) dialogNew.findViewById(R.id.textView135);
            tMeals = (TextView) dialogNew.findViewById(R.id.textView138);

            // Row r8 takes its type from t21 and reads t25 as days, t26 as meals and t27 as price.
            tType.setText(t21.getText().toString());
            tPrice.setText(t27.getText().toString());
            tDays.setText(t25.getText().toString());
            tMeals.setText(t26.getText().toString());

            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogNew.dismiss();
                }
            });

            b1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("request","yes");
                    editor.putString("type",tType.getText().toString()+","+tDays.getText().toString()+","+tMeals.getText().toString());
                    // Fixed values for this row: 1500 for 15 days and 30 meals, again two meals
                    // per day at 50 each.
                    editor.putString("price","1500");
                    editor.putString("days","15");
                    editor.putString("meals","30");
                    editor.commit();
                    Intent i = new Intent(getApplicationContext(), delivery.class);
                    startActivity(i);
                    Toast.makeText(studentMeal.this, "Booked Successfully", Toast.LENGTH_SHORT).show();
                    dialogNew.dismiss();
                }
            });

        }
        else if(v == r9){
            final Dialog dialogNew  = new Dialog(context);
            dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNew.setCancelable(false);
            dialogNew.show();
            dialogNew.setContentView(R.layout.student_confirm);

            Button b1 = (Button) dialogNew.findViewById(R.id.button20);
            ImageView iv1 = (ImageView) dialogNew.findViewById(R.id.imageView53);

            tType = (TextView) dialogNew.findViewById(R.id.textView133);
            tPrice = (TextView) dialogNew.findViewById(R.id.textView134);
            tDays = (TextView) dialogNew.findViewById(R.id.textView135);
            tMeals = (TextView) dialogNew.findViewById(R.id.textView138);

            // Row r9 takes its type from t21 and reads t28 as days, t29 as meals and t30 as price.
            tType.setText(t21.getText().toString());
            tPrice.setText(t30.getText().toString());
            tDays.setText(t28.getText().toString());
            tMeals.setText(t29.getText().toString());

            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogNew.dismiss();
                }
            });

            b1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("request","yes");
                    editor.putString("type",tType.getText().toString()+","+tDays.getText().toString()+","+tMeals.getText().toString());
                    // Fixed values for this row: 550 for 5 days and 10 meals, which is 55 per
                    // meal.
                    editor.putString("price","550");
                    editor.putString("days","5");
                    editor.putString("meals","10");
                    // Synchronous commit so the booking is on disk before the delivery screen
                    // starts.
                    editor.commit();
                    Intent i = new Intent(getApplicationContext(), delivery.class);
                    startActivity(i);
                    Toast.makeText(studentMeal.this, "Booked Successfully", Toast.LENGTH_SHORT).show();
                    dialogNew.dismiss();
                }
            });
        }
    }
    /**
     * Replaces the default back behaviour without calling super. It starts MainActivity with a
     * plain intent and then finishes this activity, so back from here never returns to whatever
     * screen was below it.
     */
    public void onBackPressed()
    {
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);
        // Finishing after starting MainActivity removes this screen from the back stack, so
        // pressing back on MainActivity does not land here again.
        finish();

    }
}
