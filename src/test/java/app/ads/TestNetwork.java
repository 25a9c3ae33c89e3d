package app.ads;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.util.ReflectionHelpers;

/**
 * AppHelper.isNetworkAvailable reads the type names a device reports (WIFI, MOBILE), which
 * Robolectric's network infos leave empty.
 */
final class TestNetwork {
    private TestNetwork() {
    }

    static void nameNetworks(Application app) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }
}
