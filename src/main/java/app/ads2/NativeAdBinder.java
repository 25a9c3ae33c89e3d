/*
 * Receives a loaded NativeAd from the ads SDK and passes it to NativeAdManager.addAdToLayout. The
 * view, container, listener and unit id captured at construction go along with it. Unlike
 * ActivityNativeAdBinder, it holds no Activity.
 */
package app.ads2;

import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdManager loader;
    public final NativeAdView adView;
    public final AdInstallOptions callback;
    public final LinearLayout container;
    public final AdMessageListener listener;
    public final String unitId;

    public NativeAdBinder(NativeAdManager nativeAdManager, NativeAdView nativeAdView, AdInstallOptions adInstallOptions, LinearLayout linearLayout, AdMessageListener adMessageListener, String unitId) {
        this.loader = nativeAdManager;
        this.adView = nativeAdView;
        this.callback = adInstallOptions;
        this.container = linearLayout;
        this.listener = adMessageListener;
        this.unitId = unitId;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The fields are final, so every ad this binder receives goes to the same view, container
        // and listener.
        this.loader.addAdToLayout(this.adView, null, this.container, this.listener, this.unitId, nativeAd);
    }
}
