/*
 * Lets a user pick one of nine business meal plans and book it. Each plan tile (r1 to r9) routes
 * its tap to onClick, which opens a confirmation dialog filled from that tile's type, days, meals
 * and price labels. Confirming writes a booking record into the private "businessMeal" preferences
 * file, starts the delivery activity and closes the dialog, while the close icon discards the
 * dialog without writing. onCreate must run first, since it binds every tile, label and the
 * preferences handle that onClick and the confirm handlers read.
 */
package rahul.jodhpurdabbawalanew;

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

/**
 * Serves as the single click listener for all nine tiles; onClick tells them apart by reference,
 * not by view id.
 */
public class BusinessTiffin extends AppCompatActivity implements View.OnClickListener {

    View parentView;
    /**
     * Points at this activity itself, set when the instance is built, and is passed to each Dialog
     * so the dialogs attach to this activity's window.
     */
    private Context context = this;
    /**
     * Tile labels read by onClick. t1, t11 and t21 each supply the type for three tiles; every
     * other label belongs to one tile, in runs of three for days, meals and price, e.g. t2, t3, t4
     * for r1.
     */
    TextView t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15, t16, t17, t18, t19, t20, t21, t22, t23, t24, t25, t26, t27, t28, t29, t30;
    /**
     * Views inside the most recently opened confirmation dialog. They are fields rather than
     * locals, so the confirm handler reads them when the button is tapped, and each tile tap
     * reassigns them to the newest dialog's views.
     */
    TextView tType, tPrice, tDays, tMeals;
    /**
     * The nine tappable plan tiles, three per type label: r1 to r3 use t1, r4 to r6 use t11, r7 to
     * r9 use t21.
     */
    RelativeLayout r1, r2, r3, r4, r5, r6, r7, r8, r9;
    /**
     * Handle to the "businessMeal" preferences, set in onCreate and written by the confirm
     * handlers.
     */
    SharedPreferences sharedPreferences4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_tiffin);
        // Looked up from the inflated layout; findViewById returns null if the layout has no view
        // with this id.
        parentView = findViewById(R.id.activity_student_meal);

        // Opened once and reused by all nine confirm handlers; MODE_PRIVATE limits the file to
        // this app.
        sharedPreferences4 = this.getSharedPreferences("businessMeal", Context.MODE_PRIVATE);

        // Each cast assumes the layout view is a RelativeLayout; any other type throws
        // ClassCastException here, and a missing id leaves the field null and fails at
        // setOnClickListener below.
        r1 = (RelativeLayout) findViewById(R.id.r1b1);
        r2 = (RelativeLayout) findViewById(R.id.r2b2);
        r3 = (RelativeLayout) findViewById(R.id.r3b3);
        r4 = (RelativeLayout) findViewById(R.id.r4b4);
        r5 = (RelativeLayout) findViewById(R.id.r5b5);
        r6 = (RelativeLayout) findViewById(R.id.r6b6);
        r7 = (RelativeLayout) findViewById(R.id.r7b7);
        r8 = (RelativeLayout) findViewById(R.id.r8b8);
        r9 = (RelativeLayout) findViewById(R.id.r9b9);

        // Registering this activity is what routes tile taps into onClick; a tile left out here
        // never opens a dialog.
        r1.setOnClickListener(this);
        r2.setOnClickListener(this);
        r3.setOnClickListener(this);
        r4.setOnClickListener(this);
        r5.setOnClickListener(this);
        r6.setOnClickListener(this);
        r7.setOnClickListener(this);
        r8.setOnClickListener(this);
        r9.setOnClickListener(this);

        // Field numbers do not follow id numbers: t1 to t7 take textViewb4 to b10, t8 to t10 take
        // b1 to b3, t12 to t14 take b15, b17, b16, and t26/t27 take b27/b26. onClick picks labels
        // by field name, so changing a pairing here changes what a dialog shows and what gets
        // saved as the type.
        t1 = (TextView) findViewById(R.id.textViewb4);
        t2 = (TextView) findViewById(R.id.textViewb5);
        t3 = (TextView) findViewById(R.id.textViewb6);
        t4 = (TextView) findViewById(R.id.textViewb7);
        t5 = (TextView) findViewById(R.id.textViewb8);
        t6 = (TextView) findViewById(R.id.textViewb9);
        t7 = (TextView) findViewById(R.id.textViewb10);
        t8 = (TextView) findViewById(R.id.textViewb1);
        t9 = (TextView) findViewById(R.id.textViewb2);
        t10 = (TextView) findViewById(R.id.textViewb3);
        t11 = (TextView) findViewById(R.id.textViewb11);
        t12 = (TextView) findViewById(R.id.textViewb15);
        t13 = (TextView) findViewById(R.id.textViewb17);
        t14 = (TextView) findViewById(R.id.textViewb16);
        t15 = (TextView) findViewById(R.id.textViewb12);
        t16 = (TextView) findViewById(R.id.textViewb13);
        t17 = (TextView) findViewById(R.id.textViewb14);
        t18 = (TextView) findViewById(R.id.textViewb18);
        t19 = (TextView) findViewById(R.id.textViewb19);
        t20 = (TextView) findViewById(R.id.textViewb20);
        t21 = (TextView) findViewById(R.id.textViewb21);
        t22 = (TextView) findViewById(R.id.textViewb22);
        t23 = (TextView) findViewById(R.id.textViewb23);
        t24 = (TextView) findViewById(R.id.textViewb24);
        t25 = (TextView) findViewById(R.id.textViewb25);
        t26 = (TextView) findViewById(R.id.textViewb27);
        t27 = (TextView) findViewById(R.id.textViewb26);
        t28 = (TextView) findViewById(R.id.textViewb28);
        t29 = (TextView) findViewById(R.id.textViewb29);
        t30 = (TextView) findViewById(R.id.textViewb30);

    }

    @Override
    public void onClick(View v) {

        if (v == r1) {

            // A new Dialog is made on every tap; nothing reuses or tracks earlier ones.
            final Dialog dialogNew = new Dialog(context);
            // Must precede setContentView, since window features cannot be requested once content
            // is set.
            dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back press and outside touches cannot close it, so the close icon and the confirm
            // button are the only exits.
            dialogNew.setCancelable(false);
            dialogNew.show();
            // The layout is attached after show(); the lookups below follow it because
            // findViewById on the dialog returns null before content exists.
            dialogNew.setContentView(R.layout.student_confirm);
            // button20 confirms the booking; imageView53 closes without saving.
            final Button b1 = (Button) dialogNew.findViewById(R.id.button20);
            final ImageView iv1=(ImageView)dialogNew.findViewById(R.id.imageView53);
            tType = (TextView) dialogNew.findViewById(R.id.textView133);
            tPrice = (TextView) dialogNew.findViewById(R.id.textView134);
            tDays = (TextView) dialogNew.findViewById(R.id.textView135);
            tMeals = (TextView) dialogNew.findViewById(R.id.textView138);

            // r1 is the first tile using t1, so it takes t1 as type and its own run t2, t3, t4 for
            // days, meals and price.
            tType.setText(t1.getText().toString());
            tPrice.setText(t4.getText().toString());
            tDays.setText(t2.getText().toString());
            tMeals.setText(t3.getText().toString());

            // Close icon: dismisses only, leaving the preferences as they were.
            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogNew.dismiss();
                }
            });
            // Confirm: saves, navigates, then closes, reading tType, tDays and tMeals through the
            // fields at tap time.
            b1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All keys go through one editor so they are written together by commit;
                    // without commit nothing is stored.
                    SharedPreferences.Editor editor = sharedPreferences4.edit();
                    // Every key here is overwritten on each booking, so the file holds only the
                    // most recent plan's values.
                    editor.putString("request", "yes");
                    // Joins the three dialog labels with commas, e.g. labels A, B and C give
                    // "A,B,C"; a comma inside a label would make the parts ambiguous if split.
                    editor.putString("type", tType.getText().toString() + "," + tDays.getText().toString() + "," + tMeals.getText().toString());
                    // The stored price is a literal, not tPrice's text, so editing a label in the
                    // layout changes what is shown but not what is saved; here 1800 over 30 meals
                    // is 60 per meal.
                    editor.putString("price", "1800");
                    editor.putString("days", "30");
                    editor.putString("meals", "30");
                    // commit blocks until the write finishes, so the file is updated before the
                    // delivery screen is launched.
                    editor.commit();
                    // Launched from this activity with the application context, so no new-task
                    // flag is needed, and this activity stays on the back stack.
                    Intent i=new Intent(getApplicationContext(),delivery.class);
                    startActivity(i);

                    // startActivity returns at once, so the toast and dismissal still run on this
                    // activity.
                    Toast.makeText(BusinessTiffin.this,  "Booked Successfully", Toast.LENGTH_SHORT).show();
                    // Closes the dialog so it is gone if the user navigates back here.
                    dialogNew.dismiss();
                }
            });
        }

        else if (v == r2) {
            // Each branch builds its own Dialog, so the final locals captured by its listeners
            // belong to that dialog only.
            final Dialog dialogNew = new Dialog(context);
            dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNew.setCancelable(false);
            dialogNew.show();
            dialogNew.setContentView(R.layout.student_confirm);
            final Button b1 = (Button) dialogNew.findViewById(R.id.button20);
            final ImageView iv1=(ImageView)dialogNew.findViewById(R.id.imageView53);
            tType = (TextView) dialogNew.findViewById(R.id.textView133);
            tPrice = (TextView) dialogNew.findViewById(R.id.textView134);
            tDays = (TextView) dialogNew.findViewById(R.id.textView135);
            tMeals = (TextView) dialogNew.findViewById(R.id.textView138);

            tType.setText(t1.getText().toString());
            tPrice.setText(t7.getText().toString());
            // Second tile using t1: days t5, meals t6, price t7.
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
                    SharedPreferences.Editor editor = sharedPreferences4.edit();
                    editor.putString("request", "yes");
                    // Same comma-joined form as r1, so every tile's type string has three parts.
                    editor.putString("type", tType.getText().toString() + "," + tDays.getText().toString() + "," + tMeals.getText().toString());
                    // 975 over 15 meals is 65 per meal, between the 30-meal rate of 60 and the
                    // 5-meal rate of 70.
                    editor.putString("price", "975");
                    editor.putString("days", "15");
                    editor.putString("meals", "15");
                    editor.commit();
                    Intent i=new Intent(getApplicationContext(),delivery.class);
                    startActivity(i);
                    Toast.makeText(BusinessTiffin.this,  "Booked Successfully", Toast.LENGTH_SHORT).show();
                    dialogNew.dismiss();
                }
            });
        }

        else if (v == r3) {
            final Dialog dialogNew = new Dialog(context);
            dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNew.setCancelable(false);
            dialogNew.show();
            dialogNew.setContentView(R.layout.student_confirm);
            final Button b1 = (Button) dialogNew.findViewById(R.id.button20);
            final ImageView iv1=(ImageView)dialogNew.findViewById(R.id.imageView53);
            tType = (TextView) dialogNew.findViewById(R.id.textView133);
            tPrice = (TextView) dialogNew.findViewById(R.id.textView134);
            tDays = (TextView) dialogNew.findViewById(R.id.textView135);
            tMeals = (TextView) dialogNew.findViewById(R.id.textView138);

            tType.setText(t1.getText().toString());
            tPrice.setText(t10.getText().toString());
            // Third tile using t1 takes t8, t9, t10, which were bound to textViewb1 to b3.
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
                    SharedPreferences.Editor editor = sharedPreferences4.edit();
                    editor.putString("request", "yes");
                    editor.putString("type", tType.getText().toString() + "," + tDays.getText().toString() + "," + tMeals.getText().toString());
                    // 350 over 5 meals is 70 per meal.
                    editor.putString("price", "350");
                    editor.putString("days", "5");
                    editor.putString("meals", "5");
                    editor.commit();
                    Intent i=new Intent(getApplicationContext(),delivery.class);
                    startActivity(i);
                    Toast.makeText(BusinessTiffin.this,  "Booked Successfully", Toast.LENGTH_SHORT).show();
                    dialogNew.dismiss();
                }
            });
        }

        else if (v == r4) {
            final Dialog dialogNew = new Dialog(context);
            dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNew.setCancelable(false);
            dialogNew.show();
            dialogNew.setContentView(R.layout.student_confirm);
            final Button b1 = (Button) dialogNew.findViewById(R.id.button20);
            final ImageView iv1=(ImageView)dialogNew.findViewById(R.id.imageView53);
            tType = (TextView) dialogNew.findViewById(R.id.textView133);
            tPrice = (TextView) dialogNew.findViewById(R.id.textView134);
            tDays = (TextView) dialogNew.findViewById(R.id.textView135);
            tMeals = (TextView) dialogNew.findViewById(R.id.textView138);

            // First tile using t11; its run t12, t13, t14 maps to textViewb15, b17, b16.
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
                    SharedPreferences.Editor editor = sharedPreferences4.edit();
                    editor.putString("request", "yes");
                    editor.putString("type", tType.getText().toString() + "," + tDays.getText().toString() + "," + tMeals.getText().toString());
                    // Same literals as r1, so r1 and r4 save identical price, days and meals and
                    // differ only in the type string.
                    editor.putString("price", "1800");
                    editor.putString("days", "30");
                    editor.putString("meals", "30");
                    editor.commit();
                    Intent i=new Intent(getApplicationContext(),delivery.class);
                    startActivity(i);

                    Toast.makeText(BusinessTiffin.this,  "Booked Successfully", Toast.LENGTH_SHORT).show();
                    dialogNew.dismiss();
                }
            });
        }

        else if (v == r5) {
            final Dialog dialogNew = new Dialog(context);
            dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNew.setCancelable(false);
            dialogNew.show();
            dialogNew.setContentView(R.layout.student_confirm);
            final Button b1 = (Button) dialogNew.findViewById(R.id.button20);
            final ImageView iv1=(ImageView)dialogNew.findViewById(R.id.imageView53);
            tType = (TextView) dialogNew.findViewById(R.id.textView133);
            tPrice = (TextView) dialogNew.findViewById(R.id.textView134);
            tDays = (TextView) dialogNew.findViewById(R.id.textView135);
            tMeals = (TextView) dialogNew.findViewById(R.id.textView138);

            tType.setText(t11.getText().toString());
            tPrice.setText(t17.getText().toString());
            // Using t11: days t15, meals t16, price t17.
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
                    SharedPreferences.Editor editor = sharedPreferences4.edit();
                    editor.putString("request", "yes");
                    editor.putString("type", tType.getText().toString() + "," + tDays.getText().toString() + "," + tMeals.getText().toString());
                    // Same 975/15/15 as r2.
                    editor.putString("price", "975");
                    editor.putString("days", "15");
                    editor.putString("meals", "15");
                    editor.commit();
                    Intent i=new Intent(getApplicationContext(),delivery.class);
                    startActivity(i);
                    Toast.makeText(BusinessTiffin.this,  "Booked Successfully", Toast.LENGTH_SHORT).show();
                    dialogNew.dismiss();
                }
            });
        }

        else if (v == r6) {
            final Dialog dialogNew = new Dialog(context);
            dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNew.setCancelable(false);
            dialogNew.show();
            dialogNew.setContentView(R.layout.student_confirm);
            final Button b1 = (Button) dialogNew.findViewById(R.id.button20);
            final ImageView iv1=(ImageView)dialogNew.findViewById(R.id.imageView53);
            tType = (TextView) dialogNew.findViewById(R.id.textView133);
            tPrice = (TextView) dialogNew.findViewById(R.id.textView134);
            tDays = (TextView) dialogNew.findViewById(R.id.textView135);
            tMeals = (TextView) dialogNew.findViewById(R.id.textView138);

            tType.setText(t11.getText().toString());
            tPrice.setText(t20.getText().toString());
            // Last tile using t11, taking t18, t19, t20.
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
                    SharedPreferences.Editor editor = sharedPreferences4.edit();
                    editor.putString("request", "yes");
                    editor.putString("type", tType.getText().toString() + "," + tDays.getText().toString() + "," + tMeals.getText().toString());
                    // Same 350/5/5 as r3.
                    editor.putString("price", "350");
                    editor.putString("days", "5");
                    editor.putString("meals", "5");
                    editor.commit();
                    Intent i=new Intent(getApplicationContext(),delivery.class);
                    startActivity(i);
                    Toast.makeText(BusinessTiffin.this,  "Booked Successfully", Toast.LENGTH_SHORT).show();
                    dialogNew.dismiss();
                }
            });
        }

        else if (v == r7) {
            final Dialog dialogNew = new Dialog(context);
            dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNew.setCancelable(false);
            dialogNew.show();
            dialogNew.setContentView(R.layout.student_confirm);
            final Button b1 = (Button) dialogNew.findViewById(R.id.button20);
            final ImageView iv1=(ImageView)dialogNew.findViewById(R.id.imageView53);
            tType = (TextView) dialogNew.findViewById(R.id.textView133);
            tPrice = (TextView) dialogNew.findViewById(R.id.textView134);
            tDays = (TextView) dialogNew.findViewById(R.id.textView135);
            tMeals = (TextView) dialogNew.findViewById(R.id.textView138);

            tType.setText(t21.getText().toString());
            tPrice.setText(t24.getText().toString());
            // First tile using t21, with days t22, meals t23, price t24.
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
                    SharedPreferences.Editor editor = sharedPreferences4.edit();
                    editor.putString("request", "yes");
                    editor.putString("type", tType.getText().toString() + "," + tDays.getText().toString() + "," + tMeals.getText().toString());
                    // Meals are twice days here: 60 meals over 30 days is two a day, and 3600 over
                    // 60 is 60 per meal, the same rate as r1.
                    editor.putString("price", "3600");
                    editor.putString("days", "30");
                    editor.putString("meals", "60");
                    editor.commit();
                    Intent i=new Intent(getApplicationContext(),delivery.class);
                    startActivity(i);
                    Toast.makeText(BusinessTiffin.this,  "Booked Successfully", Toast.LENGTH_SHORT).show();
                    dialogNew.dismiss();
                }
            });
        }

        else if (v == r8) {
            final Dialog dialogNew = new Dialog(context);
            dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNew.setCancelable(false);
            dialogNew.show();
            dialogNew.setContentView(R.layout.student_confirm);
            final Button b1 = (Button) dialogNew.findViewById(R.id.button20);
            final ImageView iv1=(ImageView)dialogNew.findViewById(R.id.imageView53);
            tType = (TextView) dialogNew.findViewById(R.id.textView133);
            tPrice = (TextView) dialogNew.findViewById(R.id.textView134);
            tDays = (TextView) dialogNew.findViewById(R.id.textView135);
            tMeals = (TextView) dialogNew.findViewById(R.id.textView138);

            tType.setText(t21.getText().toString());
            tPrice.setText(t27.getText().toString());
            // Using t21: days t25, meals t26, price t27; t26 and t27 were bound to textViewb27 and
            // b26.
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
                    SharedPreferences.Editor editor = sharedPreferences4.edit();
                    editor.putString("request", "yes");
                    editor.putString("type", tType.getText().toString() + "," + tDays.getText().toString() + "," + tMeals.getText().toString());
                    // 1950 over 30 meals is 65 per meal, two meals on each of 15 days.
                    editor.putString("price", "1950");
                    editor.putString("days", "15");
                    editor.putString("meals", "30");
                    editor.commit();
                    Intent i=new Intent(getApplicationContext(),delivery.class);
                    startActivity(i);
                    Toast.makeText(BusinessTiffin.this,  "Booked Successfully", Toast.LENGTH_SHORT).show();
                    dialogNew.dismiss();
                }
            });
        }

        else if (v == r9) {
            final Dialog dialogNew = new Dialog(context);
            dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNew.setCancelable(false);
            dialogNew.show();
            dialogNew.setContentView(R.layout.student_confirm);
            final Button b1 = (Button) dialogNew.findViewById(R.id.button20);
            final ImageView iv1=(ImageView)dialogNew.findViewById(R.id.imageView53);
            tType = (TextView) dialogNew.findViewById(R.id.textView133);
            tPrice = (TextView) dialogNew.findViewById(R.id.textView134);
            tDays = (TextView) dialogNew.findViewById(R.id.textView135);
            tMeals = (TextView) dialogNew.findViewById(R.id.textView138);

            tType.setText(t21.getText().toString());
            tPrice.setText(t30.getText().toString());
            // Last tile: days t28, meals t29, price t30.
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
                    SharedPreferences.Editor editor = sharedPreferences4.edit();
                    editor.putString("request", "yes");
                    editor.putString("type", tType.getText().toString() + "," + tDays.getText().toString() + "," + tMeals.getText().toString());
                    // 700 over 10 meals is 70 per meal, two a day for 5 days, matching r3's
                    // per-meal rate.
                    editor.putString("price", "700");
                    editor.putString("days", "5");
                    editor.putString("meals", "10");
                    editor.commit();
                    Intent i=new Intent(getApplicationContext(),delivery.class);
                    startActivity(i);
                    Toast.makeText(BusinessTiffin.this,  "Booked Successfully", Toast.LENGTH_SHORT).show();
                    dialogNew.dismiss();
                }
            });
        }

    }
}
