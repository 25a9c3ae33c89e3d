/*
 * Handles the end of a remote config fetch on the loading screen. It races LoadingTimeout through
 * two shared activity flags, so whichever runs first wins and the other backs off. On success it
 * applies timer values that are nonzero and differ from the current ones, and caches them. If the
 * navigate JSON parses into an Advertisement, it initialises ads and shows one. Every other path
 * falls back to loadAdInfoFromCache.
 */
package app.ads.screen.listener;

import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.NonNull;

import app.ads.AdSizeUtils;
import app.ads3.AdManager;
import app.util2.Logger;

import c.f.b.d.i.a.CommonHelpers;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.privoza.networklibs.core.model.Advertisement;
import com.dallavan.photoeditor.catface.ui.activity.LoadingActivity;

import dg.admob.AppOpenAdsUtils;

public class LoadingConfigListener implements OnCompleteListener<Void> {
    public final LoadingActivity activity;
    public final FirebaseRemoteConfig loadTask;

    public LoadingConfigListener(LoadingActivity activity, FirebaseRemoteConfig loadTask) {
        this.activity = activity;
        this.loadTask = loadTask;
    }

    @Override
    public void onComplete(@NonNull Task<Void> result) throws NumberFormatException {
        // LoadingTimeout sets fullAdReady when it fires first and has already taken the cache
        // path, so this returns to avoid running it a second time.
        if (activity.fullAdReady) return;

        // Tells a later LoadingTimeout that this listener has run, so the timeout clears
        // fullAdReady and stops.
        activity.fullAdShown = true;

        loadTask.activate();

        if (result.isSuccessful()) {
            // Remote value: activated configs first, then defaults, else an empty string
            String navigateJson = loadTask.getString("CATFACE_NAVIGATE_APP");
            // Values are narrowed from long to int; anything beyond the int range is truncated.
            final int fullTimer = (int) loadTask.getLong("CATFACE_TIMER_SHOW_FULL");
            final int openAdTimer = (int) loadTask.getLong("CATFACE_TIMER_OPEN_AD");
            Logger.debug("LoadingActivity1", "NAVIGATE CHANGED: " + navigateJson);

            // 15000 and 0 leave the timer alone. For example, 30000 is set on AdManager and stored
            // under RELOAD_TIMER_SHOW_FULL_AD.
            if (fullTimer != 15000 && fullTimer != 0) {
                Logger.debug("LoadingActivity1", ">> TIMER Full Changed: " + fullTimer);
                AdManager.getInstance().reloadTimer = fullTimer;
                AdSizeUtils.putInt("RELOAD_TIMER_SHOW_FULL_AD", fullTimer);
            }
            // Compares against the current AD_TIMEOUT, so a value equal to it is neither
            // reassigned nor stored.
            if (openAdTimer != AppOpenAdsUtils.AD_TIMEOUT && openAdTimer != 0) {
                Logger.debug("LoadingActivity1", ">> TIMER Full Changed");
                AppOpenAdsUtils.getInstance();
                AppOpenAdsUtils.AD_TIMEOUT = openAdTimer;
                AdSizeUtils.putInt("BETWEEN_SHOW_OPEN_AD", openAdTimer);
            }

            // An empty navigate value skips both caching and parsing and goes to the cache
            // fallback.
            if (!CommonHelpers.isEmpty(navigateJson)) {
                // The raw JSON is cached before parsing, so it is stored even if parsing returns
                // null.
                AdSizeUtils.putString("CACHE_NAVIGATE_APP", navigateJson);
                Advertisement object = MediaSessionCompat.parseAdvertisement(navigateJson);
                if (object != null) {
                    Logger.info("LoadingActivity1", "Firebase > Task SUCCESSFUL > objAd != NULL");
                    activity.initAd(object);
                    activity.fetchCountryAndShowAd(object);
                    // Returning skips the cache fallback below, since ads were set up from the
                    // fresh config.
                    return;
                }
            }
        } else {
            Logger.debug("LoadingActivity1", "Task UNSUCCESSFUL: ");
        }

        // Reached when the fetch failed, the JSON was empty, or it did not parse.
        LoadingActivity.loadAdInfoFromCache(activity);
    }
}
