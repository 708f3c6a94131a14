/*
 * Reports connectivity: isOnline asks the system connectivity service for the active network on
 * each call.
 */
package rahul.jodhpurdabbawalanew;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online: its active network is connected.
 */
public class AppStatus {
    private Context context;

    /**
     * Returns a fresh instance on every call, holding the given context for isOnline.
     */
    public static AppStatus getInstance(Context context) {
        AppStatus appStatus = new AppStatus();
        appStatus.context = context;
        return appStatus;
    }

    public boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null result means there is no active network, so it reads as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
