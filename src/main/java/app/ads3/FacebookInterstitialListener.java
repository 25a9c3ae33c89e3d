/*
 * Receives the Facebook interstitial events when Facebook is the only network or the fallback
 * after AdMob: a failure clears both readiness flags, so the next showInterstitial reports a close
 * at once, and a load marks Facebook alone ready. Clicks are ignored, while display and dismissal
 * go to AdManager.closeListener.
 */
package app.ads3;

import ads.facebook.FacebookAd;
import app.util2.Logger;

public class FacebookInterstitialListener implements FacebookAd.FacebookAdListener {
    public final AdManager adManager;

    public FacebookInterstitialListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdFailed() {
        adManager.facebookInterstitialReady = false;
        adManager.adMobInterstitialReady = false;
        Logger.error("AdManager", "Load initInterstitialAd Facebook Error");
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
