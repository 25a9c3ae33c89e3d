/*
 * Loads AdMob native ads and binds them into 100dp or 300dp layouts inside a caller's container.
 * preloadAdmobFirst fetches a batch of ads into nativeAdStack. requestAdAppInstall pops the newest
 * stacked ad and binds it at once; otherwise it starts a one-off load whose result goes to a
 * binder object. Each bound ad is kept in nativeAdMap under the caller's key. The adLoader field
 * and the loadingFirst flag decide when a new batch is fetched: popAdFromStack clears adLoader
 * once one ad or none remains, and the request paths preload only while adLoader is null.
 */
package app.ads2;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import c.f.b.d.i.a.CommonHelpers;

import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import dg.admob.CustomRatingBar;

import app.AdHeight;

import app.util2.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeAdManager {


    /**
     * Used for every VideoOptions built in this class, so loaded video starts muted while this
     * stays true.
     */
    public boolean startMuted;
    /**
     * Ads already shown, keyed by the caller's keyManager; storing a second ad under the same key
     * replaces the first.
     */
    public HashMap<String, NativeAd> nativeAdMap;
    /**
     * Loader of the current preload batch. While it is non-null, requestAdAppInstall returns
     * before preloading. popAdFromStack sets it to null when the stack runs down to one ad or
     * none, and a failed preload with nothing still loading does the same.
     */
    public AdLoader adLoader;
    /**
     * Number of ads requested per preload batch; it starts at 2 and is overwritten by each call to
     * preloadAdmobFirst.
     */
    public int preloadCount;


    /**
     * Set when a preload starts, and cleared when the batch's first ad arrives or the load fails
     * with nothing still loading. While it is set, preloadAdmobFirst returns at once.
     */
    public boolean loadingFirst;
    /**
     * Preloaded ads. New ones are appended and popAdFromStack takes from the end, so the newest ad
     * is used first.
     */
    public List<NativeAd> nativeAdStack;

    //~ SINGLETON -----------------------------------------------------------------------------------
    public static NativeAdManager instance;
    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    public NativeAdManager() {
        adLoader = null;
        preloadCount = 2;
        loadingFirst = false;
        nativeAdStack = new ArrayList<>();

        Logger.info("AdMobAdvanced", ">> Create new AdMobAdvanced <<");
        startMuted = true;
        nativeAdMap = new HashMap<>();
    }

    /**
     * Binds one ad into a 300dp layout: it registers the asset views on adView, fills each from
     * the ad, hides those whose asset is absent, and calls setNativeAd last. The layout must
     * contain the call-to-action and icon views, because they are used without a null check. If
     * the layout has no headline view, the method returns before setNativeAd and leaves the view
     * unbound. A non-null adInstallOptions makes it throw NullPointerException after the views are
     * filled.
     */
    public final void fillAppInstallAdView300 (NativeAd nativeAd, NativeAdView adView, AdInstallOptions adInstallOptions) {
        MediaView mediaView = adView.findViewById(R.id.appinstall_media);
        if (mediaView != null) {
            mediaView.setVisibility(View.VISIBLE);
            adView.setMediaView(mediaView);
        }


        //init
        ImageView imgIcon_Store = adView.findViewById(R.id.img_icon_store);
        TextView mBody = adView.findViewById(R.id.admob_ad_body);
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action_300dp));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));


        // add social context
        Bundle extras = nativeAd.getExtras();
        if (extras.containsKey("social_context")) {
            String socialContext =  extras.getString("social_context");
            if ( adView.findViewById( R.id.native_ad_social_context ) != null) { // avoid crash
                ((TextView) adView.findViewById(R.id.native_ad_social_context)).setText(socialContext);
            }
        }

        LinearLayout TotalNativeExpressView = adView.findViewById( R.id.mainView );

        AppCompatTextView headlineText = (AppCompatTextView) adView.getHeadlineView();
        // Without a headline view nothing more is filled, and the ad is not attached to the view.
        if (headlineText == null) return;

        headlineText.setText(nativeAd.getHeadline());

        TextView btnCTA = (TextView) adView.getCallToActionView();

        // A missing call to action keeps its space in the layout (INVISIBLE), while a missing icon
        // below collapses (GONE).
        if (nativeAd.getCallToAction() == null) {
            btnCTA.setVisibility(View.INVISIBLE);
        }
        else {
            btnCTA.setVisibility(View.VISIBLE);
            btnCTA.setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        TextView vStore = (TextView) adView.getStoreView();
        if (vStore != null) {
            // check STORE name
            String ad_store = nativeAd.getStore();
            // The store name falls back to the advertiser. Example: with a null store and a set
            // advertiser, the advertiser text and the website icon are shown. With a set store,
            // the store text is shown and the icon is left unchanged. When CommonHelpers.isEmpty
            // rejects the chosen name, both the text and the icon are hidden.
            if (nativeAd.getStore() == null) {
                ad_store = nativeAd.getAdvertiser();
            }
            if (CommonHelpers.isEmpty(ad_store)) {
                vStore.setVisibility(View.GONE);
                if (imgIcon_Store != null) imgIcon_Store.setVisibility(View.GONE);
            } else {
                // set ICON IF NOT STORE
                if (imgIcon_Store != null && nativeAd.getStore() == null && nativeAd.getAdvertiser() != null) {
                    imgIcon_Store.setImageResource(R.drawable.advanced_icon_website);
                    imgIcon_Store.setVisibility(View.VISIBLE);
                }
                vStore.setVisibility(View.VISIBLE);
                vStore.setText(ad_store);
            }


        }

        CustomRatingBar ratingBar = (CustomRatingBar) adView.getStarRatingView();
        if (ratingBar!=null) {
            if (nativeAd.getStarRating() == null) {
                ratingBar.setVisibility(View.GONE);
            } else {
                // A rating of zero or below, or NaN, is shown as 5; for example, 4.5 stays 4.5 and
                // 0.0 becomes 5.0.
                float f = nativeAd.getStarRating().floatValue();
                if (f > 0) ratingBar.setRating(f);
                else ratingBar.setRating(5.0f);
                ratingBar.setVisibility(View.VISIBLE);
            }
        }

        // Populate Body Text
        String adBodyString = nativeAd.getBody();
        if (mBody != null) {
            if (adBodyString != null) {
                mBody.setText(adBodyString);
                mBody.setVisibility(View.VISIBLE);
            } else {
                mBody.setVisibility(View.GONE);
            }
        }

        if (adInstallOptions != null) {
            // custom install options are not supported
            throw null;
        }

        // The ad is attached only after all asset views are registered, so the SDK can track
        // clicks and impressions on them.
        adView.setNativeAd(nativeAd);
    }


    /**
     * Binds one ad into a 100dp layout the same way as the 300dp filler, with three differences: a
     * null adView or nativeAd returns early, the media view is hidden, and body text is handled
     * only when the layout has a rating view.
     */
    public final void fillAppInstallAdView100 (NativeAd nativeAd, NativeAdView adView, AdInstallOptions adInstallOptions) {
        if( adView == null || nativeAd == null){
            Logger.error("AdMobAdvanced","fillDataAppInstallAdView100dp adView = NULL");
            return;
        }

        // A null adInstallOptions is only logged; it is the value the rest of the method needs,
        // since a non-null one throws at the end.
        if( adInstallOptions == null ){
            Logger.error("AdMobAdvanced","fillDataAppInstallAdView100dp appInstallOptions = NULL");
        }

        //init
        ImageView imgIcon_Store = adView.findViewById(R.id.img_icon_store);
        TextView mBody = adView.findViewById(R.id.admob_ad_body);
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action_100dp));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));


        // add social context
        Bundle extras = nativeAd.getExtras();
        if (extras.containsKey("social_context")) {
            String socialContext =  extras.getString("social_context");
            if ( adView.findViewById( R.id.native_ad_social_context ) != null) { // avoid crash
                ((TextView) adView.findViewById(R.id.native_ad_social_context)).setText(socialContext);
            }
        }


        LinearLayout TotalNativeExpressView = adView.findViewById( R.id.mainView );



        // The 100dp layout shows no media, so any media view it has is hidden and not registered.
        MediaView mediaView = adView.findViewById( R.id.appinstall_media );
        if (mediaView != null) {
            mediaView.setVisibility( View.GONE );
        }



        AppCompatTextView headlineText= (AppCompatTextView) adView.getHeadlineView();
        if( headlineText == null) return;


        headlineText.setText(nativeAd.getHeadline());

        TextView btnCTA= (TextView) adView.getCallToActionView();

        if ( nativeAd.getCallToAction() == null) {
            btnCTA.setVisibility(View.INVISIBLE);
        }
        else {
            btnCTA.setVisibility(View.VISIBLE);
            btnCTA.setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        }
        else {
            ((ImageView)adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        TextView txtStore=(TextView)adView.getStoreView();
        if(txtStore!=null) {
            // check STORE name
            String ad_store = nativeAd.getStore();
            if(nativeAd.getStore()==null){
                ad_store = nativeAd.getAdvertiser();
            }

            if(CommonHelpers.isEmpty(ad_store)){
                txtStore.setVisibility(View.GONE);
                if (imgIcon_Store != null) imgIcon_Store.setVisibility(View.GONE);
            }
            else{
                // set ICON IF NOT STORE
                if( imgIcon_Store != null && nativeAd.getStore()== null  && nativeAd.getAdvertiser() != null){
                    imgIcon_Store.setImageResource(R.drawable.advanced_icon_website);
                    imgIcon_Store.setVisibility(View.VISIBLE);
                }
                txtStore.setVisibility(View.VISIBLE);
                txtStore.setText(ad_store);
            }


        }
        CustomRatingBar ratingBar = (CustomRatingBar)adView.getStarRatingView();

        // Body text is set inside the rating branches. With no rating view, the body keeps its
        // layout default; with no star rating, a null body is left as it is rather than hidden.
        if(ratingBar!=null) {
            if (nativeAd.getStarRating() == null) {
                ratingBar.setVisibility(View.GONE);

                String adBodyString = nativeAd.getBody();
                if ( mBody != null) {
                    if( adBodyString != null){
                        mBody.setText(adBodyString);
                        mBody.setVisibility(View.VISIBLE);
                    }
                }



            }
            else {
                // Populate Body Text
                if ( mBody != null) {
                    String adBodyString = nativeAd.getBody();
                    if( adBodyString != null){
                        mBody.setText(adBodyString);
                        mBody.setVisibility(View.VISIBLE);
                    }
                    else{
                        mBody.setVisibility(View.GONE);
                    }
                }

                float f = nativeAd.getStarRating().floatValue();
                // The negated test also sends NaN to 5; for example, 3.0 stays 3.0 and -1.0
                // becomes 5.0.
                if (!(f > 0))  {
                    f = 5.0f;
                }
                ratingBar.setRating(f);
                ratingBar.setVisibility(View.VISIBLE);
            }
        }

        if( adInstallOptions != null){
            // custom install options are not supported
            throw null;
        }

        adView.setNativeAd(nativeAd);
    }


    /**
     * Shows an ad of the given height in containterLayout; any AdHeight other than the two handled
     * does nothing. A stacked ad is bound at once. Otherwise a fresh load is started and a binder
     * object receives the result. After either path, a preload batch starts only when the adLoader
     * field is null.
     */
    public void requestAdAppInstall(
            Activity activity,
            String Id_AdMob,
            AdHeight adHeight,
            LinearLayout containterLayout,
            NativeAdView nativeAdView,
            AdMessageListener adLoadCallBack,
            AdInstallOptions appInstallOptions,
            String keyManager) {
        ///
        if(adHeight == AdHeight.HEIGHT_100DP){
            Logger.info("AdMobAdvanced",">> requestAdAppInstall100dp");
            NativeAdView adView = nativeAdView;
            // Without a caller view, the 100dp layout is inflated. The options check runs only for
            // caller views, and a non-null value throws.
            if (adView == null) {
                Logger.error("AdMobAdvanced", "nativeAdView != null Inflate Layout");
                LayoutInflater inflater = LayoutInflater.from(activity);
                adView = (NativeAdView) inflater.inflate(R.layout.admob_ad_app_install_100dp, null);
            } else {
                if (appInstallOptions != null) {
                    // custom install options are not supported
                    throw null;
                }
            }
            // May be null when the stack is empty, which sends the request to a fresh load below.
            NativeAd nativeAd = popAdFromStack();
            boolean hasAdMobAd = nativeAd != null;

            //check FACEBOOK Mediation
            boolean isAdMobNative = true;
            if (hasAdMobAd) {
                String className = null;
                if (nativeAd.getResponseInfo() != null) {
                    className = nativeAd.getResponseInfo().getMediationAdapterClassName();
                    if (CommonHelpers.isEmpty(className)) {
                    } else {
                        // An ad served through the Facebook mediation adapter is not bound from
                        // the stack. The Facebook 100dp layout replaces the view, and the request
                        // takes the fresh-load path with native-banner extras, leaving the popped
                        // ad unused.
                        if (className.endsWith("FacebookMediationAdapter")) {
                            Logger.debug("AdMobAdvanced", "AD is FACEBOOK...");
                            LayoutInflater inflater = LayoutInflater.from(activity);
                            adView = (NativeAdView) inflater.inflate(R.layout.facebook_native_layout_100dp, null);
                            isAdMobNative = false;
                        }
                    }
                }
            }
            if (adView != null) {
                if (hasAdMobAd && isAdMobNative) {
                    ViewGroup parentViewGroup = (ViewGroup) adView.getParent();
                    if (parentViewGroup != null) {
                        // The view is detached first because addView fails for a view that already
                        // has a parent.
                        parentViewGroup.removeView(adView);
                    }
                    fillAppInstallAdView100(nativeAd, adView, appInstallOptions);

                    containterLayout.removeAllViews();
                    containterLayout.addView(adView);

                    // Called without a null check, so this path needs a non-null adLoadCallBack.
                    adLoadCallBack.onComplete();

                    // save ad by key
                    if (keyManager != null && keyManager.length() > 0) {
                        nativeAdMap.put(keyManager, nativeAd);
                        Logger.info("AdMobAdvanced", "Add keyManager1 100dp = " + keyManager + " unifiedNativeAdList.size = " + nativeAdMap.size());
                    }
                    // Example: with three ads stacked, the pop leaves two, adLoader stays set and
                    // the method returns. With two stacked, the pop leaves one, popAdFromStack has
                    // cleared adLoader, and a new batch is preloaded below.
                    if (adLoader != null) {
                        return;
                    }
                } else {
                    // Reached when the stack was empty or the stacked ad came from the Facebook
                    // adapter.
                    Logger.info("AdMobAdvanced", "requestAdAppInstall100dp >> NORMAL LOAD >> FB is NATIVE BANNER");

                    final NativeAdView finalAdView = adView;
                    AdLoader.Builder builder = new AdLoader.Builder(activity, Id_AdMob);

                    builder.forNativeAd(new NativeAdBinder(this,
                                    finalAdView,
                                    appInstallOptions,
                                    containterLayout,
                                    adLoadCallBack,
                                    keyManager
                            )
                            );

                    // Load failures reach adLoadCallBack as a message through
                    // NativeAdLoadErrorListenerAlt.
                    builder.withAdListener(new NativeAdLoadErrorListenerAlt(this,  adLoadCallBack));

                    VideoOptions videoOptions = new VideoOptions.Builder()
                            .setStartMuted(startMuted)
                            .build();

                    NativeAdOptions adOptions = new NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .setMediaAspectRatio(3)
                            .setRequestMultipleImages(true)
                            .setAdChoicesPlacement(1)
                            .build();

                    builder.withNativeAdOptions(adOptions);


                      /*
                        Facebook Config for AdMob
                       */

                    Bundle extras = new FacebookExtras()
                            .setNativeBanner(true)
                            .build();

                    // This local loader shadows the field and is not stored, so it does not count
                    // as a preload in the check below.
                    AdLoader adLoader = builder.build();
                    // Create an ad request.
                    AdRequest.Builder try1 = new AdRequest.Builder();
                    // The native-banner extras go only to the Facebook adapter, and only for this
                    // request.
                    try1.addNetworkExtrasBundle(FacebookAdapter.class, extras);
                    adLoader.loadAd(try1.build());

                    if (this.adLoader != null) {
                        return;
                    }
                }

                Logger.info("AdMobAdvanced", ">> RELOAD FIRST ADMOB <<");
                // preloadAdmobFirst returns at once if another preload has started and has not yet
                // received its first ad.
                preloadAdmobFirst(activity, Id_AdMob, this.preloadCount);
            }
        }
        else if(adHeight == AdHeight.HEIGHT_300DP){
            Logger.info("AdMobAdvanced",">> requestAdAppInstall300dp");

            // The 300dp path binds even a Facebook-served ad from the stack, switching only to the
            // Facebook layout.
            NativeAd nativeAd = popAdFromStack();

            if (nativeAd != null) {
                Logger.info("AdMobAdvanced", ">> LOAD ADMOB FROM STACK <<");
                //inflate view

                NativeAdView adView = getOrInflateAdView(activity, nativeAdView);

                // Checked after inflation, so any non-null options throw here, whether or not the
                // caller supplied the view.
                if( appInstallOptions != null){
                    // custom install options are not supported
                    throw null;
                }

                //remove from parent
                ViewGroup parentViewGroup = (ViewGroup) adView.getParent();
                if (parentViewGroup != null) {
                    parentViewGroup.removeView(adView);
                }
                // fill data
                String className = null;
                if (nativeAd.getResponseInfo() != null) {
                    className = nativeAd.getResponseInfo().getMediationAdapterClassName();
                    if (CommonHelpers.isEmpty(className)) {
                    } else {
                        // The Facebook layout replaces the view after the detach above; a freshly
                        // inflated view has no parent, so it can still be added to the container.
                        if (className.endsWith("FacebookMediationAdapter")) {
                            Logger.debug("AdMobAdvanced", "AD is FACEBOOK");
                            LayoutInflater inflater = LayoutInflater.from(activity);
                            adView = (NativeAdView) inflater.inflate(R.layout.facebook_native_layout_300dp, null);
                        }
                    }
                }
                fillAppInstallAdView300(nativeAd, adView, appInstallOptions);
                containterLayout.removeAllViews();
                containterLayout.addView(adView);

                adLoadCallBack.onComplete();
                // save ad by key
                if (keyManager != null && keyManager.length() > 0) {
                    nativeAdMap.put(keyManager, nativeAd);
                    Logger.info("AdMobAdvanced", "Add keyManager = " + keyManager + " unifiedNativeAdList.size = " + nativeAdMap.size());
                }
                if (adLoader != null) {
                    return;
                }


                Logger.info("AdMobAdvanced",">> PRELOAD: RELOAD MORE ADS <<");
                preloadAdmobFirst(activity,  Id_AdMob, this.preloadCount);
            }
            else {
                Logger.info("AdMobAdvanced", "requestAdAppInstall300dp >> NORMAL LOAD");

                // With no stacked ad, the options check throws for any non-null value before a
                // load is attempted.
                if (appInstallOptions != null) {
                    // custom install options are not supported
                    throw null;
                }


                // A local loader that shadows the field. The caller's view is passed as given,
                // possibly null, together with the activity.
                AdLoader adLoader = new AdLoader.Builder(activity, Id_AdMob)

                        .forNativeAd(new ActivityNativeAdBinder(this,
                                        activity,
                                        nativeAdView,
                                        appInstallOptions,
                                        containterLayout ,
                                        adLoadCallBack,
                                        keyManager
                                        )
                                )

                        .withAdListener(new NativeAdLoadErrorListener(this,  adLoadCallBack))
                        .withNativeAdOptions(new NativeAdOptions.Builder()
                                .setVideoOptions(new VideoOptions.Builder()
                                        .setStartMuted(startMuted)
                                        .build())
                                .setMediaAspectRatio(3)
                                .setRequestMultipleImages(true)
                                .setAdChoicesPlacement(1)
                                .build())
                        .build();


                adLoader.loadAd(new AdRequest.Builder().build());
                // Checks the field, not the loader just built, so a preload still starts when none
                // is stored.
                if (this.adLoader != null) {
                    return;
                }

                Logger.info("AdMobAdvanced", ">> RELOAD FIRST ADMOB <<");


                preloadAdmobFirst(activity,  Id_AdMob, this.preloadCount);
            }

        }
    }

    /**
     * Returns the caller's view, or, when it is null, a newly inflated 300dp layout with no
     * parent; the error log fires in that normal case too.
     */
    public final NativeAdView getOrInflateAdView(Activity activity, NativeAdView nativeAdView) {
        NativeAdView adView = nativeAdView;
        if (adView == null) {
            Logger.error("AdMobAdvanced", "nativeAdView != null Inflate Layout");
            LayoutInflater inflater = LayoutInflater.from(activity);
            adView = (NativeAdView) inflater.inflate(R.layout.admob_ad_app_install_300dp, null);
        }
        return adView;
    }

    /**
     * Binds an ad that arrived later into adView with the 100dp filler and swaps it into the
     * container. appInstallOptions is ignored and null is passed, so the filler's throw is never
     * reached from here. Unlike requestAdAppInstall, this method accepts a null adLoadCallBack.
     * adView must not be null, since its parent is read first.
     */
    public void addAdToLayout(NativeAdView adView , AdInstallOptions appInstallOptions, LinearLayout containterLayout,AdMessageListener adLoadCallBack, String keyManager, NativeAd nativeAd) {
        ViewGroup parentViewGroup = (ViewGroup) adView.getParent();
        if (parentViewGroup != null) {
            parentViewGroup.removeView(adView);
        }
        fillAppInstallAdView100(nativeAd, adView, null);

        containterLayout.removeAllViews();
        containterLayout.addView(adView);

        if(adLoadCallBack != null)
            adLoadCallBack.onComplete();

        // save ad by key
        if(keyManager != null && keyManager.length()>0) {
            nativeAdMap.put(keyManager, nativeAd);
            Logger.info("AdMobAdvanced", "Add keyManager1 100dp = " + keyManager + " unifiedNativeAdList.size = " + nativeAdMap.size());
        }
    }


    /**
     * The 300dp counterpart of addAdToLayout. It takes the caller's view or inflates one, switches
     * to the Facebook 300dp layout for ads from that adapter, then binds with null options and
     * stores the ad by key.
     */
    public void inflateAdToLayout(Activity activity, NativeAdView nativeAdView, AdInstallOptions appInstallOptions, LinearLayout containterLayout, AdMessageListener adLoadCallBack, String keyManager, NativeAd nativeNativeAd) {
        NativeAdView adView = getOrInflateAdView(activity, nativeAdView);
        // check facebook mediation

        if (nativeNativeAd.getResponseInfo() != null) {
            String className = nativeNativeAd.getResponseInfo().getMediationAdapterClassName();
            if (!CommonHelpers.isEmpty(className)) {
                if (className.endsWith("FacebookMediationAdapter")) {
                    Logger.debug("AdMobAdvanced", "AD is FACEBOOK 1");
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    adView = (NativeAdView) inflater.inflate(R.layout.facebook_native_layout_300dp, null);
                }
            }
        }
        ViewGroup parentViewGroup = (ViewGroup) adView.getParent();
        if (parentViewGroup != null) {
            parentViewGroup.removeView(adView);
        }
        fillAppInstallAdView300(nativeNativeAd, adView, null);

        containterLayout.removeAllViews();
        containterLayout.addView(adView);

        if (adLoadCallBack != null)
            adLoadCallBack.onComplete();

        // save ad by key
        if (keyManager != null && keyManager.length()>0) {
            nativeAdMap.put(keyManager, nativeNativeAd);
            Logger.info("AdMobAdvanced", "Add keyManager = " + keyManager + " unifiedNativeAdList.size = " + nativeAdMap.size());
        }
    }



    /**
     * Starts one batch load of preloadCount ads into nativeAdStack and stores its loader in the
     * adLoader field, which the request paths check before preloading again. Nothing is added if a
     * previous call is still waiting for its first ad.
     */
    public void preloadAdmobFirst(Activity activity, String Id_AdMob, int preloadCount){

        if(loadingFirst){ // skip to avoid conflict
            return;
        }
        loadingFirst = true;
        this.preloadCount = preloadCount;

        Logger.info("AdMobAdvanced","Starting loadAdmobFirst Count: " + preloadCount);

        AdLoader.Builder builder = new AdLoader.Builder(activity, Id_AdMob);
        builder.forNativeAd(nativeAd -> {
            // Cleared on the batch's first ad, so with a count of 2 a new preload may begin while
            // the second ad is still on its way.
            loadingFirst = false;
            nativeAdStack.add(nativeAd);
            Logger.info("AdMobAdvanced","loadAdmobFirst Loaded >  ADD TO STACK: " + nativeAdStack.size());
        });

        // Set the ad listener before initiating the load.
        com.google.android.gms.ads.AdListener adMobAdListener = new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) { // download failed
                super.onAdFailedToLoad(loadAdError);

                String msg = "loadAdmobFirst load FAILED";
                // If the loader in the field still reports loading, other ads of the batch may yet
                // arrive, so the state is kept. Otherwise the flag and the field are cleared, so
                // the next request starts a preload.
                if (adLoader != null && adLoader.isLoading()){ // check loading
                    msg = "loadAdmobFirst load FAILED" + " -- COntinued ...";
                }else{
                    loadingFirst = false;
                    adLoader = null;
                }
                Logger.error("AdMobAdvanced",msg);
            }
        };
        builder.withAdListener(adMobAdListener);

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(startMuted)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setMediaAspectRatio(3)
                .setRequestMultipleImages(true)
                .setAdChoicesPlacement(1)
                .build();

        builder.withNativeAdOptions(adOptions);

        // Stored before loading, so a request made while the batch is in flight skips preloading.
        adLoader = builder.build();
        // Create an ad request.
        AdRequest.Builder try1 = new AdRequest.Builder();

        // loadAds asks for up to preloadCount ads in one request; each ad that arrives goes
        // through the callback above.
        adLoader.loadAds(try1.build(), preloadCount);

    }


    /**
     * Removes and returns the newest stacked ad, or returns null when none is left; synchronized
     * on this instance.
     */
    public final synchronized NativeAd popAdFromStack(){

        NativeAd ret = null;
        if (nativeAdStack != null) {
            if (nativeAdStack.size() ==0 ) {
                ret = null;
            }
            else {
                ret = nativeAdStack.get(nativeAdStack.size()-1); // get last ad
            }

            if (ret != null) {
                nativeAdStack.remove(nativeAdStack.size()-1); // remove last ad
                // When one ad or none remains after removal, the field loader is dropped. Example:
                // with two stacked, the pop leaves one, adLoader becomes null, and the next
                // request starts a new batch.
                if (nativeAdStack.isEmpty() || nativeAdStack.size() == 1) {
                    Logger.info("AdMobAdvanced","ALL ADS from Stack is less, set [AdLoader] NULL for RELOAD ADS FIRST");
                    this.adLoader = null;
                }
            }

        }

        return ret;
    }
}
