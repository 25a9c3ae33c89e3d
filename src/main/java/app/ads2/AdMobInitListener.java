/*
 * Receives the Mobile Ads SDK's initialization-complete callback and only writes a debug log line;
 * the status it is given is never inspected.
 */
package app.ads2;

import android.annotation.SuppressLint;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.util2.Logger;

public class AdMobInitListener implements OnInitializationCompleteListener{

    @SuppressLint("DefaultLocale")
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Logger.debug("AdMobAdConfig", "Admob initialize SUCCESSFULLY");
    }
}
