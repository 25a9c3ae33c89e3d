/*
 * Runs the launch screen. It records the open time, schedules a daily CheckUseAppReceiver
 * broadcast, and starts a remote-config fetch alongside a timeout task. It then either shows an
 * app-open ad or waits 3000 or 2000 before opening MenuActivity. Ad setup goes through initAd, fed
 * from a cached Advertisement JSON or a default one; when no locale is known and the network is
 * up, fetchCountryAndShowAd looks up the country code and saves the Advertisement under it. The
 * adInitialized and nextScreenStarted flags coordinate closing: whichever of initAd and goToMenu
 * runs second calls finish.
 */
package com.dallavan.photoeditor.catface.ui.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.config.AnalyticsEvent;
import app.config.FetchInterval;
import app.config.FirebaseConfigManager;
import app.config.TimeoutTask;
import app.ads.AdCommonConfigs;
import app.ads.AdConfig;
import app.ads.AdSizeUtils;
import com.bumptech.glide.request.RequestOptions;
import c.f.b.d.i.a.CommonHelpers;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import app.ads.screen.listener.BaseActivity;
import app.ads.screen.listener.LoadingAdCallback;
import app.ads.screen.listener.LoadingConfigListener;
import app.ads.screen.listener.LoadingTimeout;

import com.privoza.networklibs.core.model.Advertisement;
import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.broadcast.CheckUseAppReceiver;
import com.wang.avi.AVLoadingIndicatorView;

import dg.admob.AppOpenAdsUtils;

import app.ads3.AdManager;


import app.util2.AppHelper;
import app.util2.DisplayUtils;
import app.util2.Logger;
import app.util2.ImageConstants;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadingActivity extends BaseActivity {

    @BindView(R.id.img_logo_app)
    public ImageView imgLogoApp;

    @BindView(R.id.avi)
    public AVLoadingIndicatorView avi;

    @BindView(R.id.img_logo)
    public ImageView imgLogo;

    public FirebaseConfigManager adLoader;
    public TimeoutTask configLoader;
    public boolean nextScreenStarted = false;
    public boolean adInitialized = false;
    public boolean fullAdReady = false;
    public boolean fullAdShown = false;

    public static void saveLocale(LoadingActivity activity, String locale) {
        AdSizeUtils.putString("CACHE_LOCALE_APP", locale);
    }

    /**
     * Falls back to the device's country, e.g. "US" for en_US, when nothing is cached;
     * getLocalePref falls back to an empty string instead, so callers can tell that nothing is
     * stored.
     */
    public static String getCachedLocale(LoadingActivity activity) {
        return AdSizeUtils.getString("CACHE_LOCALE_APP", Locale.getDefault().getCountry());
    }

    /**
     * Static bridges to instance methods, callable by code that holds only the activity reference.
     */
    public static void openMenu(LoadingActivity activity, boolean isFirstOpen, boolean showOpenFrequency) {
        activity.scheduleMenu(isFirstOpen, showOpenFrequency);
    }

    public static void saveNavigateAdForLocale(LoadingActivity activity, String local, Advertisement ad) {
        activity.saveNavigateAd(local, ad);
    }

    public final String getLocalePref() {
        return AdSizeUtils.getString("CACHE_LOCALE_APP", "");
    }

    /**
     * Ads are initialised, given the Advertisement, preloaded, and an interstitial load is started
     * before the flag is set. If goToMenu already ran, this call finishes the activity.
     */
    public final void initAd(Advertisement ad) {
        Logger.info("LoadingActivity1", "initLoadAd()");
        AdCommonConfigs.getInstance().initAds(this);
        AdCommonConfigs.getInstance().setAdInfo(ad);
        AdCommonConfigs.getInstance().initAndPreloadNetwork(this, null);
        AdManager.getInstance().loadInterstitial(this);

        adInitialized = true;

        if (nextScreenStarted) {
            Logger.info("LoadingActivity1", "Finish when init Ad()");
            finish();
        }
    }

    /**
     * An Advertisement already on AdManager wins over the argument. The chosen one gets the
     * locale, is installed on AdManager, and is stored as JSON under CACHE_NAVIGATE_APP, which
     * loadAdInfoFromCache reads on the next launch. If both are null, nothing is saved.
     */
    public final void saveNavigateAd(String local, Advertisement ad) {
        Advertisement adInfo = AdManager.getInstance().advertisement;
        if (adInfo != null) {
            ad = adInfo;
        }

        if (ad != null) {
            ad.setLocal(local);
            AdManager.getInstance().advertisement = ad;
            AdSizeUtils.putString("CACHE_NAVIGATE_APP", new Gson().toJson(ad));
        }
    }

    /**
     * Both branches call initAd before deciding whether to look up the country. The lookup runs
     * only when no locale is known and the network is available. For example, a first launch
     * online with no cache and no saved locale initialises a default Advertisement, then calls
     * fetchCountryAndShowAd.
     */
    public static void loadAdInfoFromCache(LoadingActivity activity) {
        Advertisement adInfo;

        Logger.info("LoadingActivity1", "loadAdInfoFromCache");
        String adInfoJson = AdSizeUtils.getString("CACHE_NAVIGATE_APP", "");
        if (CommonHelpers.isEmpty(adInfoJson)) {
            adInfo = AdConfig.createAdvertisement();
            String localePref = activity.getLocalePref();
            adInfo.setLocal(CommonHelpers.isEmpty(localePref) ? adInfo.getLocal() : localePref);

            activity.initAd(adInfo);

            if (!CommonHelpers.isEmpty(activity.getLocalePref()) || !AppHelper.getInstance().isNetworkAvailable(activity))
                return;
        } else {
            Logger.debug("LoadingActivity1", "LOAD [NAVIGATE AD] FROM CACHED");
            adInfo = MediaSessionCompat.parseAdvertisement(adInfoJson);

            if (adInfo == null)
                adInfo = AdConfig.createAdvertisement();

            activity.initAd(adInfo);

            // Holds a locale despite its name: the Advertisement's own, else the cached
            // preference.
            String adNetwork = CommonHelpers.isEmpty(adInfo.getLocal()) ? activity.getLocalePref() : adInfo.getLocal();
            if (!CommonHelpers.isEmpty(adNetwork) || !AppHelper.getInstance().isNetworkAvailable(activity))
                return;
        }

        activity.fetchCountryAndShowAd(adInfo);
    }

    /**
     * Saves once right away with the cached or device country, so something is persisted even if
     * the request never returns. Because that save installs an Advertisement on AdManager, the
     * saves in the callbacks update that same instance.
     */
    public final void fetchCountryAndShowAd(Advertisement ad) {
        if (ad != null) {
            saveNavigateAd(AdSizeUtils.getString("CACHE_LOCALE_APP", Locale.getDefault().getCountry()), ad);
        }

        getApiService()
                .getLocalISO("https://ipinfo.io/country")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Logger.debug("LoadingActivity1", "ISO: " + response.body());
                        if (ad != null) {
                            String iso = response.body();
                            // An empty body falls back to the cached country without overwriting
                            // it; a non-empty one becomes the new cached locale.
                            if (CommonHelpers.isEmpty(iso)) {
                                iso = LoadingActivity.getCachedLocale(LoadingActivity.this);
                            } else {
                                saveLocale(LoadingActivity.this, iso);
                            }
                            Logger.debug("LoadingActivity1", "start getCurrentCountryISO > $locale");
                            saveNavigateAdForLocale(LoadingActivity.this, iso, ad);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Logger.info("LoadingActivity1", "start getCurrentCountryISO > onFailure");
                        if (ad != null) {
                            // On a failed request the Advertisement is re-saved with the cached or
                            // device country.
                            saveNavigateAd(getCachedLocale(LoadingActivity.this), ad);
                        }
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        ButterKnife.bind(this);
        DisplayUtils.updateScreenSize(this);

        configLoader = new TimeoutTask();
        adLoader = FirebaseConfigManager.getInstance(this);

        AdManager.getInstance().reloadTimer = AdSizeUtils.getInt("RELOAD_TIMER_SHOW_FULL_AD", 15000);

        // update meta to ad open
        AppOpenAdsUtils.getInstance();
        AppOpenAdsUtils.AD_TIMEOUT = AdSizeUtils.getInt("BETWEEN_SHOW_OPEN_AD", AppOpenAdsUtils.AD_TIMEOUT);

        // save current time open app
        long currentTime = System.currentTimeMillis();

        // commit writes synchronously, so the open time is stored before the rest of startup runs.
        SharedPreferences.Editor editor = AdSizeUtils.preferences.edit();
        editor.putLong("LAST_OPEN_APP", currentTime);
        editor.commit();

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(this, CheckUseAppReceiver.class);
        // The same Intent and request code 0 identify the same PendingIntent on every launch, so
        // each launch replaces the earlier alarm instead of adding another; the first delivery is
        // due immediately, then roughly daily.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, 0);
        alarmManager.setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis(),
                AlarmManager.INTERVAL_DAY,
                pendingIntent);

        fullAdReady = false;
        fullAdShown = false;
        Logger.debug("LoadingActivity1", "LAST CHANGED: " + AdSizeUtils.getInt("RELOAD_NAVIGATE_AD", 1));

        final FirebaseRemoteConfig remoteConfig = adLoader.fetchRemoteConfig(false, MediaSessionCompat.remoteConfigDefaults());
        // The completion listener is bound to this activity's lifecycle, while LoadingTimeout is
        // scheduled in parallel on configLoader.
        remoteConfig.fetch(FetchInterval.defaultInterval)
                .addOnCompleteListener(this, new LoadingConfigListener(this, remoteConfig));
        configLoader.schedule(new LoadingTimeout(this));

        avi.setIndicator("BallPulseIndicator");
        avi.startAnimation(AnimationUtils.loadAnimation(avi.getContext(), android.R.anim.fade_in));
        avi.setVisibility(View.VISIBLE);

        MediaSessionCompat.setDesignSize(imgLogo, 393, 121);
        MediaSessionCompat.setDesignSize(imgLogoApp, 256, 256);

        int placeholder = ImageConstants.mylibsutil_bg_null;
        // Disk and memory caching are off and the signature changes on every launch, so the icon
        // is loaded fresh each time; the same placeholder covers both the loading and error
        // states.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).dontAnimate().skipMemoryCache(true)
                .signature(new com.bumptech.glide.signature.ObjectKey(String.valueOf(System.currentTimeMillis()))).error(placeholder).placeholder(placeholder);
        com.bumptech.glide.Glide.with(this)
                .load(R.drawable.icon_192)
                .apply(requestOptions)
                .into(imgLogoApp);

        boolean showOpenAd = false;
        // The open ad is used only when it is both enabled and already available; its callback
        // receives the first-open flag. Otherwise the menu opens after 3000 on the first open and
        // 2000 on later opens.
        if (AppOpenAdsUtils.getInstance().isOpenAdEnabled() && AppOpenAdsUtils.getInstance().isAdAvailable()) {
            showOpenAd = true;
        }

        if (showOpenAd) {
            sendAnalyticsEvent(AnalyticsEvent.AOA_LOAD_IN_SPLASH);
            Logger.info("LoadingActivity1", "showOpenAdAndNextScreen() >>>");
            boolean openApp = AdSizeUtils.getBoolean("FIRST_OPEN_APP", true);
            AppOpenAdsUtils.getInstance().adCallbackBase = new LoadingAdCallback(this, openApp);
            AppOpenAdsUtils.getInstance().showAdIfAvailable();
        } else {
            boolean openApp = AdSizeUtils.getBoolean("FIRST_OPEN_APP", true);
            int splashTimer = openApp ? 3000 : 2000;

            AppHelper.getInstance().runDelayed(() -> {
                scheduleMenu(openApp, false);
            }, splashTimer);
        }
    }

    /**
     * Back is ignored, so the splash cannot be left before the menu starts.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }

    @Override
    public void onDestroy() {
        // Drops the open-ad callback so it no longer holds this activity once it is destroyed.
        AppOpenAdsUtils.getInstance().adCallbackBase = null;
        super.onDestroy();
    }

    /**
     * showOpenFrequency adds a 1500 delay before the menu opens. isFirstOpen is inverted into the
     * full-ad flag, so scheduleMenu(true, false) calls goToMenu(false) at once.
     */
    public final void scheduleMenu(boolean isFirstOpen, boolean showOpenFrequency) {
        if (showOpenFrequency)
            AppHelper.getInstance().runDelayed(() -> goToMenu(!isFirstOpen), 1500);
        else
            goToMenu(!isFirstOpen);
    }

    public final void goToMenu(boolean showFullAd) {
        // Set before the menu starts so that a later initAd knows it should finish this activity.
        // If ads are not yet initialised, the activity stays open and initAd finishes it later.
        nextScreenStarted = true;
        Intent gotoMainActivity = new Intent(this, MenuActivity.class);
        gotoMainActivity.putExtra("IS_SHOW_FULL_DIALOG_MY_ADS", showFullAd);
        startActivity(gotoMainActivity);

        if (adInitialized) {
            Logger.info("LoadingActivity1", "Finish When next Activity >>");
            finish();
        }
    }

}
