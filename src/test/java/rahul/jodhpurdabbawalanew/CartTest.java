/*
 * Covers the local SQLite cart that the addons, bakery and midnight screens fill, and the cart
 * screen that shows it next to the backend cart. The add tests tap a grid item by position, then
 * check the toast, the rows that localCart reads back and that the cart screen opens next. The
 * cart-screen tests first put two sweets in the backend cart through the AppCase helper, then
 * check totals, quantity changes, clearing, continuing, deleting and the routes back.
 */
package rahul.jodhpurdabbawalanew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Dishes into the local cart, and the cart screen. */
public class CartTest extends AppCase {

    @Test
    public void addOnIsAddedOnceAndOpensTheCart() throws Exception {
        // Item 13 of the add-on grid is expected to be the butter chapati; adding it a second time
        // shows "Already Exist" and still leaves one row at quantity 1.
        phone().open(addons.class).item("gridView2", 13);
        assertTrue(ShadowToast.showedToast("Added to cart"));
        assertEquals(cart_item.class, phone.opened.get(1));
        phone.open(addons.class).item("gridView2", 13);
        assertTrue(ShadowToast.showedToast("Already Exist"));
        assertEquals(Arrays.asList("BUTTER CHAPATI 1"), localCart());
    }

    @Test
    public void bakeryDishIsAddedToTheCart() throws Exception {
        phone().open(bakery.class).item("gridView2", 2);
        assertEquals(Arrays.asList("CAKE 1"), localCart());
        assertEquals(cart_item.class, phone.opened.get(1));
    }

    @Test
    public void midNightDishIsAddedOnce() throws Exception {
        phone().open(midNight.class).item("gvmn", 16);
        phone.open(midNight.class).item("gvmn", 16);
        assertTrue(ShadowToast.showedToast("Already Exist"));
        assertEquals(Arrays.asList("DAL TADKA 1"), localCart());
        assertEquals(cart_item.class, phone.opened.get(1));
    }

    @Test
    public void localRowsShowLineAndCartTotalsAndMoreAndLessChangeThem() throws Exception {
        phone();
        twoSweetsInBackendCart();
        // After the two image taps, the local grid holds two rows.
        phone.open(cart_item.class).tap("imageView19").tap("imageView22");
        assertEquals(2, ((GridView) phone.view("addonsLst")).getCount());
        View biryani = phone.row("addonsLst", 0);
        assertEquals("VEG BIRYANI", text(biryani, R.id.textView23));
        assertEquals("150", text(biryani, R.id.textView26));
        assertEquals("110", text(phone.row("addonsLst", 1), R.id.textView26));
        // The cart total of 260 is the sum of the two line totals, 150 + 110; the 120 of backend
        // sweets is not part of it.
        assertEquals("260", phone.text("textView33"));

        phone.tap(biryani.findViewById(R.id.imageView14));
        assertEquals("2", text(phone.row("addonsLst", 0), R.id.textView24));
        assertEquals("300", text(phone.row("addonsLst", 0), R.id.textView26));
        // More on the biryani raises its quantity to 2 and its line to 2 × 150 = 300, so the total
        // becomes 300 + 110 = 410.
        assertEquals("410", phone.text("textView33"));

        phone.tap(phone.row("addonsLst", 1).findViewById(R.id.imageView13));
        phone.tap(phone.row("addonsLst", 0).findViewById(R.id.imageView13));
        assertEquals(Arrays.asList("VEG BIRYANI 1", "MIX FRUIT RAITA 1"), localCart());
        // Less on the raita, already at 1, leaves it at 1, and less on the biryani takes it from 2
        // to 1, so the total returns to 150 + 110 = 260.
        assertEquals("260", phone.text("textView33"));
    }

    @Test
    public void continueSavesTheTotalAndOpensDelivery() throws Exception {
        phone();
        twoSweetsInBackendCart();
        save("jdp", "tifinsubID", "202");
        phone.open(cart_item.class).tap("imageView60").tap("button7");
        assertEquals(delivery.class, phone.screen().getClass());
        // The saved total is 100, and the 120 of backend sweets is not included in it.
        assertEquals("100", prefs("cartTotal").getString("total", null));
        // Continuing also sets the saved tiffin id to an empty string.
        assertEquals("", prefs("jdp").getString("tifinsubID", null));
    }

    @Test
    public void clearEmptiesTheLocalAndBackendCartsAndContinueIsRefused() throws Exception {
        phone();
        twoSweetsInBackendCart();
        // Taps imageView63jd7, then clicks textView65, which empties both carts, as the checks
        // below show.
        phone.open(cart_item.class).tap("imageView63jd7").view("textView65").performClick();
        assertEquals(Arrays.asList(), localCart());
        assertEquals(View.INVISIBLE, phone.view("addonsLst").getVisibility());
        assertEquals(View.VISIBLE, phone.view("cartEmpty").getVisibility());
        assertEquals("0", phone.text("textView33"));
        phone.tap("button7");
        assertTrue(ShadowToast.showedToast("Please add some items to your cart."));
        // With nothing in the cart, continue shows the warning and the menu ends up on top.
        assertEquals(MainActivity.class, phone.screen().getClass());
        phone.open(cart_item.class);
        // Reopening the cart finds the backend cart empty as well.
        assertEquals("No Data Found", phone.toast());
    }

    @Test
    public void backendCartRowsAreUpdatedAndDeleted() throws Exception {
        phone();
        twoSweetsInBackendCart();
        phone.open(cart_item.class);
        View row = phone.row("gridView", 0);
        assertEquals("Gulab Jamun", text(row, R.id.cat_name_txt));
        assertEquals("2", text(row, R.id.cart_value_txt));
        assertEquals("Rs.60", text(row, R.id.price_txt));
        // The dialog ends at quantity 4, so the total is 4 × 60 = 240.
        phone.tap(row.findViewById(R.id.minus_btn)).tap("plus_btn").tap("plus_btn").tap("ok_txt");
        assertEquals("Total amt. Rs.240", phone.text("total_txt"));
        assertEquals("4", text(phone.row("gridView", 0), R.id.cart_value_txt));

        phone.tap(phone.row("gridView", 0).findViewById(R.id.delete_btn));
        // Deleting the only backend row leaves no data, so the screen falls back to the menu.
        assertTrue(ShadowToast.showedToast("No Data Found"));
        assertEquals(MainActivity.class, phone.screen().getClass());
    }

    @Test
    public void emptyBackendCartLeadsToTheMenu() throws Exception {
        phone().open(cart_item.class);
        // A fresh backend starts with an empty cart, which sends the user to the menu.
        assertEquals("No Data Found", phone.toast());
        assertEquals(MainActivity.class, phone.screen().getClass());
    }

    @Test
    public void cartWithTheServerDownSaysItIsNotOnline() throws Exception {
        phone();
        serverDown();
        phone.open(cart_item.class);
        assertSaysServerNotOnline();
    }

    @Test
    public void backOpensSweetsAndShopOpensTheMenu() throws Exception {
        phone();
        twoSweetsInBackendCart();
        phone.open(cart_item.class).back();
        assertEquals(sweets.class, phone.screen().getClass());
        phone.open(cart_item.class).tap("button12");
        assertEquals(MainActivity.class, phone.screen().getClass());
    }
}
