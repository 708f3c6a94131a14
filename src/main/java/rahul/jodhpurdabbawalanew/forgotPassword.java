/*
 * Checks that the mobile field is not empty, then posts it through Volley as the single form field
 * "mobile" and toasts whatever text the server returns. The click copies the field value into
 * mobileNumber, and Volley reads it back later when it builds the body, so the click handler must
 * run before sendRequest. Back always leads to loginPage and replaces this screen.
 */
package rahul.jodhpurdabbawalanew;

import android.app.Activity;
import android.content.Intent;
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
 * Sends the mobile number to forgotPassword.php and shows the reply.
 */
public class forgotPassword extends Activity {
    EditText mobileField;
    Button submitButton;
    /**
     * Shared between the click handler and getParams; it holds the value from the latest click.
     */
    String mobileNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        mobileField = (EditText) findViewById(R.id.mobile);
        submitButton = (Button) findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileNumber = mobileField.getText().toString();
                // The exact empty string is the only refused value; the number's format is not
                // checked here.
                if (!mobileNumber.equals("")) {
                    sendRequest();
                } else {
                    Toast.makeText(forgotPassword.this, "Mobile number required", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Creates a new request queue for every request. The whole server reply is shown as a long
     * toast, so its wording is what the user reads.
     */
    public void sendRequest() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Domain_Name.DOMAIN_URL + "forgotPassword.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Toast.makeText(forgotPassword.this, response, Toast.LENGTH_LONG).show();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            // Volley calls this when it sends the request, so it sees mobileNumber as it stands at
            // that moment.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("mobile", mobileNumber);
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), loginPage.class);
        startActivity(i);
        finish();
    }
}
