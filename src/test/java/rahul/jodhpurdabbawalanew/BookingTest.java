/*
 * Checks the menu tiles and the three plan screens. The menu test taps each tile from a freshly
 * opened menu, compares the next entry in the opened list with the expected class, then checks the
 * sweets category left in preferences. The plan tests tap a row, read the dialog text and confirm
 * with button20, then check what was written to that screen's own preferences file.
 */
package rahul.jodhpurdabbawalanew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.SharedPreferences;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The menu and the student meal, business tiffin and breakfast bookings. */
public class BookingTest extends AppCase {

    @Test
    public void menuOpensEachScreenAndSavesTheSweetsCategory() throws Exception {
        phone();
        Object[][] tiles = {
            {"student_meal", studentMeal.class}, {"business_tiffin", BusinessTiffin.class},
            {"breakfast", Breakfast.class}, {"tiffin_categories", Tifin_Category.class},
            {"sweets", sweets.class}, {"cart", cart_item.class}};
        for (Object[] tile : tiles) {
            // Records how many screens were opened before the tap, so opened.get(n) is exactly the
            // screen the tile started.
            int n = phone.open(MainActivity.class).opened.size();
            phone.tap((String) tile[0]);
            assertEquals(tile[1], phone.opened.get(n));
        }
        // Only the sweets tile writes these values, so they are checked once, after the loop.
        assertEquals("1", prefs("JodhpurDabbawala").getString("Cat_ID", null));
        assertEquals("Sweets", prefs("JodhpurDabbawala").getString("Cat_name", null));
    }

    @Test
    public void studentMealRowIsConfirmedAndOpensDelivery() throws Exception {
        phone().open(studentMeal.class).tap("r8");
        assertEquals("Student Double Meal", phone.text("textView133"));
        assertEquals("15 Days", phone.text("textView135"));
        assertEquals("30 Meals", phone.text("textView138"));
        assertEquals("Rs. 1500", phone.text("textView134"));
        phone.tap("button20");
        SharedPreferences booking = prefs("studentMeal");
        assertEquals("yes", booking.getString("request", null));
        // The type joins name, days and meals with commas, while price, days and meals are stored
        // as bare numbers without their labels: "Rs. 1500" becomes "1500".
        assertEquals("Student Double Meal,15 Days,30 Meals", booking.getString("type", null));
        assertEquals("1500", booking.getString("price", null));
        assertEquals("15", booking.getString("days", null));
        assertEquals("30", booking.getString("meals", null));
        assertEquals(delivery.class, phone.screen().getClass());
    }

    @Test
    public void closingTheDialogSavesNothing() throws Exception {
        // Opens the dialog for row r1b1 and taps its close image instead of confirming.
        phone().open(BusinessTiffin.class).tap("r1b1").tap("imageView53");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No request key means nothing was booked.
        assertNull(prefs("businessMeal").getString("request", null));
        assertEquals(BusinessTiffin.class, phone.screen().getClass());
    }

    /** Every row's dialog shows the days, meals and price that its branch stores. */
    @Test
    public void everyRowStoresTheFiguresItShows() throws Exception {
        phone();
        Object[][] screens = {
            {studentMeal.class, "studentMeal", new String[] {"r1", "r2", "r3", "r4", "r5", "r6", "r7", "r8", "r9"}},
            {BusinessTiffin.class, "businessMeal", new String[] {"r1b1", "r2b2", "r3b3", "r4b4", "r5b5", "r6b6", "r7b7", "r8b8", "r9b9"}},
            {Breakfast.class, "breakfastMeal", new String[] {"r1b", "r2b", "r3b"}}};
        for (Object[] screen : screens) {
            for (String row : (String[]) screen[2]) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) screen[0];
                phone.open(cls).tap(row);
                // For example, row r8 on the student screen shows 15 Days/30 Meals/Rs. 1500, and
                // the stored days, meals and price must rebuild that same string.
                String shown = phone.text("textView135") + "/" + phone.text("textView138") + "/" + phone.text("textView134");
                phone.tap("button20");
                SharedPreferences booking = prefs((String) screen[1]);
                assertEquals(row, booking.getString("days", null) + " Days/" + booking.getString("meals", null) + " Meals/Rs. "
                        + booking.getString("price", null), shown);
            }
        }
    }
}
