package app.ads.callback;

/**
 * Only onRewarded and onFailedToLoad must be implemented; the other events default to doing
 * nothing.
 */
public abstract class RewardedAdCallback {
   /**
    * Rewarded callback is called when AD was seen to end.
    */
   public abstract void onRewarded();

   /**
    * Failed to load video AD
    */
   public abstract void onFailedToLoad();


   public void onAdLoaded() {
      // AD successfully Loaded
   }

   public void onAdClosed() {
      // AD closed or not shown
   }

   public void onAdShowed() {
      // AD successfully showed
   }
}
