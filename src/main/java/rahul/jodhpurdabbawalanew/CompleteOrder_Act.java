/*
 * Final screen after an order: the menu button and the back key both go through onBackPressed,
 * which opens MainActivity and finishes this screen.
 */
package rahul.jodhpurdabbawalanew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Says the order is complete; its button and back open the menu.
 */
public class CompleteOrder_Act extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_order);

        Button menuButton = (Button) findViewById(R.id.menu_btn);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same path as the back key.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);
        // Finishing drops this screen, so back from the menu cannot return to it.
        finish();
    }
}
