package app.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager.widget.PagerAdapter;

import com.dallavan.photoeditor.catface.ui.activity.PhotoFrameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.ads.AdSizeUtils;

/**
 * The photo-frame screen with a cached list: it fetches Remote Config and schedules a 3 s timeout;
 * whichever answers first shows the frames, and the other does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigRaceTest {

    @Before
    public void cacheOneFrameCategory() {
        AdSizeUtils.putString("CACHE_FRAMES", "{\"listPhotoFrames\":[{\"name\":\"Cats\",\"folder\":\"cats\",\"totalImage\":2}]}");
    }

    @Test
    public void fetchAnswersFirstThenTheTimeoutDoesNothing() {
        PhotoFrameActivity activity = Robolectric.buildActivity(PhotoFrameActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Remote Config serves the same request count as the last one, so the cached list shows.
        PagerAdapter shown = activity.mViewPager.getAdapter();
        assertNotNull(shown);
        assertTrue(activity.listLoaded);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertSame(shown, activity.mViewPager.getAdapter());
        assertFalse(activity.frameLoading);
    }

    @Test
    public void timeoutFiresFirstThenTheLateAnswerDoesNothing() {
        PhotoFrameActivity activity = Robolectric.buildActivity(PhotoFrameActivity.class).create().get();
        // The scheduled 3 s timeout runs before the fetch answer is delivered.
        activity.frameLoader.task.run();
        PagerAdapter shown = activity.mViewPager.getAdapter();
        assertNotNull(shown);
        assertTrue(activity.frameLoading);

        shadowOf(Looper.getMainLooper()).idle();
        assertSame(shown, activity.mViewPager.getAdapter());
        assertFalse(activity.listLoaded);
    }
}
