/*
 * Connects a native ad load to a layout. The ads SDK calls onNativeAdLoaded with the finished
 * NativeAd. That call hands the ad to NativeAdManager.inflateAdToLayout, along with the activity,
 * ad view, container, listener and unit id fixed at construction.
 */
package app.ads2;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class ActivityNativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final NativeAdManager loader;
    public final NativeAdView adView;
    public final AdInstallOptions callback;
    public final LinearLayout container;
    public final AdMessageListener listener;
    public final String unitId;

    public ActivityNativeAdBinder(NativeAdManager nativeAdManager, Activity activity, NativeAdView nativeAdView, AdInstallOptions adInstallOptions, LinearLayout linearLayout, AdMessageListener adMessageListener, String unitId) {
        this.loader = nativeAdManager;
        this.activity = activity;
        this.adView = nativeAdView;
        this.callback = adInstallOptions;
        this.container = linearLayout;
        this.listener = adMessageListener;
        this.unitId = unitId;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // This runs for each ad delivered to this listener. Every argument except the ad comes
        // from the final fields, so each ad lands in the same view and container.
        this.loader.inflateAdToLayout(this.activity, this.adView, null, this.container, this.listener, this.unitId, nativeAd);
    }
}
