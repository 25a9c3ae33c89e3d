// Stand-in for Facebook Audience Network com.facebook.ads.NativeAdBase (no registry serves the SDK).
// A loaded native ad is a placeholder: advertiser "Ad", call to action "Open", no social context or body.
package com.facebook.ads;

import android.content.Context;

public abstract class NativeAdBase implements Ad {
    private boolean loaded;
    private boolean destroyed;

    public NativeAdBase(Context context, String placementId) {
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        final NativeAdListener listener = config.listener;
        final boolean fail = AudienceNetworkAds.loadsFail();
        AudienceNetworkAds.post(() -> {
            if (destroyed) return;
            if (fail) {
                if (listener != null) listener.onError(this, AdError.NO_FILL);
                return;
            }
            loaded = true;
            if (listener != null) {
                listener.onMediaDownloaded(this);
                listener.onAdLoaded(this);
            }
        });
    }

    /** Stand-in: NativeAdsManager hands out ads it has already "loaded". */
    void markLoaded() {
        loaded = true;
    }

    /**
     * This does nothing in this stub, whereas the real SDK detaches the ad from the views bound by
     * registerViewForInteraction.
     */
    public void unregisterView() {
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    public String getAdvertiserName() {
        return loaded ? "Ad" : null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdCallToAction() {
        return loaded ? "Open" : null;
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    /**
     * This is a fixed English string here; the real SDK returns the word translated for the device
     * locale.
     */
    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public enum MediaCacheFlag {
        ALL
    }

    public static class NativeLoadAdConfig {
        private final NativeAdListener listener;

        private NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }
}
