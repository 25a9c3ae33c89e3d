/*
 * Starts Mobile Ads SDK initialization with the given context, registering a fresh
 * AdMobInitListener for the completion callback.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public final class AdMobInitializer {
    public static void initialize(Context context){
        MobileAds.initialize(context, new AdMobInitListener());
    }
}
