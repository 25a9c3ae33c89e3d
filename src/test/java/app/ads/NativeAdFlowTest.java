/*
 * Checks native ads end to end under Robolectric. Each test calls AdManager.createNativeAd with
 * both native ids, a height, the recording listener and a key, idles the main looper, and then
 * checks the recorded events and the container's children. The scenarios are an AdMob load
 * followed by destroy by key, a fallback after an Audience Network failure, and a reported failure
 * when both networks fail. The singletons and fail switches are reset around each test.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.LinearLayout;

import com.dallavan.photoeditor.catface.TestApp;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ads.facebook.FacebookAdManager;
import app.AdHeight;
import app.ads2.NativeAdManager;
import app.ads3.AdManager;
import app.listener2.AdLoadListener;
import app.listener2.AdNetwork;

/**
 * Native ads as the menu, exit dialog and lists ask for them: AdManager.createNativeAd with the
 * views AdSizeUtils inflates, routed by the advertisement, with the other network as fallback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdFlowTest {
    private Activity activity;
    private LinearLayout container;
    private final List<String> events = new ArrayList<>();
    /**
     * AdNetwork is appended by its string form, so an AdMob load records "loaded ADMOB".
     */
    private final AdLoadListener listener = new AdLoadListener() {
        @Override public void OnCloseAds() { events.add("closed"); }
        @Override public void OnLoadFail() { events.add("failed"); }
        @Override public void OnLoaded(AdNetwork network) { events.add("loaded " + network); }
    };

    @Before
    public void setUp() {
        // Fresh singletons so that the native ad map starts empty in each test.
        AdManager.instance = null;
        FacebookAdManager.instance = null;
        NativeAdManager.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        AdSizeUtils.init(app);
        AdConfig.loadAdIds(app);
        TestApp.nameNetworks();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdCommonConfigs.getInstance().initAds(activity);
        // A new container per test; a bound ad is added to it as child 0.
        container = new LinearLayout(activity);
    }

    @After
    public void tearDown() {
        // Restores the static fail switches for later tests.
        MobileAds.setLoadsFail(false);
        AudienceNetworkAds.setLoadsFail(false);
    }

    /**
     * Runs every task posted to the main looper, where the load callbacks arrive.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuNativeAdIsBoundIntoItsContainerAndDestroyedByKey() {
        AdCommonConfigs.getInstance().setAdInfo(AdConfig.createAdvertisement());
        // The last argument is the key that the ad is stored under in nativeAdMap and that
        // destroyAds looks up.
        AdManager.getInstance().createNativeAd(activity, container, AdSizeUtils.getPrimaryNativeId(activity),
                AdSizeUtils.getSecondaryNativeId(activity), AdHeight.HEIGHT_300DP, listener, "2");
        idle();
        assertEquals(List.of("loaded ADMOB"), events);
        assertTrue(container.getChildAt(0) instanceof NativeAdView);

        AdManager.getInstance().destroyAds("2");
        // Destroying by key removes that key's entry from the map.
        assertNull(NativeAdManager.getInstance().nativeAdMap.get("2"));
    }

    @Test
    public void facebookFailureFallsBackToAdMob() {
        AudienceNetworkAds.setLoadsFail(true);
        // With no ad info and Audience Network failing, the load still ends with an AdMob view in
        // the container.
        AdCommonConfigs.getInstance().setAdInfo(null);
        AdManager.getInstance().createNativeAd(activity, container, AdSizeUtils.getPrimaryNativeId(activity),
                AdSizeUtils.getSecondaryNativeId(activity), AdHeight.HEIGHT_300DP, listener, "23");
        idle();
        assertEquals(List.of("loaded ADMOB"), events);
        assertTrue(container.getChildAt(0) instanceof NativeAdView);
    }

    @Test
    public void bothNetworksFailingIsReported() {
        AudienceNetworkAds.setLoadsFail(true);
        MobileAds.setLoadsFail(true);
        AdCommonConfigs.getInstance().setAdInfo(null);
        AdManager.getInstance().createNativeAd(activity, container, AdSizeUtils.getPrimaryNativeId(activity),
                AdSizeUtils.getSecondaryNativeId(activity), AdHeight.HEIGHT_300DP, listener, "23");
        idle();
        // Only one failure is reported after both networks fail, and nothing is added to the
        // container.
        assertEquals(List.of("failed"), events);
        // With no successful load, nothing is bound into the container.
        assertEquals(0, container.getChildCount());
    }
}
