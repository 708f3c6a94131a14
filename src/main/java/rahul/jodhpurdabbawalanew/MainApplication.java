/*
 * Application subclass whose onCreate only runs the base setup.
 */
package rahul.jodhpurdabbawalanew;

import android.app.Application;

public class MainApplication extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
