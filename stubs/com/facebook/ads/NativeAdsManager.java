// Stand-in for Facebook Audience Network com.facebook.ads.NativeAdsManager (no registry serves the SDK).
// loadAds fills it with the requested number of placeholder native ads (or reports "no fill"
// while AudienceNetworkAds.setLoadsFail(true) holds); nextNativeAd cycles through them.
package com.facebook.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class NativeAdsManager {
    private final Context context;
    private final String placementId;
    private final int numAdsRequested;
    private final List<NativeAd> ads = new ArrayList<>();
    private int next;
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
        this.context = context;
        this.placementId = placementId;
        this.numAdsRequested = numAdsRequested;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The cache flag is ignored in this stub; the real manager uses it to choose which ad media to
     * cache.
     */
    public void loadAds(NativeAdBase.MediaCacheFlag cacheFlag) {
        final boolean fail = AudienceNetworkAds.loadsFail();
        AudienceNetworkAds.post(() -> {
            if (fail) {
                if (listener != null) listener.onAdError(AdError.NO_FILL);
                return;
            }
            ads.clear();
            next = 0;
            for (int i = 0; i < numAdsRequested; i++) {
                NativeAd ad = new NativeAd(context, placementId);
                ad.markLoaded();
                ads.add(ad);
            }
            if (listener != null) listener.onAdsLoaded();
        });
    }

    public int getUniqueNativeAdCount() {
        return ads.size();
    }

    public NativeAd nextNativeAd() {
        if (ads.isEmpty()) {
            return null;
        }
        NativeAd ad = ads.get(next % ads.size());
        next++;
        return ad;
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}
