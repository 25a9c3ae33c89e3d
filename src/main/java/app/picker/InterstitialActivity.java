/*
 * Base activity that logs an INTERSTITIAL_ADS event through FirebaseConfigManager, tagged under
 * cls_name_log with the simple name of the runtime subclass.
 */
package app.picker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.config.FirebaseConfigManager;

public class InterstitialActivity extends AppCompatActivity {
    
    public void logInterstitialAdsEvent() {
        String key="cls_name_log";
        String clsName = getClass().getSimpleName();
        Bundle bundle = new Bundle();
        bundle.putString(key, clsName);
        FirebaseConfigManager.getInstance(this).logEventByName("INTERSTITIAL_ADS", bundle);
    }
}
