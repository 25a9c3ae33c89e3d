package app.ads3;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ads.facebook.FacebookAdManager;
import app.AdHeight;
import app.ads2.AdMessageListener;
import app.listener2.AdLoadListener;
import app.listener2.AdNetwork;

/**
 * AdMob native tried first: success reports ADMOB, a failure loads the Facebook native ad into the
 * same container and the caller hears that result.
 */
public class NativeAdMobFallbackListener implements AdMessageListener {
    public final AdManager manager;
    public final AdHeight adSize;
    public final Activity activity;
    public final LinearLayout container;
    public final RelativeLayout relativeContainer;
    public final AdLoadListener listener;
    public final String adKey;

    public NativeAdMobFallbackListener(AdManager manager, AdHeight adSize, Activity activity, LinearLayout container,
                                       RelativeLayout relativeContainer, AdLoadListener listener, String adKey) {
        this.manager = manager;
        this.adSize = adSize;
        this.activity = activity;
        this.container = container;
        this.relativeContainer = relativeContainer;
        this.listener = listener;
        this.adKey = adKey;
    }

    @Override
    public void onComplete() {
        if (listener != null) listener.OnLoaded(AdNetwork.ADMOB);
    }

    @Override
    public void onMessage(String message) {
        FacebookAdManager.getInstance().reloadAds2(activity, manager.adKeys.facebookKeys.facebookAdvancedKey, container,
                relativeContainer, adSize, new NativeFacebookLoadListener(manager, listener), null, adKey);
    }
}
