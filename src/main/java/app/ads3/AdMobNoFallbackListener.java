/*
 * Tracks an AdMob interstitial load with no second network: failure clears only the AdMob flag and
 * success sets it, leaving facebookInterstitialReady as it was, unlike the other load listeners.
 * Opened and closed events go to the AdManager's closeListener.
 */
package app.ads3;

import app.ads2.BannerAdManager;
import app.util2.Logger;

public class AdMobNoFallbackListener implements BannerAdManager.AdLifecycleListener {
    public final AdManager adManager;

    public AdMobNoFallbackListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdFailed() {
        adManager.adMobInterstitialReady = false;
        Logger.error("AdManager", "Start load initInterstitialAd ADMOB > Failed > Load: NOTHING");
    }

    @Override
    public void onAdLoaded() {
        Logger.error("AdManager", "Start load initInterstitialAd ADMOB > LOADED");
        adManager.adMobInterstitialReady = true;
    }

    @Override
    public void onAdOpened() {
        if (adManager.closeListener != null) adManager.closeListener.OnDisplayed();
    }

    @Override
    public void onAdClosed() {
        if (adManager.closeListener != null) adManager.closeListener.OnCloseAds();
    }
}
