package rahul.jodhpurdabbawalanew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;
import device.Phone;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app on the phone stand-in, with the backend stand-in; one fresh backend a test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    Phone phone;

    @After
    public void stopBackend() {
        if (phone != null) {
            phone.stop();
        }
    }

    Phone phone() throws Exception {
        phone = Phone.startWithoutScreen();
        return phone;
    }

    /** Points the app's requests, its login and its confirmation at a port where nothing answers. */
    static void serverDown() {
        Domain_Name.DOMAIN_URL = "http://127.0.0.1:1/app/";
        Domain_Name.LOGIN_URL = "http://127.0.0.1:1/jd/login.php";
        Domain_Name.CONFIRM_URL = "http://127.0.0.1:1/jd/confirmOrder.php";
    }

    /** The screen says the server is not online, and its progress dialog no longer blocks it. */
    static void assertSaysServerNotOnline() {
        assertEquals("Server Not Online", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    static void save(String name, String key, String value) {
        prefs(name).edit().putString(key, value).commit();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Rows of the local cart table as "class qty". */
    static List<String> localCart() {
        List<String> rows = new ArrayList<>();
        try (SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("test11.db", 0, null);
                Cursor c = db.rawQuery("SELECT class, qty FROM cart", null)) {
            while (c.moveToNext()) {
                rows.add(c.getString(0) + " " + c.getString(1));
            }
        }
        return rows;
    }

    /** Puts two Gulab Jamun (60 each) in the backend cart, as the sweets screen does. */
    void twoSweetsInBackendCart() {
        phone.open(MainActivity.class).tap("sweets");
        phone.tap(phone.row("gridView2", 0).findViewById(R.id.plus_btn)).tap("plus_btn").tap("plus_btn").tap("ok_txt");
        assertEquals("Total amt. Rs.120", phone.text("total_txt"));
    }
}
