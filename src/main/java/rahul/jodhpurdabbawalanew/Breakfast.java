/*
 * Lists three breakfast plans as tappable cards, each tied to its own set of text views. A tap
 * opens a confirmation dialog filled from that card's texts. Confirming stores the chosen plan in
 * the "breakfastMeal" preferences with commit(), then opens the delivery screen. Back goes to
 * MainActivity and closes this screen.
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

public class Breakfast extends AppCompatActivity implements View.OnClickListener {

    /**
     * Context handed to each Dialog; the activity itself, so dialogs are attached to this screen's
     * window.
     */
    private Context context = this;
    View parentView;
    RelativeLayout r1, r2,r3;
    /**
     * Preferences file that holds the one current breakfast booking; each confirm overwrites the
     * same keys, so only the last plan chosen is kept.
     */
    SharedPreferences sharedPreferences5;
    /**
     * t1 holds the type text shared by all plans; t2 to t10 hold days, meals and price for the
     * three cards, three per card. tType, tPrice, tDays and tMeals are repointed to the views of
     * whichever dialog was opened last.
     */
    TextView t1,t2,t3,t4,t5,t6,t7,t8,t9,t10,tType,tPrice,tDays,tMeals;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breakfast);
        parentView = findViewById(R.id.activity_student_meal);

        // Opened before any click can happen, so the confirm handlers can always call edit() on
        // it.
        sharedPreferences5=getSharedPreferences("breakfastMeal",MODE_PRIVATE);

        r1 = (RelativeLayout) findViewById(R.id.r1b);
        r2 = (RelativeLayout) findViewById(R.id.r2b);
        r3 = (RelativeLayout) findViewById(R.id.r3b);
        // All three cards share this activity as listener; onClick tells them apart by comparing
        // the clicked view with r1, r2 and r3.
        r1.setOnClickListener(this);
        r2.setOnClickListener(this);
        r3.setOnClickListener(this);
        t1=(TextView)findViewById(R.id.textView98b);
        t2=(TextView)findViewById(R.id.textView101b);
        t3=(TextView)findViewById(R.id.textView113b);
        t4=(TextView)findViewById(R.id.textView119b);
        t5=(TextView)findViewById(R.id.textView102b);
        t6=(TextView)findViewById(R.id.textView120b);
        t7=(TextView)findViewById(R.id.textView112b);
        t8=(TextView)findViewById(R.id.textView103b);
        t9=(TextView)findViewById(R.id.textView121b);
        t10=(TextView)findViewById(R.id.textView111b);
    }

    @Override
    public void onClick(View v) {
        // Each branch repeats the same dialog setup and differs only in which card texts it copies
        // and which fixed price, days and meals it saves.
        if(v==r1){
            Dialog dialogNew = new Dialog(context);
            dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back presses and outside touches do not close the dialog, so only the close image or
            // the confirm button dismisses it.
            dialogNew.setCancelable(false);
            dialogNew.show();
            // Dialog.findViewById searches the dialog's content, so the lookups below must come
            // after setContentView or they return null.
            dialogNew.setContentView(R.layout.student_confirm);
            Button b1 = (Button) dialogNew.findViewById(R.id.button20);
            ImageView iv1 = (ImageView) dialogNew.findViewById(R.id.imageView53);

            tType=(TextView)dialogNew.findViewById(R.id.textView133);
            tPrice=(TextView)dialogNew.findViewById(R.id.textView134);
            tDays=(TextView)dialogNew.findViewById(R.id.textView135);
            tMeals=(TextView)dialogNew.findViewById(R.id.textView138);
            // The dialog shows the card's own texts; for r1 the price comes from t4, the days from
            // t2 and the meals from t3.
            tType.setText(t1.getText().toString());
            tPrice.setText(t4.getText().toString());
            tDays.setText(t2.getText().toString());
            tMeals.setText(t3.getText().toString());

            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cancel
                    dialogNew.dismiss();
                }
            });
            b1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences.Editor editor=sharedPreferences5.edit();
                    editor.putString("request","yes");
                    // The three texts are joined with commas, so dialog texts "A", "B" and "C" are
                    // stored as "A,B,C".
                    editor.putString("type",tType.getText().toString()+","+tDays.getText().toString()+","+tMeals.getText().toString());
                    // Price, days and meals are saved as fixed strings for this plan rather than
                    // read from the dialog's text views; for r1 they are 1500, 30 and 30.
                    editor.putString("price","1500");
                    editor.putString("days","30");
                    editor.putString("meals","30");
                    // commit() writes to disk synchronously before delivery starts, so that screen
                    // can read the new values as soon as it opens.
                    editor.commit();
                    Intent i  = new Intent(getApplicationContext(),delivery.class);
                    startActivity(i);
                    Toast.makeText(Breakfast.this,"Booked Successfully",Toast.LENGTH_SHORT).show();
                    // Dismissed after the next screen is started; the toast is shown from this
                    // activity's context.
                    dialogNew.dismiss();
                }
            });
        }else if(v==r2){
            Dialog dialogNew = new Dialog(context);
            dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNew.setCancelable(false);
            dialogNew.show();
            dialogNew.setContentView(R.layout.student_confirm);
            Button b1 = (Button) dialogNew.findViewById(R.id.button20);
            ImageView iv1 = (ImageView) dialogNew.findViewById(R.id.imageView53);

            tType=(TextView)dialogNew.findViewById(R.id.textView133);
            tPrice=(TextView)dialogNew.findViewById(R.id.textView134);
            tDays=(TextView)dialogNew.findViewById(R.id.textView135);
            tMeals=(TextView)dialogNew.findViewById(R.id.textView138);
            tType.setText(t1.getText().toString());
            // Second card: the price comes from t7, the days from t5 and the meals from t6, while
            // the type still comes from t1.
            tPrice.setText(t7.getText().toString());
            tDays.setText(t5.getText().toString());
            tMeals.setText(t6.getText().toString());

            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cancel
                    dialogNew.dismiss();
                }
            });
            b1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences.Editor editor=sharedPreferences5.edit();
                    editor.putString("request","yes");
                    editor.putString("type",tType.getText().toString()+","+tDays.getText().toString()+","+tMeals.getText().toString());
                    // Fixed values saved for the second plan are 825, 15 and 15.
                    editor.putString("price","825");
                    editor.putString("days","15");
                    editor.putString("meals","15");
                    editor.commit();
                    Intent i  = new Intent(getApplicationContext(),delivery.class);
                    startActivity(i);
                    Toast.makeText(Breakfast.this,"Booked Successfully",Toast.LENGTH_SHORT).show();
                    dialogNew.dismiss();
                }
            });
        }else if(v==r3){
            Dialog dialogNew = new Dialog(context);
            dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNew.setCancelable(false);
            dialogNew.show();
            dialogNew.setContentView(R.layout.student_confirm);
            Button b1 = (Button) dialogNew.findViewById(R.id.button20);
            ImageView iv1 = (ImageView) dialogNew.findViewById(R.id.imageView53);

            tType=(TextView)dialogNew.findViewById(R.id.textView133);
            tPrice=(TextView)dialogNew.findViewById(R.id.textView134);
            tDays=(TextView)dialogNew.findViewById(R.id.textView135);
            tMeals=(TextView)dialogNew.findViewById(R.id.textView138);
            tType.setText(t1.getText().toString());
            // Third card: the price comes from t10, the days from t8 and the meals from t9.
            tPrice.setText(t10.getText().toString());
            tDays.setText(t8.getText().toString());
            tMeals.setText(t9.getText().toString());
            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cancel
                    dialogNew.dismiss();
                }
            });
            b1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences.Editor editor=sharedPreferences5.edit();
                    editor.putString("request","yes");
                    editor.putString("type",tType.getText().toString()+","+tDays.getText().toString()+","+tMeals.getText().toString());
                    // Fixed values saved for the third plan are 300, 5 and 5.
                    editor.putString("price","300");
                    editor.putString("days","5");
                    editor.putString("meals","5");
                    editor.commit();
                    Intent i  = new Intent(getApplicationContext(),delivery.class);
                    startActivity(i);
                    Toast.makeText(Breakfast.this,"Booked Successfully",Toast.LENGTH_SHORT).show();
                    dialogNew.dismiss();
                }
            });
        }
    }
    @Override
    public void onBackPressed() {
        // Back starts MainActivity explicitly instead of returning to whatever screen opened this
        // one.
        Intent i = new Intent(getApplicationContext(),MainActivity.class);
        startActivity(i);
        // finish() removes this screen, so it does not stay in the back stack under MainActivity.
        finish();

    }

}
