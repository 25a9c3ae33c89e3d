/*
 * Passes interstitial show events from the ads SDK to the owner's listener and gets the owner
 * ready for the next show. When the ad is dismissed or fails to show, it clears
 * owner.interstitialAd and calls startLoad2 with the stored activity, so a new ad is requested
 * each time one is used up. When the ad shows, it reports onAdOpened. It shares the owner's
 * listener, interstitialAd and debugEnabled fields with FullAdLoadCallback.
 */
package app.ads2;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.util2.Logger;

// Full Ad Listener
public class FullAdContentCallback extends FullScreenContentCallback {


    /**
     * Kept so the reload after a dismissal can start without the caller passing the activity
     * again.
     */
    public final Activity activity;
    public final AdmobFullAdUtils owner;

    public FullAdContentCallback(AdmobFullAdUtils owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        if(owner.listener != null)
            owner.listener.onAdClosed();
        // The ad is cleared before the reload so the used ad is not kept for a second show.
        owner.interstitialAd = null; // reset
        owner.startLoad2(this.activity); // RELOAD

        AdmobFullAdUtils.log(owner,"showAd > onAdDismissedFullScreenContent > RELOAD");

        super.onAdDismissedFullScreenContent();
    }

    /**
     * A failed show drops interstitialAd and reloads, as a dismissal does; the listener receives
     * onAdClosed.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

        if(owner.listener != null)
            owner.listener.onAdClosed();
        owner.interstitialAd = null;
        owner.startLoad2(this.activity);

        if( owner.debugEnabled){
            String str = "showAd > onAdFailedToShowFullScreenContent: " + adError.getMessage() + "; code = " + adError.getCode();
            if (owner.debugEnabled) Logger.debug("AdmobFullAdUtils", str);
        }

        super.onAdFailedToShowFullScreenContent(adError);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        if (owner.listener != null)
            owner.listener.onAdOpened();

        AdmobFullAdUtils.log(owner,"showAd > onAdShowedFullScreenContent");

        super.onAdShowedFullScreenContent();
    }
}
