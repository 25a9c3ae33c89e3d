/*
 * Launches the intro as the home screen would and checks the first run and every run after it. On
 * first run it shows four pages. Skip, or the start button on the last page, starts the splash,
 * finishes the intro and stores KEY_OFF_INTRO as false. With that flag stored, a second launch
 * goes straight to the splash. Both tests read that flag with a default of true, so the assert
 * fails unless the value was actually written.
 */
package com.dallavan.photoeditor.catface.ui.intro;

import android.content.Intent;
import android.widget.TextView;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.TestApp;
import com.dallavan.photoeditor.catface.ui.activity.LoadingActivity;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdSizeUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher screen: the intro pages on first run, then straight to the splash. */
@RunWith(RobolectricTestRunner.class)
public class IntroJobsTest {

    @Before
    public void start() throws Exception {
        TestApp.start();
    }

    @After
    public void stop() {
        ContentServer.stop();
    }

    private static IntroActivity launch() {
        // A MAIN/LAUNCHER intent matches how the launcher opens the app.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(IntroActivity.class, main).setup().get();
    }

    /**
     * The splash must be the next started screen, and the intro must be finishing so that back
     * does not return to it.
     */
    private static void assertStartedSplash(IntroActivity intro) {
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void firstRunShowsThePagesAndSkipLeadsToTheSplashForGood() {
        IntroActivity intro = launch();
        assertFalse(intro.isFinishing());
        // Four pages, with the first page's title shown at start.
        assertEquals(4, intro.vpTip.getAdapter().getCount());
        TextView title = intro.findViewById(R.id.tvIntroTitle);
        assertEquals(intro.getString(R.string.intro_title1), title.getText().toString());

        TestApp.tap(intro.tvSkip);
        assertStartedSplash(intro);
        assertFalse(AdSizeUtils.getBoolean("KEY_OFF_INTRO", true));

        // The next launch skips the intro.
        assertStartedSplash(launch());
    }

    @Test
    public void nextWalksThePagesAndStartActsOnlyOnTheLast() {
        IntroActivity intro = launch();
        // btn_tvStart on the first page starts nothing; it acts only on the last page.
        TestApp.tap(intro.btn_tvStart);
        assertNull(shadowOf(intro).getNextStartedActivity());

        int[] titles = {R.string.intro_title2, R.string.intro_title3, R.string.intro_title4};
        // tvStart moves one page forward per tap, so after tap n the current item is n. titles[n −
        // 1] holds that page's title.
        for (int page = 1; page <= 3; page++) {
            TestApp.tap(intro.tvStart);
            assertEquals(page, intro.vpTip.getCurrentItem());
            // The title is read from that page's own fragment view, since several pages can be
            // attached at the same time.
            TextView title = intro.pageList.get(page).fragment.getView().findViewById(R.id.tvIntroTitle);
            assertEquals(intro.getString(titles[page - 1]), title.getText().toString());
        }
        // On page 3, the last of the four pages, btn_tvStart leaves for the splash.
        TestApp.tap(intro.btn_tvStart);
        assertStartedSplash(intro);
        assertFalse(AdSizeUtils.getBoolean("KEY_OFF_INTRO", true));
    }
}
