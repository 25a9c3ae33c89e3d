/*
 * Shared holder for one Google Mobile Ads interstitial and its load state. startLoad2 checks
 * adRemoved and the activity first. It then either issues a new InterstitialAd.load through
 * loadFullAd, or, when an ad is already cached, tells the listener the ad is loaded. The load
 * result goes to a FullAdLoadCallback that is given this instance. debugEnabled gates every log
 * call.
 */
package app.ads2;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.util2.Logger;

public class AdmobFullAdUtils {
   /**
    * Receives onAdLoaded when startLoad2 finds a cached ad; when null, that notification is
    * skipped.
    */
   public BannerAdManager.AdLifecycleListener listener = null;

   public InterstitialAd interstitialAd = null;

   /**
    * When true, startLoad2 returns without loading.
    */
   public boolean adRemoved = false;

   /**
    * Set before a request so that a second startLoad2 during a load does not issue another one.
    */
   public boolean adLoading = false;

   public boolean debugEnabled = false;



   public static AdmobFullAdUtils instance;

   public AdmobFullAdUtils() {

   }

   /**
    * Ad unit passed unchanged to InterstitialAd.load.
    */
   public String adUnitId = "";

   public static void log(AdmobFullAdUtils utils, String message) {
      if (utils.debugEnabled) Logger.debug("AdmobFullAdUtils", message);
   }

   //-----------------------------------------------------------------------------------------------
   // LOAD FULL AD
   //-----------------------------------------------------------------------------------------------
   public void startLoad2(Activity activity) {
      logDebug("startLoad()");

      if (adRemoved) {
         if (debugEnabled) Logger.info("AdmobFullAdUtils", "startLoad() > STOP LOAD > Ad REMOVED");
         return;
      }

      if (activity == null) {
         if (debugEnabled) Logger.info("AdmobFullAdUtils", "startLoad() > Activity NULL");
         return;
      }

      // если экземпляра нет или ошибка рекламы, то создаем новый.
      if (!adLoading && interstitialAd == null) {
         // A new request starts only when no load is running and no ad is cached. The flag is set
         // before loadFullAd, so calls made while the request runs take the other branch.
         adLoading = true;
         loadFullAd(activity);
      } else {
         // If a load is running but nothing is cached, nothing is reported, and the caller waits
         // for the load result.
         boolean iAdLoadIsAvailable = (interstitialAd != null);
         logInfo("mAdIsLoading = " + adLoading);
         logInfo("mInterstitialAd AVAILABLE = " +  iAdLoadIsAvailable);
         // уведомляем подписчика, что реклама подгружена. Получает последний результат.
         if (iAdLoadIsAvailable) {
            if (listener != null) listener.onAdLoaded();
         }
      }

   }

   private void loadFullAd(Activity activity) {
      logDebug("loadFullAd()");

      // новый запрос
      AdRequest adRequest = new AdRequest.Builder().build();
      // The request uses default options, and the callback receives this instance.
      InterstitialAd.load(activity, adUnitId, adRequest, new FullAdLoadCallback(this));

      logInfo("starting New LOAD Full AD >>>");

   }

   //-----------------------------------------------------------------------------------------------
   // LOG
   //-----------------------------------------------------------------------------------------------
   public final void logInfo(String message) {
      if (debugEnabled) Logger.debug("AdmobFullAdUtils", message);
   }

   public final void logDebug(String message) {
      if (debugEnabled) Logger.info("AdmobFullAdUtils", message);
   }

   public static AdmobFullAdUtils getInstance()
   {
      if (instance==null)
         instance = new AdmobFullAdUtils();
      return instance;
   }
}
