/*
 * Holds the Facebook placement keys read by banner, native and interstitial loads; unlike
 * AdMobKeys, each key starts as an empty string rather than null.
 */
package app.ads3;

import java.io.Serializable;

public class FacebookKeys implements Serializable
{
    /**
     * facebookAdvancedBannerKey replaces facebookAdvancedKey for HEIGHT_100DP natives when
     * AdManager.useLargeHeight is set.
     */
    public String facebookBannerKey = "", facebookAdvancedKey = "", facebookFullKey = "", facebookAdvancedBannerKey = "";

    @Override
    public String toString() {
        return
                "KEY_FACEBOOK_BANNER = " + facebookBannerKey + "\n" +
                        "KEY_FACEBOOK_ADVANCED = " + facebookAdvancedKey + "\n" +
                        "KEY_FACEBOOK_ADVANCED_BANNER = " + facebookAdvancedBannerKey + "\n" +
                        "KEY_FACEBOOK_FULL = " + facebookFullKey + "\n"
                ;
    }
}
