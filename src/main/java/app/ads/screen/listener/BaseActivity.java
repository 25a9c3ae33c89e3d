/*
 * Base screen setup that each subclass inherits. onCreate makes sure the ad SDKs are ready,
 * falling back to a local initialization when AdManager holds no keys. It then starts an
 * interstitial load and points the rewarded-video helper at the configured unit. After that it
 * makes the window full-screen with no title and records the screen size. For screens other than
 * the loading screen, it hooks the app-open ad callback and the dialog listener to this class.
 * Analytics events are tagged with the screen's simple class name and sent through
 * FirebaseConfigManager, and getApiService hands subclasses the shared RestClient service.
 */
package app.ads.screen.listener;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.config.AnalyticsEvent;
import app.config.FirebaseConfigManager;
import app.ads.AdCommonConfigs;
import app.ads.AdConfig;
import app.ads.DialogUtils;

import com.privoza.networklibs.core.ApiService;
import com.privoza.networklibs.core.network.RestClient;

import dg.admob.AppOpenAdsUtils;

import app.util2.DisplayUtils;
import app.util2.Logger;
import app.util2.ViewUtils;

import app.ads2.RewardedVideoAdUtils;
import app.ads.callback.AdCallbackBase;

import app.ads3.AdKeys;
import app.ads3.AdManager;

public class BaseActivity extends AppCompatActivity {

    /**
     * Writes the given value straight into the app-open helper's isAdFullShowed field; DialogUtils
     * reaches this method through the listener set at the end of onCreate.
     */
    public static void setAppOpenAdsEnabled(boolean enabled) {
        AppOpenAdsUtils.getInstance().isAdFullShowed = enabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ADS RELATED CODE
        AdCommonConfigs.getInstance().setTestMode(false);
        AdKeys adKeys = AdManager.getInstance().adKeys;
        // Treated as "no ad info" when AdManager has no keys at all or lacks either the AdMob or
        // the Facebook set; any one missing triggers the local setup below.
        boolean isEmptyAdInfoFromSplash =
                adKeys == null || adKeys.admobKeys == null || adKeys.facebookKeys == null;
        if (isEmptyAdInfoFromSplash) {
            Logger.info("BaseActivity", "INIT AD WHEN EMPTY AD INFO FROM SPLASH");
            // Fallback order is init SDKs, then clear the ad info, then init and preload networks,
            // all with a null config, so the screen still gets ads without splash data.
            AdCommonConfigs.getInstance().initAds(this);
            AdCommonConfigs.getInstance().setAdInfo(null);
            AdCommonConfigs.getInstance().initAndPreloadNetwork(this,
                    null);
        }
        // Runs whether or not the fallback ran, so each new screen starts an interstitial load.
        AdManager.getInstance().loadInterstitial(this);

        RewardedVideoAdUtils.getInstance().debugEnabled = false;
        RewardedVideoAdUtils rewardedVideoAdUtils = RewardedVideoAdUtils.getInstance();
        String rewardedId = AdConfig.rewardedId;
        if (rewardedVideoAdUtils.debugEnabled) {
            rewardedVideoAdUtils.logInfo("INIT Ad > " + rewardedId);
        }
        // The rewarded helper is a singleton, so this unit id applies app-wide, not just to this
        // screen.
        rewardedVideoAdUtils.adUnitId = rewardedId;
        // Clears whatever rewarded callback was installed before this screen was created.
        RewardedVideoAdUtils.getInstance().callback = null;

        // Android requires window features to be requested before content is added, so subclasses
        // must call setContentView only after this super.onCreate returns.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DisplayUtils.updateScreenSize(this);

        String currentScreenName = this.getClass().getSimpleName();
        // Screens whose simple class name contains "LoadingActivity", or that are already
        // finishing or destroyed, keep the app-open callback untouched.
        if (!isFinishing() && !currentScreenName.contains("LoadingActivity")) {
            if (!isDestroyed()) {
                // The callback is a single shared slot, so the most recently created qualifying
                // screen is the one that reports the AOA_SHOW_FROM_START event.
                AppOpenAdsUtils.getInstance().adCallbackBase =
                        new AdCallbackBase() {
                            @Override
                            public void onStarted() {

                            }

                            @Override
                            public void onFinished() {
                                Logger.debug("AppOpenAdsUtils",
                                        "BaseActivity: > Show from Background");
                                sendAnalyticsEvent(AnalyticsEvent
                                        .AOA_SHOW_FROM_START);
                            }
                        };

                DialogUtils.appOpenAdsListener =
                        BaseActivity::setAppOpenAdsEnabled;
            }
        }
    }

    /**
     * Attaches the screen's simple class name under the key "cls_name_log"; a subclass named
     * MenuActivity, for example, logs "MenuActivity".
     */
    public void sendAnalyticsEvent(AnalyticsEvent event) {
        String currentScreenName = this.getClass().getSimpleName();
        Bundle params = new Bundle();
        params.putString("cls_name_log", currentScreenName);
        FirebaseConfigManager.getInstance(this).logEvent(event, params);
    }

    public void logEvent(String event, Bundle bundle) {
        FirebaseConfigManager.getInstance(this).logEventByName(event, null);
    }

    @Override
    public void onDestroy() {
        ViewUtils.recycleActivity(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns the service from the RestClient singleton, so each call gets it from the same shared
     * client.
     */
    public ApiService getApiService() {
        return RestClient.getInstance().getService();
    }
}
