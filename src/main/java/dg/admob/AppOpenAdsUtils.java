/*
 * Loads and shows one AdMob app-open ad whenever the whole process comes to the foreground. The
 * process lifecycle's ON_START calls showAdIfAvailable. Each activity's lifecycle callbacks keep
 * currentActivity and stoppedActivity current, so the ad is shown over the visible screen and held
 * back while an ad activity is involved. A loaded ad sits in appOpenAd with its load time.
 * Showing, dismissal and failure update isShowingAd and lastTimeShow, and the last two start a
 * fresh load. init must run with the Application and ad unit id before any load can start.
 */
package dg.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.config.AnalyticsEvent;

import app.ads.callback.AdCallbackBase;
import app.ads.callback.StatusListener;

import app.util2.Logger;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenAdsUtils implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Minimum number of minutes between two shows; isIntervalElapsed converts it to milliseconds.
     */
    public static int AD_TIMEOUT = 1; // MINUTE
    public static AppOpenAdsUtils instance;
    public String appOpenId = "";
    public Application application = null;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity = null;
    public Activity stoppedActivity = null;
    public AdCallbackBase adCallbackBase = null;
    public StatusListener statusListener = null;
    /**
     * When true, nothing is loaded or shown, and showAdIfAvailable calls
     * adCallbackBase.onDisplayed at once; isOpenAdEnabled returns its negation.
     */
    public boolean isReward = false;
    public boolean isShowingAd = false;
    /**
     * When true, showAdIfAvailable returns before showing, even with a ready ad and an elapsed
     * interval.
     */
    public boolean isAdFullShowed = false;
    /**
     * Epoch milliseconds of the last onAdShowedFullScreenContent; 0 means no show yet, which makes
     * isIntervalElapsed pass.
     */
    public long lastTimeShow = 0;
    /**
     * Epoch milliseconds at which the current appOpenAd finished loading; isAdAvailable measures
     * the four-hour expiry from here.
     */
    public long timeAppOpen = 0;

    /**
     * Shared by every load request. Both outcomes clear isLoadingAd so fetchAd2 can issue another
     * request, but only success stores the ad and its load time.
     */
    public final AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Logger.debug("AppOpenAdsUtils", "onAdFailedToLoad");

            if (statusListener != null)
                statusListener.onAdEvent(AnalyticsEvent.AOA_LOADED_FAILED);

            isLoadingAd = false;
            super.onAdFailedToLoad(loadAdError);
        }

        @Override
        public void onAdLoaded(AppOpenAd ad) {
            Logger.debug("AppOpenAdsUtils", "onAdLoaded");
            if (statusListener != null)
                statusListener.onAdEvent(AnalyticsEvent.AOA_LOADED_SUCCESS);
            appOpenAd = ad;                                         //Assign ad
            timeAppOpen = (new Date()).getTime();                   //Save load time OpenAds
            isLoadingAd = false;
            super.onAdLoaded(ad);
        }
    };
    /**
     * True from the moment AppOpenAd.load is issued until loadCallback reports, so repeated
     * fetchAd2 calls start no duplicate requests.
     */
    public boolean isLoadingAd = false;

    /**
     * Checks in order: ads removed, a load already pending, a non-expired ad already held. Any of
     * these returns without a request. It also does nothing while application is still null before
     * init. Otherwise it requests a portrait ad for appOpenId.
     */
    public void fetchAd2() {
        if (isReward) {
            Logger.info("AppOpenAdsUtils", "fetchAd > STOP LOAD > Ad REMOVED");
            return;
        }

        if (isLoadingAd) {
            Logger.info("AppOpenAdsUtils", "fetchAd > RELOAD is Loading... > Stop load");
            return;
        }

        if (isAdAvailable()) {
            Logger.info("AppOpenAdsUtils", "fetchAd > AD AVAILABLE > READY FOR SHOW");
            return;
        } else {
            Logger.info("AppOpenAdsUtils", "START fetchAd() RELOAD AD");
        }
        if (application != null) {
            Logger.info("AppOpenAdsUtils", "start load AD..." + appOpenId);
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(application, appOpenId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
            isLoadingAd = true;
            if (statusListener != null)
                statusListener.onAdEvent(AnalyticsEvent.AOA_START_LOAD);
        }
    }

    /**
     * Init ad...
     */
    public AppOpenAdsUtils init(@NonNull Application application, String id) {
        // Registers for every activity's callbacks and for process-level lifecycle events, then
        // returns the static instance field.
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenId = id;
        return instance;
    }

    /**
     * Ad is available.
     */
    public final boolean isAdAvailable() {
        // a loaded ad can only be shown for four hours
        long dateDifference = (new Date()).getTime() - timeAppOpen;
        // Four hours is 3,600,000 × 4 = 14,400,000 ms; an ad loaded at time t is treated as
        // expired from t + 14,400,000 onward, and a null ad is never available.
        long numMilliSecondsPerHour = 3600000;
        return (appOpenAd != null && (dateDifference < (numMilliSecondsPerHour * 4)));
    }

    /**
     * Check the required interval again
     */
    public final boolean isIntervalElapsed() {
        // if last show time is 0: return true
        if (lastTimeShow == 0) {
            return true;
        }
        // nối bởi thời gian đã mở adĐ - thời gian lúc hiện adOpen từng show ad open, long là kiểu số hữu hạn
        // nếu khoảng time này dài hơn khoảng cho phép (lúc nảy tự mặc định là một phút) -> true
        return new Date().getTime() - lastTimeShow >= AD_TIMEOUT * 60000L;
    }


    /**
     * Shows only when no ad is on screen, an unexpired ad is loaded, the interval has passed,
     * isAdFullShowed is false, currentActivity is set, and neither the current nor the last
     * stopped activity is an ad activity. The ad-activity branches return without any callback.
     * The not-ready path calls onDisplayed unless an ad is showing, and reloads a missing or
     * expired ad.
     */
    public void showAdIfAvailable() {
        if (isReward) {
            Logger.info("AppOpenAdsUtils", "Ad is REMOVED...");
            if (adCallbackBase != null)
                adCallbackBase.onDisplayed();
            return;
        }
        // đã show ad open thì trả về false, chặn nguồn cho lần click sau
        if (!isShowingAd && isAdAvailable() && isIntervalElapsed()) {
            Logger.debug("AppOpenAdsUtils", "APP OPEN: Ad can SHOW");

            //In case intertitial ad show must sure that Ads open ShowedTime is more than 1 minute from lastTimeShow
            Logger.debug("AppOpenAdsUtils", "APP OPEN: isAdFullShowed: " + isAdFullShowed);
            if (isAdFullShowed) {
                Logger.info("AppOpenAdsUtils", "Can't Show! This is an Ad Activity class!");
                return;
            }

            // Set when either tracked activity's class name contains AdActivity or
            // AudienceNetworkActivity, so an app-open ad is not stacked on another full-screen ad.
            boolean haveActivityShow = false;

            if (currentActivity != null) {
                if (currentActivity.getLocalClassName().contains("AdActivity") || currentActivity.getLocalClassName().contains("AudienceNetworkActivity")) {
                    haveActivityShow = true;
                }
            }

            // stoppedActivity is overwritten on each stop and reset only when that activity is
            // destroyed, so an ad activity that stopped last still blocks showing until then.
            if (stoppedActivity != null) {
                if (stoppedActivity.getLocalClassName().contains("AdActivity") || stoppedActivity.getLocalClassName().contains("AudienceNetworkActivity")) {
                    haveActivityShow = true;
                }
            }

            // khong phai la ad show ra moi show, nghia la đang không có ad của Admob nữa
            if (!haveActivityShow) {
                if (currentActivity != null) {
                    Logger.debug("AppOpenAdsUtils", "APP OPEN: Start Show Ad.... :" + currentActivity.getLocalClassName());

                    // A new callback is attached for each show; the SDK uses it to report
                    // dismissal, display failure and display.
                    FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Logger.info("AppOpenAdsUtils", "onAdDismissedFullScreenContent");
                            if (adCallbackBase != null)
                                adCallbackBase.onStarted();
                            // Clearing the ad before fetchAd2 makes isAdAvailable false, so the
                            // reload is not skipped as "ad available".
                            appOpenAd = null;
                            isShowingAd = false;

                            // auto load ad again
                            fetchAd2();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            // The ad that failed is dropped and a new one loaded, as after a
                            // dismissal.
                            appOpenAd = null;
                            isShowingAd = false;
                            fetchAd2();
                            Logger.info("AppOpenAdsUtils", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                            if (adCallbackBase != null) {
                                adCallbackBase.onDisplayed();
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            Logger.info("AppOpenAdsUtils", "onAdShowedFullScreenContent");
                            if (adCallbackBase != null)
                                adCallbackBase.onFinished();
                            // Taken at actual display rather than at show(), so the interval runs
                            // from when the user saw the ad.
                            lastTimeShow = (new Date()).getTime();
                            isShowingAd = true;
                        }
                    };
                    appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                    appOpenAd.show(currentActivity);
                } else {
                    Logger.info("AppOpenAdsUtils", "APP OPEN: Activity NULL");
                }

                return;
            } else {
                Logger.info("AppOpenAdsUtils", "Can't Show! This is an Ad Activity class!");
                return;
            }
        }
        Logger.info("AppOpenAdsUtils", "showAdIfAvailable >> Can not show AD. Not Ready");

        // While an ad is on screen, this returns without reporting to adCallbackBase.
        if (isShowingAd) {
            Logger.info("AppOpenAdsUtils", "Ad is showing...");
            return;
        } else {
            if (adCallbackBase != null)
                adCallbackBase.onDisplayed();
        }
        // An ad that is available but still inside the interval is kept as it is; only a missing
        // or expired one triggers a load.
        if (!isAdAvailable()) {
            Logger.debug("AppOpenAdsUtils", "Ad is null or Ad is Expired. RELOAD");
            fetchAd2();
        } else if (!isIntervalElapsed()) {
            Logger.debug("AppOpenAdsUtils", "Ad is available. But in time limit!");
        }
    }

    /**
     * Lazily creates the shared object; synchronized so concurrent first calls receive the same
     * instance.
     */
    public static synchronized AppOpenAdsUtils getInstance() {
        if (instance == null) {
            instance = new AppOpenAdsUtils();
        }
        return instance;
    }

    /**
     * App-open ads are on unless they were removed.
     */
    public boolean isOpenAdEnabled() {
        return !isReward;
    }

    public void setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
        Logger.info("AppOpenAdsUtils", "onActivityCreated: " + activity.getLocalClassName());

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Logger.info("AppOpenAdsUtils", "onActivityDestroyed: " + activity.getLocalClassName());
        // Cleared when any activity is destroyed, not only the current one, until the next start
        // or resume sets it again.
        currentActivity = null;
        if (stoppedActivity == activity) {
            stoppedActivity = null;
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Logger.info("AppOpenAdsUtils", "onActivityPaused:" + activity.getLocalClassName());

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Logger.info("AppOpenAdsUtils", "onActivityResumed: " + activity.getLocalClassName());
        // Set on resume as well as on start, so the ad is shown over the activity that last came
        // forward.
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        Logger.info("AppOpenAdsUtils", "onActivitySaveInstanceState");

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        Logger.info("AppOpenAdsUtils", "onActivityStarted: " + activity.getLocalClassName());
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Only the most recently stopped activity is kept; each stop overwrites it.
        this.stoppedActivity = activity;
        Logger.info("AppOpenAdsUtils", "onActivityStopped: " + activity.getLocalClassName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.d("AppOpenAdsUtils", ">> ON_START() <<");
        showAdIfAvailable();
    }

}
