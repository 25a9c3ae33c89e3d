/*
 * Keeps one app-open ad and decides whether to show it when the ON_START lifecycle event reaches
 * onStart. The activity lifecycle callbacks keep currentActivity and lastStoppedActivity current,
 * and onStart uses them as the show target and to skip ad activities. Before showing, onStart
 * checks that no ad is showing, that the held ad is under four hours old, and that 50 seconds have
 * passed since the last dismissal. The full-screen callbacks and the load callback update the
 * shared state: appOpenAd, isShowing, lastShownTime, loadTime and failedLoadCount.
 */
package dg.optimizeEcpm.openad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.util2.Logger;

import java.util.Date;

public class OpenAdEcpm implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * The loaded ad, or null when none is held; it is cleared on dismissal or on a failed show so
     * that isAdAvailable turns false.
     */
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity  = null;
    /**
     * onStart checks this as well as currentActivity, so returning from a full-screen ad activity
     * does not open another ad.
     */
    public Activity lastStoppedActivity  = null;

    public boolean isLoading = false;
    public boolean isShowing = false;
    /**
     * Milliseconds from Date.getTime, set in onAdLoaded; the four-hour age check measures from
     * this value.
     */
    public long loadTime = 0;
    /**
     * Zero means no ad has been dismissed yet; it is set on dismissal, not when the ad starts
     * showing.
     */
    public long lastShownTime = 0;
    /**
     * Counts consecutive load failures; it resets to zero on a successful load, on dismissal, and
     * once it reaches adUnitIds.length.
     */
    public int failedLoadCount = 0;
    /**
     * Its length of three caps how many consecutive failed loads lead to another loadAd call.
     */
    public String[] adUnitIds = new String[3];

    // A loaded ad stays usable for four hours.
    public final boolean isAdAvailable() {
        // A null ad fails whatever its age; otherwise the ad expires 14,400,000 ms after loadTime.
        return appOpenAd != null && (new Date().getTime() - loadTime) < 14400000L;
    }

    /**
     * Whether enough time has passed since the last ad was shown.
     */
    public final boolean isOverTimeLimit() {
        if (lastShownTime == 0) { // nothing shown yet
            return true;
        } else {
            long timeValue = new Date().getTime() - lastShownTime;
            Logger.info("OpenAdEcpm","isOverTimeLimit = " + timeValue);
            Logger.info("OpenAdEcpm","isOverTimeLimit > LIMIT = " + 50000);

            // Example: with lastShownTime 1,000,000 and now 1,049,999 the gap is 49,999, so false;
            // at 1,050,000 the gap is 50,000 ms and it returns true.
            return timeValue >= 50000;
        }
    }

    /**
     * Show the ad if one isn't already showing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Logger.info("OpenAdEcpm",">> ON_START() << :false");
        Logger.debug("OpenAdEcpm","showAdIfAvailable()");
        // All three must hold, and isShowing blocks a second show while one is on screen; because
        // of short-circuiting, the time check and its logging run only when an ad is available.
        if (!isShowing && isAdAvailable() && isOverTimeLimit()) {
            Logger.info("OpenAdEcpm","APP OPEN: Ad can SHOW");
            Logger.info("OpenAdEcpm","APP OPEN: isAdFullShowed: false");

            // True if the class name of either the current or the last stopped activity contains
            // one of the two ad activity names.
            boolean isIgnoredShow = (currentActivity != null &&
                    (
                            currentActivity.getLocalClassName().contains("AdActivity")
                            || currentActivity.getLocalClassName().contains("AudienceNetworkActivity")
                    ))
                    ||
                    (lastStoppedActivity != null &&
                            (
                                    lastStoppedActivity.getLocalClassName().contains("AdActivity")
                                    || lastStoppedActivity.getLocalClassName().contains("AudienceNetworkActivity")
                            )
                    );

            if (isIgnoredShow)
            {
                Logger.debug("OpenAdEcpm","Can't Show! This is an Ad Activity class!");
                return;
            }

            if (currentActivity != null) {
                Logger.info("OpenAdEcpm","APP OPEN: Start Show Ad.... :" + currentActivity.getLocalClassName());

                FullScreenContentCallback fullScreenContentCallback =  new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Logger.info("OpenAdEcpm","fetchAppOpen > onAdDismissedFullScreenContent()");
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null;

                        isShowing = false;

                        // The spacing counts from dismissal, so an onStart within 50 seconds will
                        // not show; failedLoadCount restarts for a new round of units.
                        lastShownTime = new Date().getTime();
                        failedLoadCount = 0;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Logger.info("OpenAdEcpm","APP OPEN: cEnd > onAdFailedToShowFullScreenContent > " + adError.toString());
                        appOpenAd = null;
                        isShowing = false;
                        // With appOpenAd cleared, isAdAvailable is false, so loadAd passes its
                        // guards unless isLoading is set.
                        loadAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Logger.info("OpenAdEcpm","APP OPEN: cStart > onAdShowedFullScreenContent");
                        isShowing = true;
                    }
                };

                OnPaidEventListener paidEventListener = adValue -> {
                    Logger.debug("OpenAdEcpm","PAID ===== APP OPEN-ON");
                };

                // Callbacks are attached just before show, so the shown ad reports back to this
                // instance's fields.
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                appOpenAd.setOnPaidEventListener(paidEventListener);

                Logger.debug("OpenAdEcpm","currentActivity > " + currentActivity.getClass().getSimpleName());
                appOpenAd.show(currentActivity);
            } else {
                Logger.debug("OpenAdEcpm","APP OPEN: Activity NULL");
            }
        } else {
            Logger.debug("OpenAdEcpm","showAdIfAvailable >> Can not show AD. Not Ready");

            // Reloads only when nothing is on screen; a ready ad that is still within the
            // 50-second spacing is kept, not replaced.
            if (!isShowing) {
                if (!isAdAvailable()) {
                    Logger.info("OpenAdEcpm","Ad is null or Ad is Expired. RELOAD");
                    loadAd();
                } else if (!isOverTimeLimit()){
                    Logger.info("OpenAdEcpm","Ad is available. But in time limit!");
                }
            } else {
                Logger.debug("OpenAdEcpm", "Ad is showing...");
            }
        }
    }

    public void loadAd() {
        // Returns early while isLoading is set or a fresh ad is held, so repeated calls from
        // onStart and the failure callbacks do not stack up.
        if (isLoading) {
            Logger.debug("OpenAdEcpm","fetchAd > RELOAD is Loading... > Stop load");
            return;
        }

        if (isAdAvailable()) {
            Logger.debug("OpenAdEcpm", "fetchAd > AD AVAILABLE > READY FOR SHOW");
            return;
        }

        Logger.debug("OpenAdEcpm","START startLoadAd() RELOAD AD");
    }

    public final AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Logger.info("OpenAdEcpm","onAdFailedToLoad");
                isLoading = false;

                // Try the next ad unit until all have failed.
                failedLoadCount++;
                // Example with three unit slots: the first and second failures give counts 1 and
                // 2, and each calls loadAd again; the third gives 3, which stops retrying and
                // resets the count to 0.
                if (failedLoadCount < adUnitIds.length) {
                    Logger.debug("OpenAdEcpm","startLoadAD > onAdFailedToLoad > NEXT LOAD NEW UNIT ");
                    loadAd();
                } else {
                    Logger.debug("OpenAdEcpm","startLoadAD > onAdFailedToLoad > [Without Any Ads in all units] > STOP ");
                    failedLoadCount = 0;
                }
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                Logger.info("OpenAdEcpm","onAdLoaded");
                failedLoadCount = 0;
                appOpenAd = ad;
                // This stamp lets isAdAvailable age the ad out after four hours.
                loadTime = (new Date()).getTime();
                isLoading = false;
            }
    };

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    Logger.debug("OpenAdEcpm","onActivityCreated: " + activity.getLocalClassName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Logger.debug("OpenAdEcpm","onActivityStarted: " + activity.getLocalClassName());
    // Both started and resumed record the activity, so the show target is the one in the
    // foreground.
    currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.debug("OpenAdEcpm","onActivityResumed: " + activity.getLocalClassName());
    currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.debug("OpenAdEcpm","onActivityPaused:" + activity.getLocalClassName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
    lastStoppedActivity = activity;
        Logger.debug("OpenAdEcpm","onActivityStopped: " + activity.getLocalClassName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Logger.debug("OpenAdEcpm","onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.debug("OpenAdEcpm","onActivityDestroyed: " + activity.getLocalClassName());
    // The reference is cleared whichever activity is destroyed; until another activity starts or
    // resumes, onStart takes the null-activity branch and shows nothing.
    currentActivity = null;
    }
}
