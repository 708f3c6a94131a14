/*
 * Both buttons share saveLanguage, which stores a code under the key "language", opens common and
 * finishes, so back from common does not return here.
 */
package rahul.jodhpurdabbawalanew;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * First screen: English or Hindi. The choice is saved in the "language" preferences, which common
 * reads to set the locale, then common opens.
 */
public class languageChoose extends Activity {
    Button english, hindi;
    SharedPreferences saveLang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_choose);

        // Opened once in onCreate and reused by saveLanguage.
        saveLang = getSharedPreferences("language", MODE_PRIVATE);

        english = (Button) findViewById(R.id.english);
        hindi = (Button) findViewById(R.id.hindi);
        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveLanguage("en");
            }
        });
        hindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveLanguage("hi");
            }
        });
    }

    /**
     * Takes a language code, "en" or "hi" from the buttons; any string is stored as given, with no
     * check.
     */
    public void saveLanguage(String language) {
        SharedPreferences.Editor editor = saveLang.edit();
        editor.putString("language", language);
        // commit writes synchronously, so the choice is stored before common starts and reads it.
        editor.commit();

        Intent i = new Intent(getApplicationContext(), common.class);
        startActivity(i);
        finish();
    }
}
