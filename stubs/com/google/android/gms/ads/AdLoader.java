// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdLoader (native ads; no registry serves the SDK).
// loadAd hands one placeholder NativeAd to the listener on the main thread, or reports
// onAdFailedToLoad while MobileAds.setLoadsFail(true) holds; loadAds does so once per ad asked for.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final Context context;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;
    private int pending;

    private AdLoader(Builder builder) {
        context = builder.context;
        nativeAdListener = builder.nativeAdListener;
        adListener = builder.adListener;
    }

    public boolean isLoading() {
        return pending > 0;
    }

    public void loadAd(AdRequest adRequest) {
        final boolean fail = MobileAds.loadsFail();
        pending++;
        MobileAds.post(() -> {
            pending--;
            if (fail) {
                if (adListener != null) adListener.onAdFailedToLoad(MobileAds.noFillError());
                return;
            }
            if (nativeAdListener != null) nativeAdListener.onNativeAdLoaded(new NativeAd(context));
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public void loadAds(AdRequest adRequest, int maxNumberOfAds) {
        for (int i = 0; i < maxNumberOfAds; i++) loadAd(adRequest);
    }

    public static class Builder {
        private final Context context;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        /**
         * The ad unit ID is ignored in this stub, unlike the real loader, which requests ads for
         * that unit.
         */
        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * The options are dropped in this stub; the real builder applies them to the native ads it
         * loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
