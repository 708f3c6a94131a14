/*
 * Activity that shows the activity_allusers layout and sets up no data or listeners of its own.
 */
package rahul.jodhpurdabbawalanew;

import android.app.Activity;
import android.os.Bundle;

public class Menu_Items extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allusers);
    }
}
