/*
 * Keeps ad unit ids in mutable static strings and builds an Advertisement from them. The strings
 * start empty, and loadAdIds fills all twelve from string resources. createAdvertisement copies
 * only the Facebook ids into the object, so it should run after loadAdIds; before that it passes
 * the empty defaults. The locale comes from a cached preference and falls back to the device's
 * country.
 */
package app.ads;

import android.content.Context;

import com.privoza.networklibs.core.model.Advertisement;
import com.dallavan.photoeditor.catface.R;

import java.util.Locale;

public class AdConfig {
    /**
     * Empty until loadAdIds overwrites it; each field here follows the same rule.
     */
    public static String appId = "";
    public static String bannerId = "";
    public static String fullId = "";
    public static String nativeId = "";
    public static String nativeFbBannerId = "";
    public static String rewardedId = "";
    public static String openAdId = "";
    public static String fbBannerId = "";
    public static String fbNativeId = "";
    public static String fbFullId = "";
    public static String fbRewardedId = "";
    public static String fbBannerNativeId = "";

    public static String getCachedLocale() {
        // Returns the value stored under CACHE_LOCALE_APP, or the default locale's country code
        // (for example "US") when nothing is stored.
        return AdSizeUtils.getString("CACHE_LOCALE_APP", Locale.getDefault().getCountry());
    }

    public static Advertisement createAdvertisement() {
        Advertisement object = new Advertisement();

        // AdMob is switched on and Facebook off; the type-first flag is set to false.
        object.setAdMob(true);
        object.setFacebook(false);
        object.setTypeAdFirst(false);

        // Only the five Facebook ids go on the object; the AdMob fields of this class are not
        // copied here.
        object.setFbAdsBanner(fbBannerId);
        object.setFbAdsNative(fbNativeId);
        object.setFbAdsFull(fbFullId);
        object.setFbAdsRewarded(fbRewardedId);
        object.setFbAdsNativeBanner(fbBannerNativeId);

        // The Facebook country target list is set to an empty string.
        object.setListCountryFacebookTarget("");
        object.setLocal(getCachedLocale());

        return object;
    }

    /**
     * Overwrites every id field on each call; the context is used only to resolve string
     * resources.
     */
    public static void loadAdIds(Context context) {
        appId = context.getString(R.string.admob_ad_app_id);
        bannerId = context.getString(R.string.id_admob_banner);
        fullId = context.getString(R.string.id_admob_full);
        nativeId = context.getString(R.string.id_admob_native);
        nativeFbBannerId = context.getString(R.string.id_admob_native_for_fb_banner);
        rewardedId = context.getString(R.string.id_admob_rewarded);
        openAdId = context.getString(R.string.id_admob_open_ads);
        fbBannerId = context.getString(R.string.id_facebook_banner);
        fbNativeId = context.getString(R.string.id_facebook_native);
        fbFullId = context.getString(R.string.id_facebook_full);
        fbRewardedId = context.getString(R.string.id_facebook_rewarded);
        fbBannerNativeId = context.getString(R.string.id_facebook_banner_native);
    }
}
