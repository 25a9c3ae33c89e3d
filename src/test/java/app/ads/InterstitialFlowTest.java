/*
 * Runs interstitial loading and showing under Robolectric. Each test loads through AdManager,
 * idles the main looper so callbacks posted there run, and then checks the readiness flags. One
 * test also shows the ad and checks the order of the listener calls. The singletons are cleared
 * and the ad setup is rebuilt before each test. The fail switches are reset after each test so
 * that forced failures don't carry over.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dallavan.photoeditor.catface.TestApp;
import com.facebook.ads.AudienceNetworkAds;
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

import ads.facebook.FacebookAd;
import app.ads2.AdmobFullAdUtils;
import app.ads3.AdManager;
import app.listener2.AdLoadListener;
import app.listener2.AdNetwork;

/**
 * Interstitials as the screens use them: BaseActivity loads one, a button shows it through
 * AdManager.showInterstitial and continues when it closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterstitialFlowTest {
    private Activity activity;
    private final List<String> events = new ArrayList<>();
    /**
     * Records each callback as a word, in order, so a test can assert the exact sequence.
     */
    private final AdLoadListener flow = new AdLoadListener() {
        @Override public void OnDisplayed() { events.add("displayed"); }
        @Override public void OnCloseAds() { events.add("continue"); }
        @Override public void OnLoadFail() { events.add("fail"); }
        @Override public void OnLoaded(AdNetwork network) { events.add("loaded"); }
    };

    @Before
    public void setUp() {
        // Clears the shared instances so that getInstance builds fresh managers and no readiness
        // state leaks between tests.
        AdManager.instance = null;
        AdmobFullAdUtils.instance = null;
        FacebookAd.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        AdSizeUtils.init(app);
        TestApp.nameNetworks();
        // Ad ids are loaded before initAds, which is given an activity that is already set up.
        AdConfig.loadAdIds(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdCommonConfigs.getInstance().initAds(activity);
    }

    @After
    public void tearDown() {
        // The fail switches are static, so a test that sets one would otherwise affect the tests
        // after it.
        MobileAds.setLoadsFail(false);
        AudienceNetworkAds.setLoadsFail(false);
    }

    private AdManager loadAdMobOnly() {
        // Loads with the advertisement from AdConfig, then runs the looper so that the load
        // callbacks have set the readiness flags before the caller checks them.
        AdCommonConfigs.getInstance().setAdInfo(AdConfig.createAdvertisement());
        AdManager manager = AdManager.getInstance();
        manager.loadInterstitial(activity);
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    @Test
    public void loadedInterstitialIsShownAndTheFlowContinuesAfterItCloses() {
        AdManager manager = loadAdMobOnly();
        assertTrue(manager.adMobInterstitialReady);

        manager.showInterstitial(activity, flow);
        // Showing only posts its work; nothing reaches the listener until the looper runs.
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The ad is reported displayed before the flow is told to continue.
        assertEquals(List.of("displayed", "continue"), events);
    }

    @Test
    public void facebookFailureFallsBackToAdMob() {
        AudienceNetworkAds.setLoadsFail(true);
        // No ad info, and the Audience Network load is set to fail, so only the AdMob interstitial
        // can become ready.
        AdCommonConfigs.getInstance().setAdInfo(null);
        AdManager manager = AdManager.getInstance();
        manager.loadInterstitial(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.facebookInterstitialReady);
        assertTrue(manager.adMobInterstitialReady);
    }
}
