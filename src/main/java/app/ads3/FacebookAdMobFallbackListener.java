/*
 * Receives the Facebook interstitial events when Facebook is tried before AdMob: a failure starts
 * an AdMob load through AdManager.loadAdMobInterstitial, whose AdMobInterstitialListener ends the
 * chain, and a load marks Facebook alone ready. onAdDisplayed and onAdDismissed report to
 * AdManager.closeListener; the dismissal is how the close of a Facebook show reaches the caller,
 * since showInterstitial only posts the show task.
 */
package app.ads3;

import android.app.Activity;

import ads.facebook.FacebookAd;
import app.util2.Logger;

public class FacebookAdMobFallbackListener implements FacebookAd.FacebookAdListener {
    public final AdManager adManager;
    public final Activity activity;

    public FacebookAdMobFallbackListener(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void onAdFailed() {
        Logger.error("AdManager", "Load initInterstitialAd Facebook Error");
        AdManager.loadAdMobInterstitial(adManager, activity);
    }

    @Override
    public void onAdLoaded() {
        adManager.facebookInterstitialReady = true;
        adManager.adMobInterstitialReady = false;
        Logger.error("AdManager", "Load initInterstitialAd Facebook done");
    }

    @Override
    public void onAdClicked() { }

    @Override
    public void onAdDisplayed() {
        if (adManager.closeListener != null) adManager.closeListener.OnDisplayed();
    }

    @Override
    public void onAdDismissed() {
        if (adManager.closeListener != null) adManager.closeListener.OnCloseAds();
        Logger.error("AdManager", "Close initInterstitialAd Facebook");
    }
}
