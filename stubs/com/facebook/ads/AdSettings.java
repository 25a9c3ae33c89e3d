// Stand-in for Facebook Audience Network com.facebook.ads.AdSettings (no registry serves the SDK).
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AdSettings {
    private AdSettings() {
    }

    public static void turnOnSDKDebugger(Context context) {
        Log.d("AudienceNetworkAds", "SDK debugger on (stand-in)");
    }
}
