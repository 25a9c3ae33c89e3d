// Stand-in for Facebook Audience Network com.facebook.ads.AudienceNetworkAds (no registry serves the SDK).
// Initialization succeeds at once; nothing goes to the network. Every load answers on the main
// thread with a plain placeholder ad, or with a "no fill" error once a test has called setLoadsFail(true).
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AudienceNetworkAds {
    private static volatile boolean initialized;
    private static volatile boolean loadsFail;

    private AudienceNetworkAds() {
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    /** Test hook of the stand-in: while true, every ad load fails with a "no fill" error. */
    public static void setLoadsFail(boolean fail) {
        loadsFail = fail;
    }

    static boolean loadsFail() {
        return loadsFail;
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** The placeholder ad: a solid view labelled "Ad". */
    static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x42, 0x67, 0xB2));
        return view;
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            initialized = true;
            final InitListener l = listener;
            if (l != null) {
                post(() -> l.onInitialized(new InitResult() {
                    @Override
                    public boolean isSuccess() {
                        return true;
                    }

                }));
            }
        }
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();
    }
}
