/*
 * Load callback for RewardedVideoAdUtils. On either outcome it clears adLoading; it caches the ad
 * on success or drops it on failure, then notifies owner.callback. State is updated before the
 * notification, so a callback that calls loadAd again sees the new state. After a failure that
 * call starts a fresh request; after a success it is told the cached ad is loaded.
 */
package app.ads2;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedAdLoadListener extends RewardedAdLoadCallback {
   public final RewardedVideoAdUtils owner;

   public RewardedAdLoadListener(RewardedVideoAdUtils adUtils) {
      this.owner = adUtils;
   }

   @Override
   public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
      super.onAdFailedToLoad(loadAdError);

      // Clear cached instance
      owner.rewardedAd = null;
      // Reset loading identifier
      owner.adLoading = false;

      // Notify about that AD loading failed
      if (owner.callback != null) owner.callback.onFailedToLoad();

      if (owner.debugEnabled) {
         String message = "loadRewardedAd > onAdFailedToLoad: " + loadAdError.toString();
         owner.logInfo(message);
      }
   }

   @Override
   public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
      super.onAdLoaded(rewardedAd);

      // Reset loading identifier
      owner.adLoading = false;

      // load complete, cache AD instance
      owner.rewardedAd = rewardedAd;

      // Notify about that AD loading success
      if (owner.callback != null) owner.callback.onAdLoaded();

      if (owner.debugEnabled) {
         // getResponseInfo names the mediation adapter that filled the ad; this message is built
         // only when logging is on.
         String message = "loadRewardedAd() > onAdLoaded: " + rewardedAd.getResponseInfo().getMediationAdapterClassName();
         RewardedVideoAdUtils.log(owner, message);
      }
   }
}
