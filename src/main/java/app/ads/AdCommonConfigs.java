package app.ads;

import android.app.Activity;

import com.privoza.networklibs.core.model.Advertisement;

import ads.facebook.FacebookAdManager;
import ads.facebook.StackCallback;
import app.ads2.AdmobFullAdUtils;
import app.ads2.NativeAdManager;
import app.ads3.AdKeys;
import app.ads3.AdManager;
import app.ads3.AdMobKeys;
import app.ads3.FacebookKeys;
import app.util2.AppHelper;

/**
 * Hands AdManager what it needs before any ad loads: the ad unit keys (from AdConfig), the routing
 * advertisement, and the shared native-ad views.
 */
public class AdCommonConfigs {
    public static AdCommonConfigs instance;
    public boolean testMode = false;

    public static AdCommonConfigs getInstance() {
        if (instance == null) instance = new AdCommonConfigs();
        return instance;
    }

    /** Test mode logs each interstitial load. */
    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public void initAds(Activity activity) {
        AdMobKeys admobKeys = new AdMobKeys();
        admobKeys.admobBannerKey = AdConfig.bannerId;
        admobKeys.admobFullKey = AdConfig.fullId;
        admobKeys.admobAdvancedKey = AdConfig.nativeId;
        admobKeys.admobAdvancedLargeKey = AdConfig.nativeFbBannerId;
        admobKeys.admobRewardKey = AdConfig.rewardedId;
        admobKeys.admobOpenAdsKey = AdConfig.openAdId;
        FacebookKeys facebookKeys = new FacebookKeys();
        facebookKeys.facebookBannerKey = AdConfig.fbBannerId;
        facebookKeys.facebookAdvancedKey = AdConfig.fbNativeId;
        facebookKeys.facebookFullKey = AdConfig.fbFullId;
        facebookKeys.facebookAdvancedBannerKey = AdConfig.fbBannerNativeId;

        AdManager manager = AdManager.getInstance();
        manager.adKeys = new AdKeys(admobKeys, facebookKeys);
        AdmobFullAdUtils.getInstance().debugEnabled = testMode;
        manager.nativeAdViewMain = AdSizeUtils.getPrimaryNativeId(activity);
        manager.nativeAdViewAlt = AdSizeUtils.getPrimaryAdId(activity);
        manager.fullContainer = AdSizeUtils.getSecondaryAdId(activity);
    }

    /** Null routes Facebook first with AdMob as fallback. */
    public void setAdInfo(Advertisement advertisement) {
        AdManager.getInstance().advertisement = advertisement;
    }

    /** Starts filling the native-ad stacks of the networks the advertisement turns on. */
    public void initAndPreloadNetwork(Activity activity, StackCallback callback) {
        AdManager manager = AdManager.getInstance();
        if (manager.adKeys == null || !manager.adsEnabled || !manager.nativeEnabled
                || !AppHelper.getInstance().isNetworkAvailable(activity)) return;
        Advertisement advertisement = manager.advertisement;
        if (advertisement == null || advertisement.isAdMob()) {
            NativeAdManager.getInstance().preloadAdmobFirst(activity, manager.adKeys.admobKeys.admobAdvancedKey, 2);
        }
        if (advertisement == null || advertisement.isFacebook()) {
            FacebookAdManager.getInstance().loadFacebookStack(activity, manager.adKeys.facebookKeys.facebookAdvancedKey, 2, callback);
        }
    }
}
