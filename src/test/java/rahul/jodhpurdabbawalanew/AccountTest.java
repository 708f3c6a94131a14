/*
 * Drives the account screens end to end against the backend that AppCase sets up: registering,
 * logging in, login checks and failure, a server that is down, the login links, a repeat
 * registration and password recovery. Each test starts a fresh phone, and several call the
 * register helper first so that later steps run against an account that exists. The assertions
 * check the screen on top, the toast text, field errors and what ends up in shared preferences.
 */
package rahul.jodhpurdabbawalanew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Log in, register and forgot password. */
public class AccountTest extends AppCase {

    /**
     * Starts a fresh phone, which every later call in the test uses, and submits the form; on
     * success loginPage is on top.
     */
    private void register(String mobile, String password) throws Exception {
        phone().open(register.class).type("mobile", mobile).type("password", password).tap("register_btn");
    }

    @Test
    public void registeredUserLogsInAndDetailsAreSaved() throws Exception {
        register("9876543210", "secret");
        assertEquals(loginPage.class, phone.screen().getClass());
        assertEquals("9876543210", phone.text("editText"));
        assertEquals("secret", phone.text("editText2"));
        // Clearing the saved pair first shows that a successful login writes the mobile and
        // password itself, rather than relying on what register stored.
        prefs("userDetailsLogin").edit().clear().commit();

        phone.tap("button3");
        assertEquals(MainActivity.class, phone.screen().getClass());
        assertEquals("Welcome to Lunchbox Express", phone.toast());
        assertEquals("9876543210", prefs("userDetailsLogin").getString("mobile", null));
        assertEquals("secret", prefs("userDetailsLogin").getString("password", null));
        assertEquals("LoggedIn", prefs("userLoggedIn").getString("loggedIn", null));
    }

    @Test
    public void wrongPasswordReopensLogin() throws Exception {
        register("9876543210", "secret");
        phone.type("editText2", "wrong").tap("button3");
        assertEquals(loginPage.class, phone.screen().getClass());
        // The registration opens loginPage once and the failed login opens it again, which gives a
        // count of two.
        assertEquals(2, phone.opened.stream().filter(loginPage.class::equals).count());
        assertEquals("Incorrect Username or Password", phone.toast());
        assertNull(prefs("userLoggedIn").getString("loggedIn", null));
    }

    @Test
    public void loginChecksBothFieldsAndTheMobileNumber() throws Exception {
        phone().open(loginPage.class).type("editText", "9876543210").tap("button3");
        assertEquals("Both field required", phone.toast());
        // One number starts with 6 and the other has nine digits; the test expects both to be
        // rejected with the field error.
        for (String mobile : new String[] {"6876543210", "987654321"}) {
            phone.type("editText", mobile).type("editText2", "secret").tap("button3");
            assertEquals("Invalid Mobile Number", ((EditText) phone.view("editText")).getError().toString());
            // Only loginPage itself has been opened, so neither attempt moved to another screen.
            assertEquals(1, phone.opened.size());
        }
    }

    @Test
    public void loginWithTheServerDownSaysItIsNotOnline() throws Exception {
        phone();
        serverDown();
        phone.open(loginPage.class).type("editText", "9876543210").type("editText2", "secret").tap("button3");
        assertSaysServerNotOnline();
        assertEquals(loginPage.class, phone.screen().getClass());
    }

    @Test
    public void loginLinksOpenForgotPasswordAndRegister() throws Exception {
        phone().open(loginPage.class).tap("textView92");
        assertEquals(forgotPassword.class, phone.screen().getClass());
        phone.open(loginPage.class).tap("textView7");
        assertEquals(register.class, phone.screen().getClass());
    }

    @Test
    public void registeringTwiceShowsTheReplyAndStays() throws Exception {
        register("9876543210", "secret");
        // The first tap sends empty fields to exercise the local check before the duplicate is
        // posted.
        phone.open(register.class).tap("register_btn");
        assertEquals("Both field required", phone.toast());
        phone.type("mobile", "9876543210").type("password", "other").tap("register_btn");
        assertEquals(register.class, phone.screen().getClass());
        assertTrue(phone.toast(), phone.toast().contains("already registered"));
    }

    @Test
    public void forgotPasswordPostsTheMobileAndShowsTheReply() throws Exception {
        register("9876543210", "secret");
        phone.open(forgotPassword.class).tap("submit_btn");
        assertEquals("Mobile number required", phone.toast());
        phone.type("mobile", "9876543210").tap("submit_btn");
        // The reply is expected to contain the registered number; the reply for an unknown number
        // says it is not registered.
        assertTrue(phone.toast(), phone.toast().contains("9876543210"));
        phone.type("mobile", "9000000000").tap("submit_btn");
        assertTrue(phone.toast(), phone.toast().contains("not registered"));
        phone.back();
        assertEquals(loginPage.class, phone.screen().getClass());
        // Three toasts: the empty-field warning and the two replies; the back press adds none.
        assertEquals(3, ShadowToast.shownToastCount());
    }
}
