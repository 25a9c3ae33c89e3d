/*
 * Open-ad callback for the loading screen. onStarted and onDisplayed both call
 * LoadingActivity.openMenu with the stored navigate flag; they differ only in the last argument,
 * true versus false. onFinished sends the splash open-ad analytics event and does not navigate.
 */
package app.ads.screen.listener;

import app.config.AnalyticsEvent;
import app.ads.callback.AdCallbackBase;
import app.util2.Logger;

import com.dallavan.photoeditor.catface.ui.activity.LoadingActivity;

public class LoadingAdCallback extends AdCallbackBase {
    public final LoadingActivity activity;
    public final boolean navigateAfter;

    public LoadingAdCallback(LoadingActivity activity, boolean navigateAfter) {
        this.activity = activity;
        this.navigateAfter = navigateAfter;
    }

    @Override
    public void onStarted() {
        Logger.debug("LoadingActivity1", "OPEN AD: onAdsClosed");
        // Passes true as the last argument, unlike onDisplayed.
        LoadingActivity.openMenu(activity, navigateAfter, true);
    }

    @Override
    public void onDisplayed() {
        Logger.debug("LoadingActivity1", "OPEN AD: onAdsFailToShow");
        LoadingActivity.openMenu(activity, navigateAfter, false);
    }

    @Override
    public void onFinished() {
        activity.sendAnalyticsEvent(AnalyticsEvent.AOA_SHOW_IN_SPLASH);
        Logger.debug("LoadingActivity1", "OPEN AD: onAdsShow");
    }
}
