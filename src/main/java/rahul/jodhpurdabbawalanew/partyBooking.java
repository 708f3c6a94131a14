/*
 * Collects the date, guest count and mobile. The book button copies all three into fields and
 * sends only when none is empty; otherwise it shows a toast. sendBooking posts them as the form
 * fields date, guests and mobile through Volley and shows the server's reply as a long toast,
 * whatever it says. Back goes to common and finishes this screen.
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
 * Books a party: date, number of guests and mobile go to partyBooking.php, and the reply is
 * shown.
 */
public class partyBooking extends Activity {
    EditText dateField, guestsField, mobileField;
    Button bookButton;
    /**
     * Set on click and read later by getParams, so they must be filled before sendBooking runs.
     */
    String date, guests, mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_booking);

        dateField = (EditText) findViewById(R.id.date);
        guestsField = (EditText) findViewById(R.id.guests);
        mobileField = (EditText) findViewById(R.id.mobile);
        bookButton = (Button) findViewById(R.id.book_btn);
        bookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date = dateField.getText().toString();
                guests = guestsField.getText().toString();
                mobile = mobileField.getText().toString();
                // Each field is compared with the exact empty string. Date and guest count are not
                // parsed, so text such as "tomorrow" or "ten" is sent as typed.
                if (!date.equals("") && !guests.equals("") && !mobile.equals("")) {
                    sendBooking();
                } else {
                    Toast.makeText(partyBooking.this, "All fields required", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Uses a new request queue for each booking; tapping again sends another booking with the
     * current values.
     */
    public void sendBooking() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Domain_Name.DOMAIN_URL + "partyBooking.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The reply is shown as it is, and the screen stays open after booking.
                        Toast.makeText(partyBooking.this, response, Toast.LENGTH_LONG).show();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            // Runs when Volley builds the body, using the values held at that moment.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("date", date);
                params.put("guests", guests);
                params.put("mobile", mobile);
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), common.class);
        startActivity(i);
        finish();
    }
}
