/*
 * Keeps one Google Mobile Ads rewarded ad for the app, loading it ahead of time and showing it on
 * request. loadAd starts a request only when none is running and none is cached, and
 * RewardedAdLoadListener writes the result back into rewardedAd and adLoading. showAd2 either
 * shows the cached ad, or reports onAdClosed and starts a load. After each showing, whether
 * dismissed or failed, it clears the cached ad and loads the next one. rewardEarned carries the
 * reward from the SDK reward listener to the dismissal handler, which chooses between onRewarded
 * and onAdClosed.
 */
package app.ads2;

import android.app.Activity;

import androidx.annotation.NonNull;

import c.f.b.d.i.a.CommonHelpers;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads.callback.RewardedAdCallback;

import app.util2.AppHelper;
import app.util2.Logger;

public class RewardedVideoAdUtils {

   /**
    * Receives load and show outcomes; every use checks it for null.
    */
   public RewardedAdCallback callback;

   public String adUnitId = "";

   public boolean adRemoved = false;

   public boolean debugEnabled = false;

   /**
    * The ready ad, or null while none is cached. Showing uses it up, so it is set back to null
    * before each reload.
    */
   public RewardedAd rewardedAd = null;



   /**
    * True from the start of a request until RewardedAdLoadListener reports the result, which
    * blocks duplicate requests.
    */
   public boolean adLoading = false;

   /**
    * Set by the reward listener during a showing and read on dismissal. It is reset when the ad
    * appears, on dismissal and on show failure, so a reward never carries over to the next ad.
    */
   public boolean rewardEarned = false;



   // singleton
   public static RewardedVideoAdUtils instance;

   public RewardedVideoAdUtils() {
      super();
   }

   /**
    * Every path that shows nothing ends in onAdClosed: ads removed, a missing or finishing
    * activity, or no cached ad. The first two cases do not reload; the no-ad case calls loadAd so
    * that a later call can succeed.
    */
   public void showAd2(Activity activity) {

      if (adRemoved || activity == null || activity.isFinishing()) {
         if (adRemoved) {
            if (debugEnabled) Logger.info("RewardedVideoAdUtils", "showAd() > Stop Show > Ad REMOVED");
         } else {
            if (debugEnabled)
               Logger.info("RewardedVideoAdUtils", "showAd() >  activity == null || activity.isFinishing()");
         }
         if (callback != null) callback.onAdClosed();

         return;
      }

      // The content callback is attached before show() so that events from this showing reach it.
      // Its handlers capture activity for the reload.
      if (rewardedAd != null) {
         // Set full-screen event listener
         rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback(){
            // Dismissal decides the outcome. For example, watching to the end sets rewardEarned
            // through the reward listener, so the caller gets onRewarded; closing early leaves it
            // false and gives onAdClosed.
            @Override
            public void onAdDismissedFullScreenContent() {
               super.onAdDismissedFullScreenContent();

               // Notify subscriber about the AD was closed and reward was done
               if (rewardEarned) {
                  if (callback != null) callback.onRewarded();
               } else {
                  if (callback != null) callback.onAdClosed();
               }

               log(RewardedVideoAdUtils.this, "showAd > onAdDismissedFullScreenContent > RELOAD");
               // подготавливаем следующее видео.
               rewardEarned = false;
               // rewardedAd must be null before loadAd runs; otherwise loadAd would treat the used
               // ad as cached and only report onAdLoaded instead of requesting a new one.
               rewardedAd = null;
               loadAd(activity);
            }

            // A failed show gets the same cleanup and reload as a dismissal, but the caller always
            // receives onAdClosed.
            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
               super.onAdFailedToShowFullScreenContent(adError);

               // Notify about the AD non - displayed
               if (callback != null) callback.onAdClosed();
               // Reset the reward flag.
               rewardEarned = false;
               // load a new AD instance.
               rewardedAd = null;
               loadAd(activity);

               if (debugEnabled) {
                  if (debugEnabled) Logger.debug("RewardedVideoAdUtils", "showAd > onAdFailedToShowFullScreenContent: RELOAD AD");
                  log(RewardedVideoAdUtils.this, "showAd > onAdFailedToShowFullScreenContent: " + adError.getMessage() + "; code = " + adError.getCode());
               }
            }

            // Clearing rewardEarned here drops any stale value before the reward listener for this
            // showing can set it.
            @Override
            public void onAdShowedFullScreenContent() {
               super.onAdShowedFullScreenContent();
               // Reset/Init the identifier of rewarded action.
               rewardEarned = false;
               // Notify about the AD was showed.
               if (callback != null) callback.onAdShowed();

               log(RewardedVideoAdUtils.this, "showAd > onAdShowedFullScreenContent");
            }
         });

         if (debugEnabled){
            String message = "showAd > mRewardedAd: " + "Type = " + rewardedAd.getResponseInfo().getMediationAdapterClassName();
            logInfo(message);
         }

         // Show AD
         rewardedAd.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
               // Reward was earned/received
               rewardEarned = true;
               log(RewardedVideoAdUtils.this, "showAd > onUserEarnedReward > OK");
            }
         });
      } else {
         if (callback != null) callback.onAdClosed();
         // No AD available, start loading a new one
         loadAd(activity);
         if (debugEnabled) Logger.debug("RewardedVideoAdUtils", "showAd > AD NOT AVAILABLE > RELOAD");
      }
   }

   /**
    * Guards, in order: ads removed, null activity, no network, empty ad unit; each returns without
    * any callback. After that, a request starts only if none is running and no ad is cached.
    * Otherwise a cached ad is reported through onAdLoaded, and a running load reports nothing
    * until RewardedAdLoadListener fires.
    */
   public void loadAd(Activity activity) {
      if (debugEnabled) Logger.info("RewardedVideoAdUtils", "startLoad()");

      if (adRemoved) {
         if (debugEnabled) Logger.info("RewardedVideoAdUtils", "startLoad() > STOP LOAD > Ad REMOVED");
         return;
      }

      if (activity == null) {
         if (debugEnabled) Logger.info("RewardedVideoAdUtils", "startLoad() > Activity NULL");
         return;
      }

      // если нет сети, то реклама не будет получена, и только тратить ресурсы. Проверим сеть.
      if (!AppHelper.getInstance().isNetworkAvailable(activity)){
         if (debugEnabled) Logger.info("RewardedVideoAdUtils", "Stop Load: No NETWORK Available");
         return;
      }

      if(CommonHelpers.isEmpty(adUnitId)) {
         if (debugEnabled) Logger.info("RewardedVideoAdUtils", "startLoad() > AdUnit = NULL");
         return;
      }

      logDebug("startLoad() > AdUnit = " + adUnitId);

      // если экземпляра нет или ошибка рекламы, то создаем новый.
      if (!adLoading && rewardedAd == null) {
         // Set before RewardedAd.load so that calls arriving before the result see a load in
         // progress.
         adLoading = true;
         if (debugEnabled) Logger.info("RewardedVideoAdUtils", "loadRewardedAd()");

         // создаем новый новый запрос
         AdRequest adRequest = new AdRequest.Builder().build();
         // перегруженный метод класса RewardedAd AdLoadCallback<RewardedAd> !!!
         RewardedAd.load(activity, adUnitId, adRequest, new RewardedAdLoadListener(this));

         logInfo("starting New LOAD Full AD >>>");
      } else {
         boolean iAdLoadIsAvailable = (rewardedAd != null);
         logInfo("mAdIsLoading = " + adLoading);
         logInfo("mRewardedAd is [AVAILABLE] = " + iAdLoadIsAvailable);
         // уведомляем подписчика, что реклама подгружена. Получает последний результат.
         if (iAdLoadIsAvailable) {
            if (callback != null) callback.onAdLoaded();
         }
      }

   }



   //-----------------------------------------------------------------------------------------------
   // LOG
   //-----------------------------------------------------------------------------------------------
   public final void logInfo(String message) {
      if (debugEnabled) Logger.debug("RewardedVideoAdUtils", message);
   }

   public final void logDebug(String message) {
      if (debugEnabled) Logger.info("RewardedVideoAdUtils", message);
   }

   /**
    * Static form of logInfo, used from the anonymous callbacks with the instance passed
    * explicitly.
    */
   public static void log(RewardedVideoAdUtils utils, String msg) {
      if (utils.debugEnabled) Logger.debug("RewardedVideoAdUtils", msg);
   }

   //-----------------------------------------------------------------------------------------------
   // SINGLETON
   //-----------------------------------------------------------------------------------------------
   public static RewardedVideoAdUtils getInstance()
   {
      // Created lazily on the first call; the shared instance keeps the callback, the cached ad
      // and the flags across callers.
      if (instance==null)
         instance = new RewardedVideoAdUtils();
      return instance;
   }
}
