/*
 * Receives the AdMob interstitial events when AdMob is the only network or the last one tried
 * after Facebook: a failure clears both readiness flags, so showInterstitial reports a close at
 * once until a later load succeeds, and a load marks AdMob alone ready. Opened and closed events
 * go to AdManager.closeListener, which showInterstitial sets.
 */
package app.ads3;

import app.ads2.BannerAdManager;
import app.util2.Logger;

public class AdMobInterstitialListener implements BannerAdManager.AdLifecycleListener {
    public final AdManager manager;

    public AdMobInterstitialListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailed() {
        manager.facebookInterstitialReady = false;
        manager.adMobInterstitialReady = false;
        Logger.error("AdManager","Load initInterstitialAd AdMob Error");
    }

    @Override
    public void onAdLoaded() {
        manager.facebookInterstitialReady = false;
        manager.adMobInterstitialReady = true;
        Logger.error("AdManager","Load initInterstitialAd AdMob done");
    }

    @Override
    public void onAdOpened() {
        if (manager.closeListener != null) manager.closeListener.OnDisplayed();
    }

    @Override
    public void onAdClosed() {
        if (manager.closeListener != null) manager.closeListener.OnCloseAds();
        Logger.error("AdManager","Close initInterstitialAd AdMob");
    }
}
