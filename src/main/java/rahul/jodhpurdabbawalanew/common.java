/*
 * Home menu screen: it applies the saved language before building its layout, clears the pending
 * student meal request, and routes each tile tap to another screen. Every tile, the phone text and
 * the back icon share one onClick, which tells them apart by comparing the clicked view with the
 * fields filled in onCreate. Login and register open only when AppStatus reports a connection;
 * otherwise a toast is shown and the screen stays. A floating button opens a WhatsApp chat, and
 * the system back key, like the back icon, returns to languageChoose.
 */
package rahul.jodhpurdabbawalanew;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

public class common extends Activity implements  View.OnClickListener{

    RelativeLayout login;
    RelativeLayout menu;
    RelativeLayout addons;
    RelativeLayout register;
    RelativeLayout mid,party,sweet,bakery;
    ImageView back;
    TextView call;
    String getPrefStatus,getPrefB;

    /**
     * Set when the activity object is built; only used after onCreate begins, when its resources
     * are ready.
     */
    Context context = this;
SharedPreferences sharedPreferences,sharedPreferences2,sharedPreferences3;


    boolean doubleBackToExitPressedOnce = false;
    private SharedPreferences saveLang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        saveLang = getSharedPreferences("language", MODE_PRIVATE);

        // An unset preference yields "", which falls through to the English branch.
        String language = saveLang.getString("language","");

        // Only the exact value "hi" selects Hindi; every other value selects English.
        // Locale.setDefault also changes the process-wide default locale.
        if(language.toString().equals("hi")){

            String languageToLoad  = "hi"; // your language
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;

            // Updating the resource configuration must come before setContentView, so the layout's
            // strings are inflated in the chosen language.
            context.getResources().updateConfiguration( config, context.getResources().getDisplayMetrics());
        }
        else
        {

            String languageToLoad  = "en"; // your language
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;

            context.getResources().updateConfiguration( config, context.getResources().getDisplayMetrics());

        }



        setContentView(R.layout.activity_allusers);


        sharedPreferences = getSharedPreferences("userLoggedIn",MODE_PRIVATE);
        getPrefStatus = sharedPreferences.getString("loggedIn", null);


        FloatingActionButton myFab = findViewById(R.id.fabb);
        myFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Targets WhatsApp's conversation screen directly; startActivity throws
                // ActivityNotFoundException when that component is not installed.
                Intent sendIntent = new Intent("android.intent.action.MAIN");
                sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                // The jid is the digits of the number followed by the WhatsApp server suffix.
                sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators("911234567890") + "@s.whatsapp.net");//phone number without "+" prefix

                startActivity(sendIntent);

            }
        });


        sharedPreferences2 = getSharedPreferences("userDetailsLogin",MODE_PRIVATE);
        getPrefB = sharedPreferences2 .getString("mobile", null);


        sharedPreferences3= getSharedPreferences("studentMeal",MODE_PRIVATE);

        SharedPreferences.Editor editor2 = sharedPreferences3.edit();

        // Putting null removes the key, so each visit to this screen starts with no stored meal
        // request; commit writes it at once.
        editor2.putString("request" , null );
        editor2.commit();

        // These lookups must follow setContentView, and onClick compares against these exact view
        // objects.
        menu = (RelativeLayout)findViewById(R.id.relativeLayout16);
        addons = (RelativeLayout)findViewById(R.id.relativeLayout12);
        login = (RelativeLayout)findViewById(R.id.relativeLayout14);
        register = (RelativeLayout)findViewById(R.id.relativeLayout15);
        mid = (RelativeLayout)findViewById(R.id.relativeLayout19);
        party = (RelativeLayout)findViewById(R.id.relativeLayout18);
        sweet = (RelativeLayout)findViewById(R.id.relativeLayout29);
        bakery = (RelativeLayout)findViewById(R.id.relativeLayout30);


        back = (ImageView)findViewById(R.id.imageView29);

        call = (TextView)findViewById(R.id.textView43);
        call.setOnClickListener(this);
        menu.setOnClickListener(this);
        addons.setOnClickListener(this);
        login.setOnClickListener(this);
        register.setOnClickListener(this);
        back.setOnClickListener(this);
        mid.setOnClickListener(this);
        party.setOnClickListener(this);
        sweet.setOnClickListener(this);
        bakery.setOnClickListener(this);



        TextView heading= (TextView)findViewById(R.id.textView42);
        // Same view as call, so the number gets both the click handler and the font.
        TextView phone = (TextView)findViewById(R.id.textView43);

        // Loads a custom font from the app's assets for the heading and phone number.
        Typeface tf = Typeface.createFromAsset(getAssets(), "Fonts/font.otf");

        heading.setTypeface(tf);
        phone.setTypeface(tf);




    }

    /**
     * Replaces default back handling: it opens languageChoose and closes this screen.
     */
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(),languageChoose.class);
        startActivity(i);
        finish();
    }

    public void onClick(View v) {


        // Only the menu tile leaves this screen running, so back from MainActivity returns here;
        // the other destinations finish it.
        if(v == menu){
            Intent i = new Intent(getApplicationContext(),MainActivity.class);
            startActivity(i);
        }
        else if(v == addons){
            Intent i = new Intent(getApplicationContext(),addons.class);
            startActivity(i);
            finish();
        }

        else if(v == login){

            // Online status comes from AppStatus; when offline the user stays here with a toast.
            if (AppStatus.getInstance(this).isOnline()) {


                Intent i = new Intent(getApplicationContext(),loginPage.class);
                startActivity(i);
                finish();
            }
            else {
                Toast.makeText(this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();

            }

        }
        else if(v == register){

            if (AppStatus.getInstance(this.getApplicationContext()).isOnline()) {


                Intent i = new Intent(getApplicationContext(),register.class);
                startActivity(i);
                finish();

            }
            else {
                Toast.makeText(getApplicationContext(), "Please check your Internet Connection", Toast.LENGTH_SHORT).show();

            }


        }
        else if (v == call){
            // ACTION_DIAL only fills the number into the dialer, so no call permission is needed.
            Intent i = new Intent(Intent.ACTION_DIAL);
            i.setData(Uri.parse("tel:+911234567890"));
            startActivity(i);
        }

        else if (v == back){
            Intent i = new Intent(getApplicationContext(),languageChoose.class);
            startActivity(i);
            finish();
        }

        else if (v == mid){
            Intent i = new Intent(getApplicationContext(),bakery.class);
            startActivity(i);
            finish();
        }

        else if (v == party){
            Intent i = new Intent(getApplicationContext(),midNight.class);
            startActivity(i);
            finish();
        }
        else if (v == sweet){
            Intent i = new Intent(getApplicationContext(),sweets.class);
            startActivity(i);
            finish();
        }
        else if (v == bakery){
            Intent i = new Intent(getApplicationContext(),partyBooking.class);
            startActivity(i);
            finish();
        }



    }



}
