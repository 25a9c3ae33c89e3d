/*
 * Chooses which ad network to load from and runs the request through an AdLoadStrategy: callLoadAd
 * reads the remote Advertisement and calls one of the four strategy methods, and createBanner,
 * createNativeAd and loadInterstitial each pass their own strategy. Interstitial loads set
 * adMobInterstitialReady and facebookInterstitialReady through the listener classes of this
 * package, and showInterstitial reads those flags to pick a network, while closeListener carries
 * the display and close callbacks of a show back to the caller. One shared instance lives in the
 * static field instance; release runs destroyAds for every key held in the four ad maps and then
 * clears it. adKeys must be set before any load.
 */
package app.ads3;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import c.f.b.d.i.a.CommonHelpers;

import com.privoza.networklibs.core.model.Advertisement;
import com.facebook.ads.NativeAdBase;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads2.AdmobFullAdUtils;
import app.ads2.BannerAdManager;
import app.ads2.FullAdContentCallback;
import app.ads2.NativeAdManager;
import app.listener2.AdLoadListener;
import app.listener2.AdNetwork;
import app.util2.AppHelper;
import app.util2.Logger;
import ads.facebook.AdPriorityCallback;
import ads.facebook.FacebookAd;
import ads.facebook.FacebookAdManager;
import ads.facebook.ShowInterstitialTask;
import app.AdHeight;
import app.BannerHeight;
import app.ads.DialogUtils;

import java.util.HashMap;
import java.util.HashSet;

public class AdManager {
    /**
     * Master switch: every load and show entry point below returns early when it is false, and
     * isInterstitialDue reports false.
     */
    public boolean adsEnabled = true;

    /**
     * Repeats the field defaults and gives the Facebook ad manager's priorityListener an
     * AdPriorityCallback that overrides nothing.
     */
    public AdManager(){
        advancedEnabled = true;
        interstitialEnabled = true;
        bannerEnabled = true;
        nativeEnabled = true;
        rewardEnabled = true;
        adMobInterstitialReady = false;
        facebookInterstitialReady = false;
        closeListener = null;
        advertisement = null;
        FacebookAdManager.getInstance().priorityListener = new AdPriorityCallback() {};
    }

    /**
     * Must be set before any load: callLoadAd returns without any callback while it is null, and
     * every strategy reads its keys from here at the moment the load starts.
     */
    public AdKeys adKeys;
    public boolean advancedEnabled = true;
    public boolean interstitialEnabled = true;
    public boolean bannerEnabled = true;
    public boolean nativeEnabled = true;
    /**
     * Only matters for natives of HEIGHT_100DP: NativeAdLoadStrategy then uses the large AdMob key
     * or the Facebook advanced banner key.
     */
    public boolean useLargeHeight = false;
    public boolean rewardEnabled = true;
    /**
     * Remote choice of networks read by callLoadAd; while it is null, every load goes Facebook
     * first with AdMob as fallback.
     */
    public Advertisement advertisement = null;
    /**
     * Replaced by each showInterstitial call; the interstitial load listeners send OnDisplayed and
     * OnCloseAds to whatever it holds at that moment, so only the latest caller hears them.
     */
    public AdLoadListener closeListener;

    public RelativeLayout nativeContainer, bannerContainer, fullContainer;
    public NativeAdView nativeAdViewMain, nativeAdViewAlt, nativeAdViewExtra;

    /**
     * The load listeners set their own flag and clear the other, except AdMobNoFallbackListener,
     * which touches only the AdMob flag; showInterstitial tries AdMob first when both are true.
     */
    public boolean adMobInterstitialReady = false;       // co load quang cao full tu admob
    public boolean facebookInterstitialReady = false;     // co load quang cao full tu facebook

    /**
     * Least time between two interstitials, in ms (remote config CATFACE_TIMER_SHOW_FULL).
     */
    public int reloadTimer = 15000;
    /**
     * Stamped by showFullAd just before showing; starting at 0 makes the first interstitial due as
     * soon as one is ready.
     */
    public long lastInterstitialTime = 0;
    /**
     * The activity DialogUtils last found an interstitial due for; showFullAd shows it there.
     */
    public Activity interstitialActivity;

    /**
     * Due only when ads and interstitials are enabled, a network is ready, and reloadTimer ms have
     * passed: with reloadTimer 15000 and a show at t=100000, it is false at t=114999 and true at
     * t=115000.
     */
    public boolean isInterstitialDue() {
        return adsEnabled && interstitialEnabled && (adMobInterstitialReady || facebookInterstitialReady)
                && System.currentTimeMillis() - lastInterstitialTime >= reloadTimer;
    }

    /**
     * Shows the interstitial DialogUtils found due; nothing when none is. App-open ads are held back
     * until it closes.
     */
    public void showFullAd() {
        if (interstitialActivity == null || !isInterstitialDue()) return;
        Activity activity = interstitialActivity;
        // Cleared before showing so a repeated call does not show again into the same activity
        // until DialogUtils sets one anew.
        interstitialActivity = null;
        lastInterstitialTime = System.currentTimeMillis();
        // Tells the app-open listener to hold back while the interstitial is up; OnCloseAds below
        // releases it.
        if (DialogUtils.appOpenAdsListener != null) DialogUtils.appOpenAdsListener.onToggle(true);
        showInterstitial(activity, new AdLoadListener() {
            @Override
            public void OnCloseAds() {
                if (DialogUtils.appOpenAdsListener != null) DialogUtils.appOpenAdsListener.onToggle(false);
            }

            @Override
            public void OnLoadFail() { }

            @Override
            public void OnLoaded(AdNetwork adNetwork) { }
        });
    }

    /**
     * One method per load order; callLoadAd picks which one runs, and each ad type supplies its
     * own implementation.
     */
    public interface AdLoadStrategy {
        void loadAdMobThenFacebook();
        void loadFacebookThenAdMob();

        void loadAdMobOnly();
        void loadFacebookOnly();
    }

    public final void callLoadAd(AdLoadStrategy strategy) {
        // Without keys, or with ads off, nothing loads and no listener is told.
        if (adKeys == null) {
            return;
        }
        if (!adsEnabled) return;

        if (advertisement != null) {
            if (advertisement.isAdMob() && advertisement.isFacebook()) {
                if (advertisement.isTypeAdFirst()) {
                    Logger.error("AdManager","CallLoadAd: \t  isTypeAdFirst = true");
                    // The value from getLocal is compared exactly, with no trimming, to each
                    // comma-separated item: with the list "US,GB", a local of "GB" loads AdMob
                    // first, a local of "FR" loads Facebook first, and an empty list or local also
                    // loads Facebook first.
                    String network = advertisement.getLocal();
                    String listTarget = advertisement.getListCountryFacebookTarget();
                    String[] listCountryTarget = null;

                    if (!CommonHelpers.isEmpty(listTarget)) {
                        listCountryTarget = listTarget.split(",");
                    }

                    boolean isContainTargetFacebookCountry  = false;
                    if (!CommonHelpers.isEmpty(network)  &&  listCountryTarget != null && listCountryTarget.length > 0) {
                        for (String item : listCountryTarget) {
                            if (item.equals(network)) {
                                isContainTargetFacebookCountry = true;
                                break;
                            }
                        }
                    }

                    if (isContainTargetFacebookCountry) {
                        Logger.error("AdManager","CallLoadAd: \t  Load AdMob if fail load Facebook. isContainTargetFacebookCountry = true");
                        strategy.loadAdMobThenFacebook();
                    }else {
                        Logger.error("AdManager","CallLoadAd: \t  Load Facebook if fail load AdMob");
                        strategy.loadFacebookThenAdMob();
                    }
                }else {
                    Logger.error("AdManager","CallLoadAd: \t  isTypeAdFirst = false, Load AdMob if fail load Facebook");
                    strategy.loadAdMobThenFacebook();
                }
            }else {
                // With only one network flagged the other is never tried; with neither flagged no
                // strategy method runs.
                if (advertisement.isFacebook()) {
                    Logger.error("AdManager","CallLoadAd: \t  Load only Facebook");
                    strategy.loadFacebookOnly();
                }else if (advertisement.isAdMob()) {
                    Logger.error("AdManager","CallLoadAd: \t  Load only AdMob");
                    strategy.loadAdMobOnly();
                }
            }
        }else {
            Logger.error("AdManager","CallLoadAd: \t advertisement = null, First load Facebook, fail load AdMob");
            strategy.loadFacebookThenAdMob();
        }
    }

    /**
     * Inner class, so it reads adKeys of the enclosing AdManager when each load starts. The
     * first-choice loads get a fallback listener, while the single-network loads and the
     * fallback's second request get the caller's loadListener, which therefore hears the outcome
     * of the last network tried.
     */
    public class BannerLoadStrategy implements AdLoadStrategy {
        public final Activity activity;
        public final LinearLayout layout;
        public final BannerHeight bannerCallback;
        public final AdLoadListener loadListener;
        public final String key;

        public BannerLoadStrategy(Activity activity, LinearLayout layout, BannerHeight bannerCallback, AdLoadListener loadListener, String key) {
            this.activity = activity;
            this.layout = layout;
            this.bannerCallback = bannerCallback;
            this.loadListener = loadListener;
            this.key = key;
        }

        @Override
        public void loadAdMobThenFacebook() {
            BannerAdManager.getInstance().loadBannerAd(activity, adKeys.admobKeys.admobBannerKey, layout, bannerCallback, new AdMobBannerFallbackListener(this), key);
        }

        @Override
        public void loadFacebookThenAdMob() {
            FacebookAd.getInstance().loadBanner(activity, adKeys.facebookKeys.facebookBannerKey, layout, bannerCallback, new FacebookBannerFallbackListener(this), key);
        }

        @Override
        public void loadAdMobOnly() {
            BannerAdManager.getInstance().loadBannerAd(activity, adKeys.admobKeys.admobBannerKey, layout, bannerCallback, loadListener, key);
        }

        @Override
        public void loadFacebookOnly() {
            FacebookAd.getInstance().loadBanner(activity, adKeys.facebookKeys.facebookBannerKey, layout, bannerCallback, loadListener, key);
        }

        /**
         * Passes an AdMob success on to the caller and answers an AdMob failure with a Facebook
         * banner request on the same layout and key; its own close events are dropped.
         */
        public class AdMobBannerFallbackListener extends AdLoadListener {
            public final BannerLoadStrategy strategy;

            public AdMobBannerFallbackListener(BannerLoadStrategy strategy) {
                this.strategy = strategy;
            }

            @Override
            public void OnLoadFail() {
                FacebookAd.getInstance().loadBanner(strategy.activity, adKeys.facebookKeys.facebookBannerKey,
                        strategy.layout, strategy.bannerCallback, strategy.loadListener, strategy.key);
            }

            @Override
            public void OnLoaded(AdNetwork adNetwork) {
                if (strategy.loadListener != null) strategy.loadListener.OnLoaded(adNetwork);
            }

            @Override
            public void OnCloseAds() {

            }
        }

        /**
         * Mirror of the AdMob listener: a Facebook failure becomes an AdMob banner request, and a
         * success goes to the caller.
         */
        public class FacebookBannerFallbackListener extends AdLoadListener {
            public final BannerLoadStrategy strategy;

            public FacebookBannerFallbackListener(BannerLoadStrategy strategy) {
                this.strategy = strategy;
            }

            @Override
            public void OnLoadFail() {
                BannerAdManager.getInstance().loadBannerAd(strategy.activity, adKeys.admobKeys.admobBannerKey,
                        strategy.layout, strategy.bannerCallback, strategy.loadListener, strategy.key);
            }

            @Override
            public void OnLoaded(AdNetwork adNetwork) {
                if (strategy.loadListener != null) strategy.loadListener.OnLoaded(adNetwork);
            }

            @Override
            public void OnCloseAds() {

            }
        }
    }
    public static AdManager instance = null;

    /**
     * Lazily builds the shared AdManager; whenever it has to build one, it first nulls the static
     * instances of FacebookAdManager, NativeAdManager and BannerAdManager, so after release those
     * managers are dropped along with this one.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            FacebookAdManager.instance = null;
            NativeAdManager.instance = null;
            BannerAdManager.instance = null;
            instance = null;

            instance = new AdManager();
            Logger.error("AdManager","Create new AdManager");
        }
        return instance;
    }

    /**
     * When ads or natives are off or there is no network, OnCloseAds is called at once, so
     * listener must not be null here, unlike in createBanner.
     */
    public void createNativeAd(Activity activity, LinearLayout container, NativeAdView nativeAdView, RelativeLayout relativeContainer,
                               AdHeight adSize, AdLoadListener listener, String key) {
        if (!adsEnabled || !nativeEnabled || !AppHelper.getInstance().isNetworkAvailable(activity)) {
            listener.OnCloseAds();
            return;
        }
        callLoadAd(new NativeAdLoadStrategy(this, activity, container, relativeContainer, adSize, listener, key, nativeAdView));
    }

    /**
     * Looks the key up in each of the four maps (AdMob and Facebook native, AdMob and Facebook
     * banner), destroys what it finds and removes the entry; a key absent from a map is skipped,
     * and Facebook banners are handled only while FacebookAd.enabled is true.
     */
    public void destroyAds(String key) {
        // AdMob native
        NativeAdManager nativeAdManager = NativeAdManager.getInstance();
        NativeAd nativeAd = nativeAdManager.nativeAdMap.get(key);
        if (nativeAd != null) {
            Logger.info("AdMobAdvanced", "destroy UnifiedNativeAd keyManager = " + key + " \t nativeAdViewHashMap.size = " + nativeAdManager.nativeAdMap.size());
            nativeAdManager.nativeAdMap.remove(key);
            nativeAd.destroy();
        }
        // Facebook native
        FacebookAdManager facebookAdManager = FacebookAdManager.getInstance();
        NativeAdBase facebookNativeAd = facebookAdManager.nativeAds.get(key);
        if (facebookNativeAd != null) {
            facebookAdManager.nativeAds.remove(key);
            facebookNativeAd.unregisterView();
            facebookNativeAd.destroy();
            Logger.debug("FacebookAdvanced", "destroy keyManager = " + key + " \t nativeAdHashMap.size = " + facebookAdManager.nativeAds.size());
        }
        // AdMob banner
        BannerAdManager bannerAdManager = BannerAdManager.getInstance();
        AdView adView = bannerAdManager.mapBannerAds.get(key);
        if (adView != null) {
            adView.destroy();
            bannerAdManager.mapBannerAds.remove(key);
        }
        // Facebook banner
        FacebookAd facebookAd = FacebookAd.getInstance();
        if (facebookAd.enabled) {
            HashMap<String, com.facebook.ads.AdView> facebookAdViews = facebookAd.bannerViews;
            if (facebookAdViews != null) {
                com.facebook.ads.AdView facebookAdView = facebookAdViews.get(key);
                if (facebookAdView != null) {
                    // A NullPointerException during teardown is printed and the entry is still
                    // removed from the map.
                    try {
                        facebookAdView.removeAllViews();
                        facebookAdView.destroy();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    Logger.info("AdManager", "Facebook : Destroy adView");
                    facebookAd.bannerViews.remove(key);
                }
            }
        }
    }

    /**
     * At app exit: destroys every ad held under a key and drops the managers, so the next
     * getInstance starts afresh.
     */
    public void release() {
        // Copies the keys first because destroyAds removes entries from these same maps while the
        // loop runs; a key present in several maps is handled once, since destroyAds clears all
        // four for it.
        HashSet<String> keys = new HashSet<>(NativeAdManager.getInstance().nativeAdMap.keySet());
        keys.addAll(FacebookAdManager.getInstance().nativeAds.keySet());
        keys.addAll(BannerAdManager.getInstance().mapBannerAds.keySet());
        keys.addAll(FacebookAd.getInstance().bannerViews.keySet());
        for (String key : keys) destroyAds(key);
        // The next getInstance builds a fresh AdManager and drops the three manager singletons.
        instance = null;
    }

    /**
     * Sets closeListener first so the display and close callbacks of this show, and the early
     * closes below, go to this caller. AdMob is tried whenever its flag is set, even if Facebook
     * is also ready.
     */
    public void showInterstitial(Activity activity, AdLoadListener listener) {
        closeListener = listener;

        if (!adsEnabled || !interstitialEnabled) {
            if (closeListener != null) closeListener.OnCloseAds();
            return;
        }

        Logger.error("AdManager","Show InterstitialAd: Call Show Full showInterstitialAdMob = " + adMobInterstitialReady + " showInterstitialFacebook = " + facebookInterstitialReady);

        if (adMobInterstitialReady) {
            Logger.error("AdManager","Show InterstitialAd: \t  Show Full AdMob");
            BannerAdManager bannerAdManager = BannerAdManager.getInstance();
            // Shows only when the AdMob banner manager is enabled, an activity is given and
            // AdmobFullAdUtils holds a loaded ad; otherwise the close goes through
            // BannerAdManager.interstitialListener, which loadInterstitial sets to one of this
            // package's listeners that forward it to closeListener.
            if (bannerAdManager.enabled && activity != null && AdmobFullAdUtils.getInstance().interstitialAd != null) {
                AdmobFullAdUtils fullAdUtils = AdmobFullAdUtils.getInstance();
                // A removed ad or a finishing activity also ends in a close, reported through
                // AdmobFullAdUtils.listener.
                if (!fullAdUtils.adRemoved && !activity.isFinishing()) {
                    InterstitialAd interstitialAd = fullAdUtils.interstitialAd;
                    if (interstitialAd != null) {
                        // Attached before show so it is in place for every event of this showing.
                        interstitialAd.setFullScreenContentCallback(new FullAdContentCallback(fullAdUtils, activity));
                        fullAdUtils.interstitialAd.show(activity);
                        return;
                    }
                    BannerAdManager.AdLifecycleListener fullAdListener = fullAdUtils.listener;
                    if (fullAdListener != null) fullAdListener.onAdClosed();
                    fullAdUtils.startLoad2(activity);
                    if (fullAdUtils.debugEnabled) {
                        Logger.info("AdmobFullAdUtils", "showAd > AD NOT AVAILABLE > RELOAD");
                    }
                    return;
                }
                if (fullAdUtils.adRemoved) {
                    if (fullAdUtils.debugEnabled) {
                        Logger.debug("AdmobFullAdUtils", "showAd() > Stop Show > Ad REMOVED");
                    }
                } else if (fullAdUtils.debugEnabled) {
                    Logger.debug("AdmobFullAdUtils", "showAd() >  activity == null || activity.isFinishing()");
                }
                BannerAdManager.AdLifecycleListener fullAdListener = fullAdUtils.listener;
                if (fullAdListener != null) fullAdListener.onAdClosed();
                return;
            }
            BannerAdManager.AdLifecycleListener interstitialListener = bannerAdManager.interstitialListener;
            if (interstitialListener != null) interstitialListener.onAdClosed();
        }else {
            if (facebookInterstitialReady) {
                Logger.error("AdManager","Show InterstitialAd: \t  Show Full Facebook");
                FacebookAd facebookAd = FacebookAd.getInstance();
                AppHelper appHelper = AppHelper.getInstance();
                // AppHelper's handler runs the task on the looper of the thread that created it.
                // The close is reported later by the Facebook listener's
                // onAdDismissed.
                ShowInterstitialTask showTask = new ShowInterstitialTask(facebookAd);
                // the Facebook interstitial is shown from a Handler message
                appHelper.handler.sendMessage(appHelper.handler.obtainMessage(0, showTask));
            }else {
                // Neither network is ready: report a close right away so the caller goes on
                // without an ad.
                if (closeListener != null) closeListener.OnCloseAds();
            }
        }
    }

    /**
     * listener may be null; with ads or banners off or no network it gets OnCloseAds and nothing
     * loads.
     */
    public void createBanner(Activity activity, LinearLayout layout, BannerHeight callback, AdLoadListener listener, String key) {
        Logger.error("AdManager","Start create banner");

        if (!adsEnabled || !bannerEnabled || !AppHelper.getInstance().isNetworkAvailable(activity)) {
            if (listener != null) listener.OnCloseAds();
            Logger.error("AdManager","isShowBanner = false or network not connect. Stop create banner");
            return;
        }
        callLoadAd(new BannerLoadStrategy(activity, layout, callback, listener, key));
    }

    /**
     * Interstitials are only loaded here, never shown; each network's listener sets the readiness
     * flag that showInterstitial later reads.
     */
    public void loadInterstitial (Activity activity) {
        Logger.error("AdManager","Start load initInterstitialAd");
        if (!adsEnabled) return;

        if (!interstitialEnabled || !AppHelper.getInstance().isNetworkAvailable(activity)) {
            Logger.error("AdManager","isShowFull = false or network not connect : Stop load initInterstitialAd");
            return;
        }

        callLoadAd(new AdLoadStrategy() {
            // Call load AdMob initInterstitialAd. If fail then load Facebook initInterstitial
            @Override
            public void loadAdMobThenFacebook() {
                Logger.error("AdManager","Start load initInterstitialAd ADMOB");

                if (!adsEnabled) return;

                // Installed before init starts the load, so an AdMob failure reaches
                // AdMobFacebookFallbackListener, which then loads Facebook.
                BannerAdManager.getInstance().interstitialListener = new AdMobFacebookFallbackListener(AdManager.this, activity);
                BannerAdManager.getInstance().init(activity, adKeys.admobKeys.admobFullKey);
            }

            // Call load Facebook initInterstitialAd. If fail then load AdMob initInterstitial
            @Override
            public void loadFacebookThenAdMob() {
                if (!adsEnabled) return;

                Logger.error("AdManager","Start load initInterstitialAd Facebook if fail then load initInterstitialAd AdMob");

                // Likewise for Facebook first: its failure listener loads AdMob next.
                FacebookAd.getInstance().listener = new FacebookAdMobFallbackListener(AdManager.this, activity);
                FacebookAd.getInstance().initInterstitial(activity, adKeys.facebookKeys.facebookFullKey);
            }

            @Override
            public void loadAdMobOnly() {
                loadAdMobInterstitial(AdManager.this, activity);
            }

            @Override
            public void loadFacebookOnly() {
                loadFacebookInterstitial(AdManager.this, activity);
            }
        });
    }

    // Load initInterstitialAd from a single network, without fallback
    public static void loadAdMobInterstitial(AdManager adManager, Activity activity) {
        Logger.error("AdManager", "Start load initInterstitialAd AdMob");

        // Called directly for AdMob-only loads and by FacebookAdMobFallbackListener after a
        // Facebook failure; its AdMobInterstitialListener clears both flags on failure, so no
        // third attempt follows.
        if (!adManager.adsEnabled) return;

        BannerAdManager.getInstance().interstitialListener = new AdMobInterstitialListener(adManager);
        BannerAdManager.getInstance().init(activity, adManager.adKeys.admobKeys.admobFullKey);
    }

    public static void loadFacebookInterstitial(AdManager adManager, Activity activity) {
        Logger.error("AdManager", "Start load initInterstitialAd Facebook");

        // Called for Facebook-only loads and by AdMobFacebookFallbackListener after an AdMob
        // failure; FacebookInterstitialListener ends the chain the same way.
        if (!adManager.adsEnabled) return;

        FacebookAd.getInstance().listener = new FacebookInterstitialListener(adManager);
        FacebookAd.getInstance().initInterstitial(activity, adManager.adKeys.facebookKeys.facebookFullKey);
    }
}
