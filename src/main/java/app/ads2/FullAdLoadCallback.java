/*
 * Takes the result of an interstitial load and writes it into the owning AdmobFullAdUtils. On
 * success it stores the ad; on failure it sets the ad to null. In both cases adLoading ends up
 * false and the owner's listener, if there is one, is told.
 */
package app.ads2;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.util2.Logger;

public class FullAdLoadCallback extends InterstitialAdLoadCallback {

    public final AdmobFullAdUtils owner;

    public FullAdLoadCallback(AdmobFullAdUtils owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);

        // Setting the ad to null on failure means an earlier ad is not left in place as if this
        // load had produced it.
        owner.interstitialAd = null;
        owner.adLoading = false;
        if (owner.listener != null){
            owner.listener.onAdFailed();
        }

        if( owner.debugEnabled){
            String str = "loadFullAd > onAdFailedToLoad: " + loadAdError.toString();
            if (owner.debugEnabled) Logger.debug("AdmobFullAdUtils", str);
        }
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);

        owner.adLoading = false;
        owner.interstitialAd = interstitialAd;
        if (owner.listener != null) {
            owner.listener.onAdLoaded();
        }

        if( owner.debugEnabled){
            // getResponseInfo() is read only when debug logging is on; it reports which mediation
            // adapter served the ad.
            String str = "loadFullAd > onAdLoaded: " + interstitialAd.getResponseInfo().getMediationAdapterClassName();
            if (owner.debugEnabled) Logger.debug("AdmobFullAdUtils", str);
        }

    }

}
