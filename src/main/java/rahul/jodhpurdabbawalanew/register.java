/*
 * The button copies both fields into mobileNumber and passwordValue, refuses when either is empty,
 * and otherwise posts them as the form fields mobile and password. The reply decides what happens
 * next: any text containing "success" stores both values in userDetailsLogin and replaces this
 * screen with loginPage, and any other text is toasted while the form stays. The stored values are
 * the fields copied at click time, so the pair that is saved is the same pair that was sent.
 */
package rahul.jodhpurdabbawalanew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers a mobile and password with register.php. On success they are saved where loginPage
 * pre-fills from, and loginPage opens; any other reply is shown as it is.
 */
public class register extends Activity {
    EditText mobileField, passwordField;
    Button registerButton;
    String mobileNumber, passwordValue;
    /**
     * Opened in onCreate and written only after a successful reply.
     */
    SharedPreferences userDetailsPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        userDetailsPrefs = getSharedPreferences("userDetailsLogin", Context.MODE_PRIVATE);

        mobileField = (EditText) findViewById(R.id.mobile);
        passwordField = (EditText) findViewById(R.id.password);
        registerButton = (Button) findViewById(R.id.register_btn);
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileNumber = mobileField.getText().toString();
                passwordValue = passwordField.getText().toString();
                // Both must differ from the exact empty string; the mobile number's format is not
                // checked here.
                if (!mobileNumber.equals("") && !passwordValue.equals("")) {
                    sendRegisterRequest();
                } else {
                    Toast.makeText(register.this, "Both field required", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void sendRegisterRequest() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Domain_Name.DOMAIN_URL + "register.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A substring test: a reply containing "success" anywhere, for example
                        // inside a longer message, counts as success.
                        if (response.contains("success")) {
                            SharedPreferences.Editor editor = userDetailsPrefs.edit();
                            editor.putString("mobile", mobileNumber);
                            editor.putString("password", passwordValue);
                            // commit finishes the write before loginPage starts and reads the
                            // pair.
                            editor.commit();

                            Intent i = new Intent(getApplicationContext(), loginPage.class);
                            startActivity(i);
                            // Finishing means back from login does not return to the form.
                            finish();
                        } else {
                            // Other replies, such as one about a duplicate registration, are shown
                            // as text and the user stays here to try again.
                            Toast.makeText(register.this, response, Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("mobile", mobileNumber);
                params.put("password", passwordValue);
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
}
