/*
 * Bridges the SDK's interstitial callbacks to FacebookAd.listener, checking it for null on every
 * event so the app listener can be attached or swapped at any time. After a dismissal it reloads
 * the same interstitial with itself as the listener, so the next ad is prepared without another
 * initInterstitial call.
 */
package ads.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import app.util2.Logger;

/**
 * Forwards interstitial events to the owner's listener.
 */
public class FacebookInterstitialListener implements InterstitialAdListener {
    public final FacebookAd owner;

    public FacebookInterstitialListener(FacebookAd instance) {
        this.owner = instance;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        if (owner.listener != null) owner.listener.onAdDisplayed();
        Logger.debug("FacebookAd", "initInterstitialAd onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (owner.listener != null) owner.listener.onAdDismissed();
        Logger.debug("FacebookAd", "initInterstitialAd onInterstitialDismissed");

        // The reload keeps this same forwarding listener. owner.interstitial must still be set, or
        // loadInterstitial only logs.
        owner.loadInterstitial(this);

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (owner.listener != null) owner.listener.onAdFailed();
        Logger.debug("FacebookAd", "initInterstitialAd onError = " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (owner.listener != null) owner.listener.onAdLoaded();
        Logger.debug("FacebookAd", "initInterstitialAd onAdLoaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (owner.listener != null) owner.listener.onAdClicked();
        Logger.debug("FacebookAd", "initInterstitialAd onAdClicked");
    }

    /**
     * Impressions are not forwarded to the app listener.
     */
    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
