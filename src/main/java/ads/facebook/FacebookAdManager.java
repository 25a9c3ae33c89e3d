/*
 * A lazily created singleton loads Facebook native ads and renders them into a caller-supplied
 * LinearLayout. loadFacebookStack prefetches a batch through NativeAdsManager and sets adsLoaded
 * on success. reloadAds2 takes the next ad from that batch when it is ready; otherwise it loads a
 * single NativeAd whose AdLoadListener later posts an AdLoadedTask. Both paths post their
 * rendering work to AppHelper's handler, and that work ends in fillAdView, which inflates or
 * reuses a layout, binds the ad text and registers the call-to-action for clicks. Ads are also
 * stored in nativeAds under a caller key, and one 5-second timeout check at a time is guarded by
 * timeoutScheduled.
 */
package ads.facebook;

import android.app.Activity;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.f.b.d.i.a.CommonHelpers;

import app.config.FirebaseConfigManager;

import app.AdHeight;
import app.listener2.Work;
import app.util2.AppHelper;
import app.util2.Logger;

import com.privoza.networklibs.core.model.Advertisement;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Class đảm nhận việc load/lưu ads của facebook
 * Lưu cache
 */
public class FacebookAdManager {

    /**
     * Shared instance set by getInstance, which checks and assigns it without any locking.
     */
    public static FacebookAdManager instance;
    /**
     * Current batch loader; onAdError sets it to null so the next reloadAds2 call starts a fresh
     * stack.
     */
    public NativeAdsManager adsManager;
    /**
     * Ads keyed by the caller's keyManager; a later call with the same key replaces the earlier
     * entry.
     */
    public HashMap<String, NativeAd> nativeAds = new HashMap<>();
    /**
     * Set when the 5-second check is posted so repeated reloadAds2 calls schedule only one; only
     * that check clears it, and only when an ad has loaded.
     */
    public boolean timeoutScheduled = false;
    /**
     * True after the stack's onAdsLoaded and false after its onAdError; reloadAds2 reads it to
     * choose the stack path.
     */
    public boolean adsLoaded  = false ;
    /**
     * Ad count for the stack, saved by loadFacebookStack and reused when reloadAds2 starts a stack
     * on its own.
     */
    public int adIndex  = 2;

    /**
     * Read only inside the timeout check in reloadAds2; null skips that step.
     */
    public AdPriorityCallback priorityListener = null;

    /**
     * Creates the instance on first call and logs the creation; later calls return the same
     * object.
     */
    public static FacebookAdManager getInstance() {
        if (instance == null) {
            instance = new FacebookAdManager();
            Logger.info("FacebookAdvanced", "Create new FacebookAdvanced");
        }
        return instance;
    }

    /**
     * Returns without any callback when activity is null or the network is unavailable, so callers
     * get no failure signal in that case.
     */
    public void loadFacebookStack(final Activity activity, String placementId, int index, final StackCallback callback ){
        if(activity==null ||  !AppHelper.getInstance().isNetworkAvailable(activity)){
            return;
        }
        adIndex = index;
        Logger.debug("FacebookAdvanced", ">>> STARTING > loadFacebookStack :"+ placementId+" > Index: "+ index);
        // The index is the number of ads requested; a new manager replaces any previous one,
        // dropping its batch.
        adsManager = new NativeAdsManager(activity, placementId, index);
        adsManager.loadAds(NativeAd.MediaCacheFlag.ALL);
        adsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                // The flag is set before the callback so a callback that calls reloadAds2 right
                // away already takes the stack path.
                adsLoaded  = true;
                if(callback!=null)  callback.onStackLoaded();
                Logger.debug("FacebookAdvanced", ">>> loadFacebookStack : onAdsLoaded ");
            }

            @Override
            public void onAdError(AdError adError) {
                adsLoaded = false;
                // Clearing the manager makes reloadAds2 fall back to a single ad and start a new
                // stack.
                adsManager = null;
                if(callback!=null)  callback.onStackFailed();
                Logger.debug("FacebookAdvanced", ">>> loadFacebookStack : onAdError ");
            }
        });
    }


    /**
     * Example: after a stack of 3 loaded, a call pulls one ad, posts its rendering and reports
     * onAdLoaded at once; before the stack is ready it loads a single ad and its listener reports
     * later.
     */
    public void reloadAds2(final Activity activity, final String placementId, final LinearLayout container,
                           final RelativeLayout layout, final AdHeight height, final AdLoadCallback callback,
                           final Work workItem, final String keyManager) {
        Logger.debug("FacebookAdvanced", "call reloadAds() METHOD: > "+ System.currentTimeMillis());
        // Needs the loaded flag, a live manager and at least one unique ad; any one missing sends
        // the call to the single-ad path.
        if (adsLoaded &&  adsManager!=null && adsManager.getUniqueNativeAdCount() != 0)  // LOAD FIRST
        {
            Logger.info("FacebookAdvanced", ">>> FACEBOOK LOAD FIRST <<< ");
            // Taken on the calling thread, before the rendering work is posted.
            final NativeAd nextAd = adsManager.nextNativeAd();
            AppHelper appHelper = AppHelper.getInstance();
            // The activity check runs when the handler executes the work, since the activity may
            // finish between posting and running.
            Work showWork = new Work() {
                @Override
                public void doWork() {
                    if (activity != null && !activity.isFinishing() ) {
                        Logger.info("FacebookAdvanced", "FB LOAD FIRST > fill & show Ads "+ System.currentTimeMillis());
                        final LayoutInflater inflater = LayoutInflater.from(activity);
                        // HEIGHT_300DP picks the 300dp layout and every other value the native
                        // layout; a supplied layout is used unchanged in both cases.
                        if (height == AdHeight.HEIGHT_300DP) {
                            RelativeLayout facebookAd = layout == null ? (RelativeLayout) inflater.inflate(R.layout.facebook_advanced_layout_300dp, container, false) : layout;
                            try {
                                fillAdView(activity, nextAd, height, facebookAd, container); // show ADS
                            } catch (Exception e) {
                                e.printStackTrace();
                                String activityName = "Activity: ";
                                if (activity != null) activityName = activity.getClass().getSimpleName();
                                // Errors from fillAdView are logged with the activity's simple
                                // name instead of thrown out of the handler work.
                                FirebaseConfigManager.logError(activityName , e.getMessage() );
                            }
                        } else {
                            RelativeLayout facebookAdNative = layout == null ? (RelativeLayout) inflater.inflate(R.layout.facebook_advanced_layout_native, container, false) : layout;
                            try {
                                fillAdView(activity, nextAd, height, facebookAdNative, container);// show ADS
                            } catch (Exception e) {
                                e.printStackTrace();
                                String activityName = "Activity: ";
                                if (activity != null) activityName = activity.getClass().getSimpleName();
                                FirebaseConfigManager.logError(activityName , e.getMessage() );
                            }
                        }
                    }
                }
            };
            Message message = appHelper.handler.obtainMessage(0, showWork);
            appHelper.handler.sendMessage(message);

            // Fires right after posting, so the view may not be filled yet when the caller hears
            // of success.
            if (callback != null) callback.onAdLoaded();
            // Stored only for a non-empty key; a null or empty key leaves the map unchanged.
            if(keyManager != null && keyManager.length()>0) nativeAds.put(keyManager, nextAd); //  cache this nextAd  for later show Ads
        }
        else
        { // Not ready , have to load new NativeAd
            final NativeAd ad = new NativeAd(activity, placementId);
            // The listener holds this exact ad so its AdLoadedTask renders nothing but it.
            AdLoadListener listener = new AdLoadListener(this, callback, activity, ad, layout, height, container);
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(listener).build());
            if(keyManager != null && keyManager.length()>0) {
                // Cached before loading finishes, so the map can hold an ad that is still loading
                // or that later fails.
                nativeAds.put(keyManager, ad);
                Logger.debug("FacebookAdvanced", "Add keyManager = "+ keyManager +" nativeAdHashMap.size = "+ nativeAds.size() );
            }

            // Starts a stack with no callback in the background so later calls can use the faster
            // stack path.
            if(adsManager == null) loadFacebookStack(activity , placementId, adIndex,null); // Load the ad stack
            if (!timeoutScheduled) {
                timeoutScheduled = true;
                AppHelper.getInstance().postDelayedHandler(new Work() {
                    @Override
                    public void doWork() {
                        // After 5000 ms, if neither this ad nor the stack has loaded, only logs;
                        // in that branch timeoutScheduled stays true, so later calls post no
                        // further check.
                        if (!ad.isAdLoaded()  && !adsLoaded) {
                            if(priorityListener != null) {
                                Advertisement firstPriority = priorityListener.getFirstPriorityListAdvertisement();
                                if (firstPriority != null && !firstPriority.isAdMob()) {
                                    // TODO: set AdAdmob is FIRST PRIORITY
                                }
                                Logger.error("AdManager","Facebook is TIMEOUT, set AdMob is FIRST PRIORITY");
                            }

                            Logger.error("FacebookAdvanced", "Facebook time out");
                        } else {
                            timeoutScheduled = false;
                        }
                    }
                }, 5000);
            }
        }
    }





    /**
     * Runs on the handler's thread; ad and container must be non-null, and missing title, body,
     * social-context, button or sponsored views cause a NullPointerException.
     */
    public void fillAdView(final Activity activity, NativeAd ad, final AdHeight height,
                                  RelativeLayout facebookAdView, LinearLayout container)
            throws NullPointerException {

        if (facebookAdView == null)  return;
        // Drops any earlier view binding of this ad so it can be registered again on the new view.
        ad.unregisterView();
        container.removeAllViews();
        try {
            // Android throws IllegalStateException when the view already has a parent; the catch
            // detaches it from that parent and adds it again.
            container.addView(facebookAdView); // add RELATIVE LAYOUT
        } catch (IllegalStateException e) {
            ViewParent viewParent = facebookAdView.getParent();
            if(viewParent != null) {
                Logger.debug("FacebookAdvanced", "FACEBOOK: Fill Data: has Parent ");
                ((ViewGroup) viewParent).removeView(facebookAdView);
                container.addView(facebookAdView);
            }
        }


        // AdChoices is added only when the layout has this container, and is inserted first after
        // clearing it.
        if (facebookAdView.findViewById(R.id.ad_choices_container) != null) { // setAdChoicesView for AdChoicesView
            LinearLayout adChoicesContainer = facebookAdView
                    .findViewById(R.id.ad_choices_container);
            NativeAdLayout nativeAdLayout = facebookAdView.findViewById(R.id.native_ad_container);
            AdOptionsView adChoicesView = new AdOptionsView(activity, ad, nativeAdLayout);
            adChoicesView.setSingleIcon(true);
            adChoicesView.setIconColor(CommonHelpers.getColor(activity, R.color.color_text_sponsored_facebook)); // set color
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adChoicesView, 0);

        }

        // add ICON VIEW for NativeAdIcon VIEW
        MediaView nativeAdIcon = (MediaView)  facebookAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView)  facebookAdView.findViewById(R.id.native_ad_title);

        // Layouts without a media view get one made here, 140dp high and given the native_ad_media
        // id.
        MediaView nativeAdMedia = facebookAdView.findViewById(R.id.native_ad_media);// add MEDIA VIEW for fill Adapter

        if(nativeAdMedia == null){
            Logger.debug("FacebookAdvanced", ">>>>>> nativeAdMedia is NULL");
            nativeAdMedia = new MediaView(activity);
            int mediaHeight = (int)CommonHelpers.dpToPx( 140,activity);
            nativeAdMedia.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,mediaHeight));
            nativeAdMedia.setId(R.id.native_ad_media);
            nativeAdMedia.setGravity(Gravity.CENTER);

            // Placed into linear_root_media after clearing it when that view exists; otherwise
            // appended to the ad view itself.
            if(facebookAdView.findViewById(R.id.linear_root_media) != null){
                LinearLayout lnEmpty = facebookAdView.findViewById(R.id.linear_root_media);
                lnEmpty.removeAllViews();
                lnEmpty.addView(nativeAdMedia);
            }
            else{
                facebookAdView.addView(nativeAdMedia);
            }

        }
        // Forces 140dp on both found and created media views; for example, a 3.0 density gives 420
        // pixels.
        nativeAdMedia.getLayoutParams().height = (int)CommonHelpers.dpToPx( 140,activity);
        nativeAdMedia.setVisibility(MediaView.VISIBLE);

        TextView nativeAdSocialContext = (TextView) facebookAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) facebookAdView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = (Button) facebookAdView.findViewById(R.id.native_ad_call_to_action);
        TextView textSponsored = facebookAdView.findViewById(R.id.sponsored_label);


        // Set data for ads
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE keeps the button's space in the layout, so it does not shift when there is no
        // call-to-action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        textSponsored.setText(ad.getSponsoredTranslation());

        // Only the call-to-action button is clickable
        ArrayList<View> clickableViews = new ArrayList<>();
        // Only the button goes in the list, so taps on the title, body or media are not ad clicks.
        clickableViews.add(nativeAdCallToAction);
        // Binds the root view, media and icon to the ad for tracking and clicks; unregisterView
        // above undoes a prior call.
        ad.registerViewForInteraction(facebookAdView, nativeAdMedia, nativeAdIcon, clickableViews);
        Logger.debug("FacebookAdvanced", "Fill Data: DONE");
    }



    /**
     * Holds what the single-ad path needs to render once loading ends, and stores an explicit
     * manager reference for fillAdView.
     */
    public class AdLoadListener implements NativeAdListener {
        public final FacebookAdManager adManager;
        public final AdLoadCallback callback;
        public final RelativeLayout layout;
        public final AdHeight height;
        public final LinearLayout container;
        public final Work workItem;
        public final Activity activity;
        public final NativeAd ad;

        public AdLoadListener(FacebookAdManager adManager, AdLoadCallback callback, Activity activity, NativeAd ad, RelativeLayout layout, AdHeight height, LinearLayout container) {
            this.adManager = adManager;
            this.callback = callback;
            this.activity = activity;
            this.ad = ad;
            this.layout = layout;
            this.height = height;
            this.container = container;
            // This constructor never sets a work item, so the field is always null here.
            this.workItem = null;
        }

        @Override
        public void onAdLoaded(final Ad ad) {
            Logger.info("FacebookAdvanced", "onAdLoaded");

            AppHelper appHelper = AppHelper.getInstance();
            // Rendering goes through the handler while the callback is called directly, so the
            // callback may run before the view is filled.
            Message message = appHelper.handler.obtainMessage(0, new AdLoadedTask(this, ad));
            appHelper.handler.sendMessage(message);

            if (callback != null)  callback.onAdLoaded();
        }


        @Override
        public void onError(Ad ad, AdError adError) {
            String error = adError.getErrorMessage();
            Logger.error("FacebookAdvanced", "reloadAds onError = " + error +";errorCode = "+ adError.getErrorCode() );
            // Only logs and forwards the message; the ad stays in nativeAds and timeoutScheduled
            // is unchanged.
            if (callback != null) {  callback.onAdFailed(error);   }
        }

        /**
         * Clicks need no handling here.
         */
        @Override
        public void onAdClicked(Ad ad) {
        }

        /**
         * Impressions need no handling here.
         */
        @Override
        public void onLoggingImpression(Ad ad) {

        }

        @Override
        public void onMediaDownloaded(Ad ad) {
            // Logged only; rendering does not wait for media downloads.
            Logger.info("FacebookAdvanced", ">> onMediaDownloaded");
        }

        /**
         * Handler work that fills the view for one loaded single ad.
         */
        public class AdLoadedTask implements Work {

            public final AdLoadListener loadListener;
            public final Ad loadedAd;

            public AdLoadedTask(AdLoadListener listener, Ad ad) {
                this.loadListener = listener;
                this.loadedAd = ad;
            }

            @Override
            public void doWork() {
                // Only show the ad this listener was created for
                if (loadListener.activity != null && !loadListener.activity.isFinishing() && loadedAd == loadListener.ad) {
                    Logger.debug("FacebookAdvanced", "onAdLoaded > fill & show Ads "+ System.currentTimeMillis());
                    LayoutInflater inflater = LayoutInflater.from(loadListener.activity);
                    // Same layout choice as the stack path: 300dp layout for HEIGHT_300DP, native
                    // layout otherwise, unless a layout was supplied.
                    if (loadListener.height == AdHeight.HEIGHT_300DP) {
                        RelativeLayout facebookAd = loadListener.layout == null ? (RelativeLayout) inflater.inflate(R.layout.facebook_advanced_layout_300dp, loadListener.container, false) : loadListener.layout;
                        try {
                            // Passes the listener's ad, which the identity check above shows is
                            // the loaded one.
                            loadListener.adManager.fillAdView(loadListener.activity ,loadListener.ad, loadListener.height, facebookAd,loadListener.container);
                        } catch (Exception e) {
                            e.printStackTrace();
                            String activityName = "Activity: ";
                            if (loadListener.activity != null) activityName = loadListener.activity.getClass().getSimpleName();
                            FirebaseConfigManager.logError(activityName , e.getMessage() );
                        }
                    }
                    else {
                        RelativeLayout facebookAdNative = loadListener.layout == null ? (RelativeLayout) inflater.inflate(R.layout.facebook_advanced_layout_native, loadListener.container, false) : loadListener.layout;
                        try {
                            loadListener.adManager.fillAdView(loadListener.activity, loadListener.ad, loadListener.height, facebookAdNative, loadListener.container);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                            String activityName = "Activity: ";
                            if (loadListener.activity != null) activityName = loadListener.activity.getClass().getSimpleName();
                            // Failures are logged with the activity name and not rethrown,
                            // matching the stack path.
                            FirebaseConfigManager.logError(activityName , e.getMessage() );
                        }
                    }
                }
            }
        }
    }
}
