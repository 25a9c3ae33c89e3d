/*
 * Handles the AdMob interstitial load that is tried before Facebook: on failure it loads Facebook
 * through AdManager.loadFacebookInterstitial, which installs FacebookInterstitialListener, so no
 * further fallback follows, and on success it marks AdMob alone ready. Opened and closed events go
 * to the AdManager's current closeListener.
 */
package app.ads3;

import android.app.Activity;

import app.ads2.BannerAdManager;
import app.util2.Logger;

public class AdMobFacebookFallbackListener implements BannerAdManager.AdLifecycleListener {
    public final AdManager adManager;
    public final Activity activity;

    public AdMobFacebookFallbackListener(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void onAdFailed() {
        Logger.error("AdManager", "Start load initInterstitialAd ADMOB > Failed > Load FACEBOOK");

        AdManager.loadFacebookInterstitial(adManager, activity);
    }

    @Override
    public void onAdLoaded() {
        Logger.error("AdManager", "Start load initInterstitialAd ADMOB > LOADED");
        adManager.facebookInterstitialReady = false;
        adManager.adMobInterstitialReady = true;
    }

    @Override
    public void onAdOpened() {
        if (adManager.closeListener != null)  adManager.closeListener.OnDisplayed();
    }

    @Override
    public void onAdClosed() {
        if (adManager.closeListener != null) adManager.closeListener.OnCloseAds();
    }
}
