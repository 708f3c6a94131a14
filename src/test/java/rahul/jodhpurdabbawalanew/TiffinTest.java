package rahul.jodhpurdabbawalanew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import org.junit.Test;

/** Tiffin categories from the backend, and a plan of one. */
public class TiffinTest extends AppCase {

    @Test
    public void categoryOpensItsPlansAndAPlanOpensDelivery() throws Exception {
        phone().open(Tifin_Category.class);
        View cell = phone.row("gridView2", 1);
        assertEquals("Business Tiffin", text(cell, R.id.cat_name_txt));
        phone.tap(cell.findViewById(R.id.addtocart_btn));
        assertEquals("2", prefs("JodhpurDabbawala").getString("T_ID", null));
        assertEquals("Business Tiffin", prefs("JodhpurDabbawala").getString("T_Name", null));

        assertEquals(Tifin_Sub_Category.class, phone.screen().getClass());
        assertEquals("Business Tiffin", phone.text("textView52"));
        ExpandableListView plans = (ExpandableListView) phone.view("ExpandList");
        assertEquals(1, plans.getExpandableListAdapter().getGroupCount());
        assertTrue(plans.isGroupExpanded(0));
        View plan = phone.row("ExpandList", 2);
        assertEquals("22 Days", text(plan, R.id.catagory_name));
        assertEquals("22 Meals", text(plan, R.id.meals_txt));
        assertEquals("Rs.3150", text(plan, R.id.price_txt));
        phone.tap(plan.findViewById(R.id.conform_btn));
        assertEquals("202", prefs("jdp").getString("tifinsubID", null));
        assertEquals(delivery.class, phone.screen().getClass());
    }

    @Test
    public void everyTiffinOfTheCategoryIsAnExpandedGroup() throws Exception {
        save("JodhpurDabbawala", "T_ID", "1");
        ExpandableListView plans = (ExpandableListView) phone().open(Tifin_Sub_Category.class).view("ExpandList");
        assertEquals(2, plans.getExpandableListAdapter().getGroupCount());
        assertTrue(plans.isGroupExpanded(0) && plans.isGroupExpanded(1));
        assertEquals(2, plans.getExpandableListAdapter().getChildrenCount(1));
    }

    @Test
    public void categoriesAndPlansWithTheServerDownSayItIsNotOnline() throws Exception {
        phone();
        serverDown();
        phone.open(Tifin_Category.class);
        assertSaysServerNotOnline();
        phone.open(Tifin_Sub_Category.class);
        assertSaysServerNotOnline();
    }
}
