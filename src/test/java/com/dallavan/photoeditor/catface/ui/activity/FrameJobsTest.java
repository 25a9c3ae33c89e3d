package com.dallavan.photoeditor.catface.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.TestApp;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photo frames (issue 16): the frames screen from the menu, picking a frame, frame mode, saving. */
@RunWith(RobolectricTestRunner.class)
public class FrameJobsTest {

    @Before
    public void setUp() throws Exception {
        TestApp.start();
    }

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    @Test
    public void menuFrameButtonListsCategoriesFromServerOpensOneAndBackWalksOut() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        TestApp.tap(menu.findViewById(R.id.btnPhotoFrame));
        PhotoFrameActivity screen = (PhotoFrameActivity) TestApp.next(menu);
        ListView categories = screen.findViewById(R.id.list_frame_category);
        waitFor(() -> categories != null && categories.getAdapter() != null);
        assertEquals(2, categories.getAdapter().getCount());

        categories.performItemClick(null, 1, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(1, screen.mViewPager.getCurrentItem());
        assertEquals("Party", screen.textTitle.getText().toString());
        GridView grid = screen.findViewById(R.id.grid_photo_Frames);
        assertEquals(3, grid.getAdapter().getCount());

        screen.onBackPressed();
        assertEquals(0, screen.mViewPager.getCurrentItem());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    /** Polls the main looper until the condition holds (network and Glide answer on other threads). */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
