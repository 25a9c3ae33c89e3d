/*
 * Timeout side of the race with LoadingConfigListener. If that listener has already run
 * (fullAdShown), it clears fullAdReady and stops. Otherwise it sets fullAdReady so that a late
 * listener returns early, and it loads ad info from the cache.
 */
package app.ads.screen.listener;

import com.dallavan.photoeditor.catface.ui.activity.LoadingActivity;

import app.util2.Logger;

public class LoadingTimeout implements Runnable {
    public final LoadingActivity activity;

    public LoadingTimeout(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.fullAdShown) {
            activity.fullAdReady = false;
            return;
        }

        activity.fullAdReady = true;
        Logger.debug("LoadingActivity1", "TIMES OUT");

        LoadingActivity.loadAdInfoFromCache(activity);
    }
}
