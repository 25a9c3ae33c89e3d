/*
 * Drives the update check's two entry points directly, in either order, against one
 * CheckUpdateController. UpdateCheckListener.onComplete is given a finished Tasks result, and
 * UpdateTimeoutTask.run is called by hand. Each test counts the dialogs shown, reads the notes
 * from the latest dialog, and checks what ended up stored under APP_UPDATE. The cache is seeded
 * with CACHED and the remote value is FETCHED, so the notes text shows which path won.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.widget.TextView;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * The menu's update check: the remote-config answer races a timeout; whichever comes first shows
 * the update dialog (fresh or cached), the other does nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateCheckRaceTest {
    /**
     * The two JSON bodies differ in versionCode, forceUpdate and notes; only the notes and the
     * stored string are asserted.
     */
    private static final String CACHED = "{\"appInfo\":{\"versionCode\":900,\"forceUpdate\":\"no\",\"updateEn\":\"Cached notes\",\"updateVi\":\"Cached notes\",\"urlSwitch\":\"\"}}";
    private static final String FETCHED = "{\"appInfo\":{\"versionCode\":901,\"forceUpdate\":\"yes\",\"updateEn\":\"Fetched notes\",\"updateVi\":\"Fetched notes\",\"urlSwitch\":\"\"}}";

    private CheckUpdateController controller;
    private FirebaseRemoteConfig remoteConfig;

    @Before
    public void setUp() {
        AdSizeUtils.init(RuntimeEnvironment.getApplication());
        // Seeds the value the timeout path falls back to.
        AdSizeUtils.putString("APP_UPDATE", CACHED);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        Map<String, Object> values = new HashMap<>();
        values.put(UpdateCheckListener.KEY_UPDATE, FETCHED);
        // The fetched value is served as a Remote Config default under the listener's key, so no
        // network is needed.
        remoteConfig.setDefaultsAsync(values);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        controller = new CheckUpdateController(activity);
    }

    /**
     * Fails the test unless the latest alert dialog is showing, then returns its update text.
     */
    private String shownNotes() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(com.dallavan.photoeditor.catface.R.id.text_update_info)).getText().toString();
    }

    @Test
    public void fetchAnsweringFirstShowsTheFetchedUpdateAndCachesIt() {
        // The answer arrives first, and the timeout that follows must do nothing.
        new UpdateCheckListener(controller, remoteConfig).onComplete(Tasks.forResult(null));
        new UpdateTimeoutTask(controller).run();

        // Only one dialog is shown, so the second path really did nothing.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("Fetched notes", shownNotes());
        // The fetched JSON replaces the cached one.
        assertEquals(FETCHED, AdSizeUtils.getString("APP_UPDATE", ""));
    }

    @Test
    public void timeoutFirstShowsTheCachedUpdateAndTheLateAnswerIsIgnored() {
        // Reversed order: the timeout fires first, and the later answer must be ignored.
        new UpdateTimeoutTask(controller).run();
        new UpdateCheckListener(controller, remoteConfig).onComplete(Tasks.forResult(null));

        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("Cached notes", shownNotes());
        // The late answer didn't overwrite the cache.
        assertEquals(CACHED, AdSizeUtils.getString("APP_UPDATE", ""));
    }

    @Test
    public void failedFetchFallsBackToTheCachedUpdate() {
        // A task that failed with an exception shows the cached notes instead.
        new UpdateCheckListener(controller, remoteConfig).onComplete(Tasks.forException(new Exception("offline")));
        assertEquals("Cached notes", shownNotes());
    }
}
