package app.ads3;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAdView;

import ads.facebook.AdLoadCallback;
import app.AdHeight;
import app.ads2.NativeAdManager;
import app.listener2.AdLoadListener;
import app.listener2.AdNetwork;

/**
 * Facebook native tried first: success reports FACEBOOK, a failure loads the AdMob native ad into
 * the same container and the caller hears that result.
 */
public class NativeFacebookFallbackListener implements AdLoadCallback {
    public final AdManager manager;
    public final AdHeight adSize;
    public final Activity activity;
    public final LinearLayout container;
    public final NativeAdView nativeAdView;
    public final AdLoadListener listener;
    public final String adKey;

    public NativeFacebookFallbackListener(AdManager manager, AdHeight adSize, Activity activity, LinearLayout container,
                                          NativeAdView nativeAdView, AdLoadListener listener, String adKey) {
        this.manager = manager;
        this.adSize = adSize;
        this.activity = activity;
        this.container = container;
        this.nativeAdView = nativeAdView;
        this.listener = listener;
        this.adKey = adKey;
    }

    @Override
    public void onAdLoaded() {
        if (listener != null) listener.OnLoaded(AdNetwork.FACEBOOK);
    }

    @Override
    public void onAdFailed(String message) {
        NativeAdManager.getInstance().requestAdAppInstall(activity, manager.adKeys.admobKeys.admobAdvancedKey, adSize,
                container, nativeAdView, new NativeAdLoadListener(manager, listener), null, adKey);
    }
}
