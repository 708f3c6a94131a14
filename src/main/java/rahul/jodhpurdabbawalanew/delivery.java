/*
 * Continue is the only action. An empty field keeps the user here with a toast; any other text,
 * even spaces, is stored and this screen is replaced by orderSummary.
 */
package rahul.jodhpurdabbawalanew;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Takes the delivery address, saves it in the "deliveryAddressDetails" preferences, where
 * orderSummary reads it, and opens orderSummary.
 */
public class delivery extends AppCompatActivity {
    /**
     * The field is read on each click rather than at creation, so later edits are used.
     */
    EditText addressField;
    Button continueButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery);

        addressField = (EditText) findViewById(R.id.address);
        continueButton = (Button) findViewById(R.id.continue_btn);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = addressField.getText().toString();
                // Only the exact empty string is refused; input made only of whitespace passes.
                if (address.equals("")) {
                    Toast.makeText(delivery.this, "Please enter your delivery address", Toast.LENGTH_SHORT).show();
                } else {
                    SharedPreferences sharedpreferences = getSharedPreferences("deliveryAddressDetails", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("address", address);
                    // commit is synchronous, so the address is written before orderSummary reads
                    // it.
                    editor.commit();

                    Intent i = new Intent(getApplicationContext(), orderSummary.class);
                    startActivity(i);
                    // Finishing means back from the summary skips this form.
                    finish();
                }
            }
        });
    }
}
