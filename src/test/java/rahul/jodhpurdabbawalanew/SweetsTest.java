package rahul.jodhpurdabbawalanew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A category's menu items, their quantities and the cart total. */
public class SweetsTest extends AppCase {

    @Test
    public void itemsOfTheSavedCategoryAndAQuantityReachTheCart() throws Exception {
        phone();
        twoSweetsInBackendCart();
        assertEquals("Sweets", phone.text("textView52"));
        View row = phone.row("gridView2", 0);
        assertEquals("Gulab Jamun", text(row, R.id.cat_name_txt));
        assertEquals("Soft and syrupy", text(row, R.id.cat_tagline));
        assertEquals("Rs.60", text(row, R.id.price_txt));
        assertEquals("10%Off", text(row, R.id.offer_txt));
        assertEquals("2", text(row, R.id.cart_value_txt));
        phone.tap("continue_btn");
        assertEquals(cart_item.class, phone.screen().getClass());
        assertEquals("2", text(phone.row("gridView", 0), R.id.cart_value_txt));
    }

    @Test
    public void okRefusesACountBelowTheMinimum() throws Exception {
        phone().open(MainActivity.class).tap("sweets");
        phone.tap(phone.row("gridView2", 1).findViewById(R.id.plus_btn)).tap("plus_btn").tap("ok_txt");
        assertEquals("Please Add Minimum Quantity 2", phone.toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Total amt. Rs.0", phone.text("total_txt"));
    }

    @Test
    public void minusStopsAtTheMinimum() throws Exception {
        phone().open(MainActivity.class).tap("sweets");
        phone.tap(phone.row("gridView2", 1).findViewById(R.id.minus_btn)).tap("minus_btn");
        assertEquals("0", phone.text("cart_value_txt"));
        phone.tap("cancel_txt");
        phone.tap(phone.row("gridView2", 1).findViewById(R.id.plus_btn)).tap("plus_btn").tap("plus_btn").tap("plus_btn").tap("ok_txt");
        phone.tap(phone.row("gridView2", 1).findViewById(R.id.minus_btn)).tap("minus_btn").tap("minus_btn");
        assertEquals("2", phone.text("cart_value_txt"));
        phone.tap("ok_txt");
        assertEquals("Total amt. Rs.450", phone.text("total_txt"));
    }

    @Test
    public void menuWithTheServerDownSaysItIsNotOnline() throws Exception {
        phone();
        serverDown();
        phone.open(sweets.class);
        assertSaysServerNotOnline();
    }
}
