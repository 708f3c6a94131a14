/*
 * The start (README): opens the app on the phone stand-in from the manifest's launcher activity,
 * with the backend stand-in running, carries out the steps given in -Dsteps, and after each prints
 * the screen's name, its texts and the latest toast. Saves a PNG of the last screen as
 * target/screen.png. Steps, separated by ';': "tap ID", "type ID TEXT", "item LIST N" (taps row N
 * of a list or grid), "rowtap LIST N ID" (taps view ID inside row N), "back".
 */
package device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class Start {

    @Test
    public void start() throws Exception {
        Phone phone = Phone.start();
        show(phone, "start");
        for (String step : System.getProperty("steps", "").split(";")) {
            String[] w = step.trim().split(" ", 3);
            if (w[0].isEmpty()) {
                continue;
            }
            switch (w[0]) {
                case "tap": phone.tap(w[1]); break;
                case "type": phone.type(w[1], w.length > 2 ? w[2] : ""); break;
                case "item": phone.item(w[1], Integer.parseInt(w[2])); break;
                case "rowtap": {
                    String[] r = w[2].split(" ");
                    phone.tap(phone.row(w[1], Integer.parseInt(r[0])).findViewById(phone.screen().getResources()
                            .getIdentifier(r[1], "id", phone.screen().getPackageName())));
                    break;
                }
                case "back": phone.back(); break;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            show(phone, step.trim());
        }
        phone.screenshot("target/screen.png");
        System.out.println("screenshot: target/screen.png");
        phone.stop();
    }

    private static void show(Phone phone, String step) {
        System.out.println("== " + step + " -> " + phone.screen().getClass().getSimpleName());
        for (String text : phone.texts()) {
            System.out.println("   " + text);
        }
        System.out.println("   toast: " + phone.toast());
    }
}
