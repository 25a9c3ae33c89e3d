/*
 * Drives the app-open ad helper through its show-on-return path under Robolectric, logging status
 * events and ad callbacks in order into one list so each test can assert the exact sequence.
 * Results arrive as queued main-looper tasks, so every call is followed by idle() before
 * asserting. setUp rebuilds the singleton before each test, and tearDown clears the static
 * load-failure switch so it cannot leak into later tests.
 */
package dg.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.ads.callback.AdCallbackBase;
import app.config.AnalyticsEvent;

/**
 * The app-open ad on a return to the foreground: shown only when one is loaded and its interval
 * has passed; otherwise the caller is told at once and a load starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppOpenAdsUtilsTest {
    private AppOpenAdsUtils ads;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // Clearing the static instance lets getInstance build a new helper, so no loaded ad, show
        // time or flag carries over from an earlier test.
        AppOpenAdsUtils.instance = null;
        // A one-minute interval; the interval test passes it by moving lastTimeShow back
        // AD_TIMEOUT * 60000 ms rather than waiting.
        AppOpenAdsUtils.AD_TIMEOUT = 1;
        ads = AppOpenAdsUtils.getInstance();
        ads.init(RuntimeEnvironment.getApplication(), "open-ad-unit");
        ads.setStatusListener(event -> events.add(event.name()));
        // The assertions compare against these labels: onFinished logs "shown", onStarted
        // "dismissed" and onDisplayed "not shown".
        ads.adCallbackBase = new AdCallbackBase() {
            @Override public void onStarted() { events.add("dismissed"); }
            @Override public void onFinished() { events.add("shown"); }
            @Override public void onDisplayed() { events.add("not shown"); }
        };
        Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void tearDown() {
        MobileAds.setLoadsFail(false);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withNoAdLoadedNothingShowsAndALoadStarts() {
        ads.showAdIfAvailable();
        idle();
        // With nothing loaded, the caller hears "not shown" first; then the load starts and, since
        // loads succeed, it completes during idle().
        assertEquals(List.of("not shown", AnalyticsEvent.AOA_START_LOAD.name(), AnalyticsEvent.AOA_LOADED_SUCCESS.name()), events);
        assertTrue(ads.isAdAvailable());
    }

    @Test
    public void loadedAdShowsOnceThenWaitsForItsInterval() {
        ads.fetchAd2();
        idle();
        events.clear();

        ads.showAdIfAvailable();
        idle();
        assertEquals(List.of("shown", "dismissed", AnalyticsEvent.AOA_START_LOAD.name(), AnalyticsEvent.AOA_LOADED_SUCCESS.name()), events);
        assertTrue(ads.isAdAvailable());

        events.clear();
        ads.showAdIfAvailable();
        idle();
        assertEquals(List.of("not shown"), events);

        events.clear();
        // Moving the last show time back one full interval (1 × 60000 ms) makes the interval look
        // elapsed, so the ad loaded after the first show can now appear.
        ads.lastTimeShow -= AppOpenAdsUtils.AD_TIMEOUT * 60000L;
        ads.showAdIfAvailable();
        idle();
        assertEquals("shown", events.get(0));
    }

    @Test
    public void failedLoadLeavesNothingToShow() {
        MobileAds.setLoadsFail(true);
        ads.fetchAd2();
        idle();
        assertEquals(List.of(AnalyticsEvent.AOA_START_LOAD.name(), AnalyticsEvent.AOA_LOADED_FAILED.name()), events);
        assertFalse(ads.isAdAvailable());
        assertFalse(ads.isLoadingAd);
    }

    @Test
    public void interstitialOnScreenHoldsTheAppOpenAdBack() {
        ads.fetchAd2();
        idle();
        events.clear();
        // With a full-screen ad marked as on screen, the loaded app-open ad must be held back.
        ads.isAdFullShowed = true;
        ads.showAdIfAvailable();
        idle();
        assertFalse(events.contains("shown"));
    }
}
