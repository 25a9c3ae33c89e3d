/*
 * Manages one shared Facebook Audience Network interstitial and a set of banner views.
 * initInterstitial looks at the cached InterstitialAd and picks one of four actions: report it
 * ready, reload it, wait with a one-shot timeout, or create and load a new one. loadInterstitial
 * sends the actual load request, and FacebookInterstitialListener reuses it to preload the next ad
 * after a dismissal. Interstitial events come back through FacebookInterstitialListener to the
 * single listener field, and ShowInterstitialTask reads interstitial and enabled when it displays.
 * loadBanner builds an AdView on each call, puts it in the container only once it has loaded, and
 * tracks it by key so that a newer banner for the same key destroys the older one.
 */
package ads.facebook;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.BannerHeight;

import app.listener2.AdLoadListener;
import app.listener2.AdNetwork;
import app.listener2.Work;

import app.util2.AppHelper;
import app.util2.Logger;

import java.util.HashMap;

/**
 * initialize the Facebook Audience Network. In this case, you initialize it as a full screen interstitial ad.
 * After that you can request an ad. When the ad has loaded, you can then display the ad.
 */

public class FacebookAd {
    /**
     * App-level receiver of interstitial events. FacebookInterstitialListener and
     * ShowInterstitialTask read it when each event happens, so it may be set or replaced after
     * loading has started. While it is null, events are only logged.
     */
    public FacebookAdListener listener;
    /**
     * The single cached interstitial. Null means none exists, so the next initInterstitial creates
     * one. The timeout in initInterstitial sets it back to null when the wait fails.
     */
    public InterstitialAd interstitial;

    /**
     * Banners by caller key. Storing a new AdView under an existing key destroys the view it
     * replaces. Calls with a null or empty key are not tracked here.
     */
    public HashMap<String, AdView> bannerViews = new HashMap<>();

    /**
     * Keeps initInterstitial to at most one pending timeout check while an ad is still loading.
     * The check clears the flag when it runs.
     */
    public boolean timeoutScheduled = false;

    public FacebookAd() {
        bannerViews = new HashMap<>();
        timeoutScheduled = false;
    }

    /**
     * When false, initInterstitial and loadBanner return at once, and ShowInterstitialTask reports
     * a dismissal instead of showing.
     */
    public boolean enabled = true;

    /**
     * Singleton
     * @return the shared FacebookAd
     */
    public static FacebookAd instance; public static FacebookAd getInstance()
    {
        if (instance==null)
            instance = new FacebookAd();
        return instance;
    }

    /**
     * Brings the interstitial to a ready state without starting a second request while one is in
     * flight. If the ad is loaded and valid, onAdLoaded is reported at once. If it is loaded but
     * invalidated, the same object is reloaded. If it is not yet loaded, the call waits. If it is
     * null, a new ad is created and loaded.
     */
    public void initInterstitial(Activity context, String placementId) {
        if (!enabled) return;

        if (interstitial != null) {
            if (interstitial.isAdLoaded() && !interstitial.isAdInvalidated()) {
                Logger.info("FacebookAd", "initInterstitialAd ready for show");
                if (listener != null) listener.onAdLoaded();
            } else {
                // An expired ad is reloaded on the existing InterstitialAd with a new
                // FacebookInterstitialListener, so the context and placementId from the first call
                // are reused.
                if (interstitial.isAdLoaded() && interstitial.isAdInvalidated()) {
                    Logger.info("FacebookAd", "initInterstitialAd isAdInvalidated() > Reload");
                    this.loadInterstitial(new FacebookInterstitialListener(this));
                } else {
                    Logger.info("FacebookAd", "initInterstitialAd still loading...");
                    // Repeated calls during a load share one delayed check. The first call sets
                    // the flag, and later calls see it and only log.
                    if (!timeoutScheduled) {
                        timeoutScheduled = true;
                        AppHelper.getInstance().postDelayedHandler(new Work() {
                            @Override
                            public void doWork() {
                                // Runs after the delay (6000 passed to postDelayedHandler). If the
                                // ad loaded late, this only clears the flag, because
                                // FacebookInterstitialListener already sent onAdLoaded. Otherwise
                                // interstitial is dropped so that the next initInterstitial builds
                                // a new ad, and the caller gets onAdFailed.
                                if (interstitial != null && interstitial.isAdLoaded()) {
                                    timeoutScheduled = false;
                                    Logger.info("FacebookAd", "initInterstitialAd ready for show (in TimeOut Progress)");
                                } else {
                                    interstitial = null;
                                    timeoutScheduled = false;
                                    Logger.error("FacebookAd", "initInterstitialAd TIMEOUT > Return Failed...");
                                    if (listener != null) listener.onAdFailed();
                                }
                            }
                        }, 6000);
                    }
                }
            }
        } else {
            interstitial = new InterstitialAd(context, placementId);
            // Set listener for the Interstitial Ad
            InterstitialAdListener listener = new FacebookInterstitialListener(FacebookAd.this);
            // The local listener hides the field of the same name. The SDK receives the forwarding
            // FacebookInterstitialListener, while the field keeps the app's FacebookAdListener.
            this.loadInterstitial(listener);
            Logger.info("FacebookAd", "initInterstitialAd NEW LOADING...");
        }
    }

    /**
     * Starts a load on the cached interstitial with the given SDK listener. When interstitial is
     * null it only logs, so callers must set interstitial first.
     */
    public final void loadInterstitial(InterstitialAdListener listener)
    {
        String message = "InterstitialAd is NULL";
        if (interstitial != null) {
            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitial.buildLoadAdConfig().withAdListener(listener).build();
            interstitial.loadAd(loadAdConfig);
            message = "initInterstitialAd START LOAD";
        }
        Logger.info("FacebookAd", message);
    }

    /**
     * Creates a new AdView on every call. The view enters the container only after it loads,
     * replacing whatever the container held, and loadListener receives OnLoaded or OnLoadFail.
     */
    public void loadBanner(Activity activity, String placementId, LinearLayout container, BannerHeight adSize, AdLoadListener loadListener, String key) {
            Logger.debug("AdManager", "Facebook : Start load banner");
            if (!enabled) return;

            // Instantiate an AdView object.
            final AdView adView;

            // Size mapping: null, HEIGHT_50DP and HEIGHT_ADAPTIVE_BANNER give BANNER_HEIGHT_50,
            // HEIGHT_100DP gives BANNER_HEIGHT_90, and any other value gives RECTANGLE_HEIGHT_250.
            if (adSize == null || adSize == BannerHeight.HEIGHT_50DP || adSize == BannerHeight.HEIGHT_ADAPTIVE_BANNER) adView = new AdView(activity, placementId, AdSize.BANNER_HEIGHT_50);
            else if (adSize == BannerHeight.HEIGHT_100DP) adView = new AdView(activity, placementId, AdSize.BANNER_HEIGHT_90);
            else adView = new AdView(activity, placementId, AdSize.RECTANGLE_HEIGHT_250);

            // Create a listener that you can pass to adview
            AdListener adListener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad failed to load.
                    Logger.debug("AdManager", "Facebook : Load banner error keyManager = " + key + "\t AdError = " + adError.getErrorMessage());
                    if (loadListener != null) loadListener.OnLoadFail();
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    Logger.debug("AdManager", "Facebook : Load banner done keyManager = " + key);

                    // A view can have only one parent, so the AdView is detached from any earlier
                    // parent first; addView would throw otherwise.
                    ViewGroup parent = (ViewGroup) adView.getParent();
                    if (parent != null) {
                        parent.removeView(adView);
                        Logger.debug("AdManager", "Facebook : Remove adView");
                    }
                    container.removeAllViews();
                    container.addView(adView);

                    if (loadListener != null)
                        loadListener.OnLoaded(AdNetwork.FACEBOOK);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };

            // Initiate a request to load an ad.
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
            if (key != null && key.length() > 0) {
                // put returns the banner previously stored under key, and that banner is destroyed
                // once the new one takes its place. For example, a second call with key "home"
                // destroys the first call's view even though the new view may not have loaded yet.
                AdView previous = bannerViews.put(key, adView);
                if (previous != null && previous != adView) previous.destroy();
            }

    }



    /**
     * App-facing interstitial events. They are delivered through FacebookInterstitialListener and,
     * when nothing is shown, through ShowInterstitialTask; the load timeout also sends onAdFailed.
     */
    public interface FacebookAdListener
    {

        void onAdFailed();
        void onAdDisplayed();
        void onAdDismissed();
        void onAdClicked();

        void onAdLoaded();



    }
}
