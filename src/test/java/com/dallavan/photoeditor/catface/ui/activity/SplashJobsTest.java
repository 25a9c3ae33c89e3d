package com.dallavan.photoeditor.catface.ui.activity;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import com.dallavan.photoeditor.catface.TestApp;
import com.dallavan.photoeditor.catface.ui.broadcast.CheckUseAppReceiver;
import com.dallavan.photoeditor.catface.ui.intro.IntroActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.privoza.networklibs.core.model.Advertisement;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.ads.AdSizeUtils;
import app.ads3.AdManager;
import app.util2.ImageConstants;
import dg.admob.AppOpenAdsUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash: logo, open time, reminder alarm, ad settings, then the menu. */
@RunWith(RobolectricTestRunner.class)
public class SplashJobsTest {
    private static final String CACHED_AD = "{\"adMob\":true,\"facebook\":true,\"typeAdFirst\":true,\"local\":\"FR\"}";

    @Before
    public void start() throws Exception {
        TestApp.start();
        // Singletons outlive a test: start each from what a fresh process holds.
        AdManager.getInstance().advertisement = null;
        AppOpenAdsUtils ads = AppOpenAdsUtils.getInstance();
        ads.appOpenAd = null;
        ads.isLoadingAd = ads.isShowingAd = ads.isAdFullShowed = false;
        ads.lastTimeShow = 0;
        ads.stoppedActivity = null;
        ads.adCallbackBase = null;
    }

    @After
    public void stop() {
        MobileAds.setLoadsFail(false);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(MediaSessionCompat.remoteConfigDefaults());
        ContentServer.stop();
    }

    /** The launcher's intro after Skip, which has asked for the splash. */
    private static IntroActivity intro() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        TestApp.tap(intro.tvSkip);
        return intro;
    }

    private static Intent splashIntent() {
        return shadowOf(intro()).getNextStartedActivity();
    }

    private long createdAt;

    /** The splash, created with the intent the intro built (set up in full, or only created). */
    private LoadingActivity splash(Intent intent, boolean setUp) {
        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class, intent);
        createdAt = SystemClock.uptimeMillis();
        return (setUp ? controller.setup() : controller.create()).get();
    }

    /** Idles the main looper until the given time after the splash was created. */
    private void idleUntil(long millis) {
        ShadowLooper.idleMainLooper(createdAt + millis - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
    }

    /** No menu well before the first-run delay of 3 s, the menu soon after it, and the splash then finishes. */
    private void assertMenuAfterDelay(LoadingActivity splash) {
        idleUntil(2500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleUntil(3500);
        Intent menu = shadowOf(splash).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        assertFalse(menu.getBooleanExtra("IS_SHOW_FULL_DIALOG_MY_ADS", true));
        assertTrue(splash.isFinishing());
    }

    /** Glide loads the logo on its own threads: waits a bounded time for it to replace the placeholder. */
    private static boolean logoLoaded(LoadingActivity splash) throws InterruptedException {
        int placeholder = splash.getDrawable(ImageConstants.mylibsutil_bg_null).getIntrinsicWidth();
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Drawable logo = splash.imgLogoApp.getDrawable();
            if (logo != null && logo.getIntrinsicWidth() > placeholder) return true;
            Thread.sleep(30);
        }
        return false;
    }

    @Test
    public void splashShowsLogoRecordsTheOpenSetsTheReminderAndOpensTheMenu() throws Exception {
        MobileAds.setLoadsFail(true);
        long before = System.currentTimeMillis();
        LoadingActivity splash = splash(splashIntent(), true);
        assertTrue("logo loaded", logoLoaded(splash));
        assertEquals(View.VISIBLE, splash.avi.getVisibility());

        long lastOpen = AdSizeUtils.preferences.getLong("LAST_OPEN_APP", 0);
        assertTrue(lastOpen >= before && lastOpen <= System.currentTimeMillis());

        AlarmManager alarms = (AlarmManager) splash.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(CheckUseAppReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Remote Config answered with the defaults and nothing is cached: the built-in routing.
        assertTrue(AdManager.getInstance().advertisement.isAdMob());
        assertMenuAfterDelay(splash);
    }

    @Test
    public void adSettingsComeFromRemoteConfigWhenTheFetchAnswers() {
        LoadingActivity splash = splash(splashIntent(), false);
        // What the server sends: the stand-in serves the values it holds when the fetch answers.
        Map<String, Object> remote = new HashMap<>();
        remote.put("CATFACE_NAVIGATE_APP", CACHED_AD);
        remote.put("CATFACE_TIMER_SHOW_FULL", 20000L);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remote);
        ShadowLooper.idleMainLooper();

        Advertisement ad = AdManager.getInstance().advertisement;
        assertTrue(ad.isFacebook());
        assertEquals(20000, AdManager.getInstance().reloadTimer);
        assertEquals(20000, AdSizeUtils.getInt("RELOAD_TIMER_SHOW_FULL_AD", 0));
        assertTrue(MediaSessionCompat.parseAdvertisement(AdSizeUtils.getString("CACHE_NAVIGATE_APP", "")).isFacebook());
        assertMenuAfterDelay(splash);
        assertTrue(splash.adInitialized);
    }

    @Test
    public void adSettingsComeFromTheCacheWhenTheFetchTimesOut() {
        AdSizeUtils.putString("CACHE_NAVIGATE_APP", CACHED_AD);
        LoadingActivity splash = splash(splashIntent(), false);
        // The 3 s timeout fires before the fetch's answer is delivered.
        Runnable timeout = splash.configLoader.task;
        splash.configLoader.cancel();
        timeout.run();
        Advertisement ad = AdManager.getInstance().advertisement;
        assertTrue(ad.isFacebook());
        ShadowLooper.idleMainLooper();
        // The late answer is ignored.
        assertSame(ad, AdManager.getInstance().advertisement);
        assertMenuAfterDelay(splash);
    }

    @Test
    public void aCachedSettingThatDoesNotParseGivesTheBuiltInRoutingAndTheMenu() {
        AdSizeUtils.putString("CACHE_NAVIGATE_APP", "{\"adMob\":");
        LoadingActivity splash = splash(splashIntent(), false);
        Runnable timeout = splash.configLoader.task;
        splash.configLoader.cancel();
        timeout.run();
        assertTrue(AdManager.getInstance().advertisement.isAdMob());
        assertMenuAfterDelay(splash);
    }

    @Test
    public void anAvailableOpenAdShowsAndTheMenuFollowsItsDismissal() {
        IntroActivity intro = intro();
        // The load the process start begins (the process starts once per test JVM).
        AppOpenAdsUtils.getInstance().fetchAd2();
        ShadowLooper.idleMainLooper();
        assertTrue(AppOpenAdsUtils.getInstance().isAdAvailable());

        LoadingActivity splash = splash(shadowOf(intro).getNextStartedActivity(), true);
        // Shown and dismissed at once (the stand-in): the menu follows 1.5 s later.
        assertTrue(AppOpenAdsUtils.getInstance().lastTimeShow > 0);
        idleUntil(1000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleUntil(2000);
        assertEquals(MenuActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
