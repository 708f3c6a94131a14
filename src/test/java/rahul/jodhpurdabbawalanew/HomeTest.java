package rahul.jodhpurdabbawalanew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import device.Phone;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The language choice, the home screen and the menu items screen. */
public class HomeTest extends AppCase {

    @Test
    public void choosingHindiSavesItAndHomeShowsHindi() throws Exception {
        phone = Phone.start();
        assertEquals(languageChoose.class, phone.screen().getClass());
        phone.tap("hindi");
        assertEquals("hi", prefs("language").getString("language", null));
        assertEquals(common.class, phone.screen().getClass());
        assertTrue(phone.texts().contains("मेन्यू"));
        phone.tap("relativeLayout16");
        assertTrue(phone.texts().contains("छात्र भोजन"));
    }

    @Test
    public void choosingEnglishShowsEnglish() throws Exception {
        phone = Phone.start();
        phone.tap("english");
        assertEquals("en", prefs("language").getString("language", null));
        assertTrue(phone.texts().contains("Menu"));
    }

    @Test
    public void tilesOpenTheScreensTheCodePairsThemWith() throws Exception {
        phone();
        Object[][] tiles = {
            {"relativeLayout16", MainActivity.class}, {"relativeLayout12", addons.class},
            {"relativeLayout14", loginPage.class}, {"relativeLayout15", register.class},
            {"relativeLayout19", bakery.class}, {"relativeLayout18", midNight.class},
            {"relativeLayout29", sweets.class}, {"relativeLayout30", partyBooking.class},
            {"imageView29", languageChoose.class}};
        for (Object[] tile : tiles) {
            int n = phone.open(common.class).opened.size();
            phone.tap((String) tile[0]);
            assertEquals(tile[0].toString(), tile[1], phone.opened.get(n));
        }
        phone.open(common.class).back();
        assertEquals(languageChoose.class, phone.screen().getClass());
    }

    @Test
    public void phoneTextDialsAndRoundButtonOpensChat() throws Exception {
        phone().open(common.class).tap("textView43");
        assertEquals(Intent.ACTION_DIAL, phone.outside.getAction());
        assertEquals("tel:+911234567890", phone.outside.getDataString());
        phone.tap("fabb");
        assertEquals("com.whatsapp.Conversation", phone.outside.getComponent().getClassName());
        assertEquals("911234567890@s.whatsapp.net", phone.outside.getStringExtra("jid"));
    }

    @Test
    public void openingHomeClearsThePendingStudentMeal() throws Exception {
        save("studentMeal", "request", "yes");
        phone().open(common.class);
        assertNull(prefs("studentMeal").getString("request", null));
    }

    @Test
    public void offlineLoginAndRegisterAreRefused() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        phone().open(common.class);
        for (String tile : new String[] {"relativeLayout14", "relativeLayout15"}) {
            phone.tap(tile);
            assertEquals("Please check your Internet Connection", phone.toast());
            assertEquals(common.class, phone.screen().getClass());
        }
    }

    @Test
    public void menuItemsScreenShowsTheHomeLayout() throws Exception {
        Activity screen = phone().open(Menu_Items.class).screen();
        assertNotNull(screen.findViewById(R.id.relativeLayout16));
    }
}
