/*
 * Holds the AdMob ad unit keys that AdManager and NativeAdLoadStrategy read per ad type; every key
 * starts null, and toString leaves out admobAdvancedLargeKey.
 */
package app.ads3;

import java.io.Serializable;

public class AdMobKeys implements Serializable {
    /**
     * admobAdvancedLargeKey replaces admobAdvancedKey for HEIGHT_100DP natives when
     * AdManager.useLargeHeight is set.
     */
    public String admobBannerKey, admobFullKey, admobAdvancedKey, admobAdvancedLargeKey, admobRewardKey, admobOpenAdsKey;

    @Override
    public String toString() {
        return "KeyAdMobParameter{" +
                "KEY_ADMOB_BANNER='" + admobBannerKey + '\'' +
                ", KEY_ADMOB_FULL='" + admobFullKey + '\'' +
                ", KEY_ADMOB_ADVANCED='" + admobAdvancedKey + '\'' +
                ", KEY_ADMOB_REWARD='" + admobRewardKey + '\'' +
                ", KEY_ADMOB_OPEN_ADS='" + admobOpenAdsKey + '\'' +
                '}';
    }
}
