package app.ads;

import android.app.Activity;

import app.ads3.AdManager;

/**
 * Asked before a screen moves on whether an interstitial is due; it always answers through the
 * callback: true when one is loaded and AdManager.reloadTimer has passed since the last one (the
 * caller then shows it with AdManager.showFullAd), false otherwise. appOpenAdsListener holds
 * app-open ads back while an interstitial is on screen (true) and releases them after (false).
 */
public class DialogUtils {
    public static CropToggleCallback appOpenAdsListener;

    public static void showAdThen(Activity activity, CropToggleCallback callback) {
        AdManager manager = AdManager.getInstance();
        boolean due = activity != null && !activity.isFinishing() && manager.isInterstitialDue();
        if (due) manager.interstitialActivity = activity;
        callback.onToggle(due);
    }

    public static void checkShowAd(Activity activity, CropToggleCallback callback) {
        showAdThen(activity, callback);
    }

    public static void showSaveDialog(Activity activity, CropToggleCallback callback) {
        showAdThen(activity, callback);
    }

    public static void showConfirmDialog(Activity activity, CropToggleCallback callback) {
        showAdThen(activity, callback);
    }

    public static void showConfirmation(Activity activity, CropToggleCallback callback) {
        showAdThen(activity, callback);
    }
}
