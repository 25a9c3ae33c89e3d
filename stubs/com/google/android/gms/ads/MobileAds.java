// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.MobileAds: no registry serves the SDK.
// Nothing goes to the network: every load answers on the main thread with a plain placeholder ad,
// or with a "no fill" error once a test has called setLoadsFail(true).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private static volatile boolean loadsFail;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            post(() -> listener.onInitializationComplete(new InitializationStatus() {
            }));
        }
    }

    /** Test hook of the stand-in: while true, every ad load fails with a "no fill" error. */
    public static void setLoadsFail(boolean fail) {
        loadsFail = fail;
    }

    /** Stand-in helper: whether loads fail now. */
    public static boolean loadsFail() {
        return loadsFail;
    }

    /** Stand-in helper: the error a failed load reports. */
    public static LoadAdError noFillError() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill (stand-in)", "com.google.android.gms.ads");
    }

    /** Stand-in helper: runs the callback on the main thread, as the SDK does. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Stand-in helper: the placeholder ad, a solid view labelled "Ad". */
    public static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        return view;
    }
}
