// Stand-in for Facebook Audience Network com.facebook.ads.AdView (banner; no registry serves the SDK).
// loadAd shows the placeholder ad (a solid view labelled "Ad") at the banner height and reports
// onAdLoaded, or reports onError while AudienceNetworkAds.setLoadsFail(true) holds.
package com.facebook.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private final AdSize adSize;
    private boolean destroyed;

    /**
     * The placement ID is dropped in this stub, unlike the real AdView, which requests its ad for
     * that placement.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        final AdListener listener = config.listener;
        final boolean fail = AudienceNetworkAds.loadsFail();
        AudienceNetworkAds.post(() -> {
            if (destroyed) return;
            if (fail) {
                if (listener != null) listener.onError(this, AdError.NO_FILL);
                return;
            }
            removeAllViews();
            int height = Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density);
            addView(AudienceNetworkAds.placeholder(getContext()),
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    public static class AdViewLoadConfig {
        private final AdListener listener;

        private AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    public static class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }
}
