/*
 * Loads a native ad in the network order that AdManager.callLoadAd picks. Each method rechecks
 * adsEnabled, picks the key for the requested size, and hands the request to NativeAdManager for
 * AdMob or to FacebookAdManager for Facebook. The first-choice methods pass a fallback listener
 * built from the views, size, closeListener and key, while the single-network methods pass a
 * listener that gets only the manager and closeListener. nativeAdHolder and adHolder are always
 * null, as the sole constructor sets them.
 */
package app.ads3;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads2.AdInstallOptions;
import app.ads2.NativeAdManager;
import app.listener2.AdLoadListener;
import app.listener2.Work;
import ads.facebook.FacebookAdManager;
import app.AdHeight;
import app.util2.Logger;

public class NativeAdLoadStrategy implements AdManager.AdLoadStrategy {
    public final AdManager manager;
    public final Activity activity;
    public final LinearLayout container;
    public final RelativeLayout relativeContainer;
    public final AdHeight adSize;
    public final Work nativeAdHolder;
    public final AdLoadListener closeListener;
    public final String adKey;
    public final NativeAdView nativeAdView;
    public final AdInstallOptions adHolder;

    @Override
    public void loadAdMobThenFacebook() {
        if (!manager.adsEnabled) return;

        // Key choice: with useLargeHeight true and adSize HEIGHT_100DP the request uses
        // admobAdvancedLargeKey; with the flag false, or any other size, it uses admobAdvancedKey.
        AdMobKeys admobKeys = manager.adKeys.admobKeys;
        String ADMOB_NATIVE = admobKeys.admobAdvancedKey;
        if (manager.useLargeHeight && adSize == AdHeight.HEIGHT_100DP) {
            ADMOB_NATIVE = admobKeys.admobAdvancedLargeKey;
        }
        NativeAdManager series = NativeAdManager.getInstance();

        // container and nativeAdView go to the AdMob request, while relativeContainer is passed
        // only to the fallback listener.
        series.requestAdAppInstall(activity, ADMOB_NATIVE, adSize, container, nativeAdView,
                new NativeAdMobFallbackListener(manager,adSize,activity, container, relativeContainer,closeListener,adKey), adHolder,adKey);
    }

    @Override
    public void loadFacebookThenAdMob() {
        if (!manager.adsEnabled) return;

        Logger.error("AdManager","LOAD_FACEBOOK_FAIL_LOAD_ADMOB \t Start load Facebook if fail then load AdMob");
        FacebookKeys fbKeys = manager.adKeys.facebookKeys;
        // Same size rule as for AdMob, but the large case uses facebookAdvancedBannerKey.
        String FACEBOOK_ADVANCED = fbKeys.facebookAdvancedKey;
        if (manager.useLargeHeight && adSize == AdHeight.HEIGHT_100DP) {
            FACEBOOK_ADVANCED = fbKeys.facebookAdvancedBannerKey;
        }

        FacebookAdManager facebookAdManager = FacebookAdManager.getInstance();
        // Facebook gets both containers, while nativeAdView is passed only to the fallback
        // listener.
        facebookAdManager.reloadAds2(activity,FACEBOOK_ADVANCED, container,relativeContainer,adSize,
                new NativeFacebookFallbackListener(manager,adSize,activity, container,nativeAdView,closeListener,adKey)
                , nativeAdHolder, adKey);
    }

    @Override
    public void loadAdMobOnly() {
        if (!manager.adsEnabled) return;

        AdMobKeys admobKeys = manager.adKeys.admobKeys;
        String ADMOB_NATIVE = admobKeys.admobAdvancedKey;
        if (manager.useLargeHeight && adSize == AdHeight.HEIGHT_100DP) {
            ADMOB_NATIVE = admobKeys.admobAdvancedLargeKey;
        }
        NativeAdManager series = NativeAdManager.getInstance();

        // Without a fallback the listener needs only the manager and closeListener.
        series.requestAdAppInstall(activity, ADMOB_NATIVE, adSize, container, nativeAdView,
                new NativeAdLoadListener(manager, closeListener), adHolder, adKey);
    }

    @Override
    public void loadFacebookOnly() {
        if (!manager.adsEnabled) return;

        FacebookKeys fbKeys = manager.adKeys.facebookKeys;
        String facebookAdvancedKey = fbKeys.facebookAdvancedKey;
        if (manager.useLargeHeight && adSize == AdHeight.HEIGHT_100DP) {
            facebookAdvancedKey = fbKeys.facebookAdvancedBannerKey;
        }

        FacebookAdManager facebookAdManager = FacebookAdManager.getInstance();
        facebookAdManager.reloadAds2(activity,facebookAdvancedKey, container,relativeContainer,adSize,
                new NativeFacebookLoadListener(manager,closeListener)
                , nativeAdHolder, adKey);
    }

    /**
     * admobContainer becomes container and facebookContainer becomes relativeContainer; both
     * holder fields are fixed at null, so the network managers always receive null for them.
     */
    public NativeAdLoadStrategy(AdManager adManager, Activity activity, LinearLayout admobContainer, RelativeLayout facebookContainer, AdHeight adSize, AdLoadListener listener, String adKey, NativeAdView nativeAdView) {
        manager = adManager;
        this.activity = activity;
        container = admobContainer;
        relativeContainer = facebookContainer;
        this.adSize = adSize;
        nativeAdHolder = null;
        closeListener = listener;
        this.adKey = adKey;
        this.nativeAdView = nativeAdView;
        adHolder = null;
    }
}
