/*
 * Exercises the photo effect screen under Robolectric, started the way the photo editor starts it.
 * setUp writes a small red JPEG as the photo. startFromEditor launches the screen through its
 * static start helper, reports OpenGL ES 2.0 support and waits until there is one effect view per
 * filter. A shadow replaces GPUImage's rendered result with a plain blue bitmap, so applying an
 * effect writes a real file without EGL. One test checks titles, lock icons, the seek bar and the
 * saved result path; the other unlocks a rate-locked effect and checks that the unlock is stored
 * and still holds on a new screen.
 */
package com.renrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.MotionEvent;
import android.view.View;

import app.ads.AdSizeUtils;

import com.dallavan.photoeditor.catface.TestApp;
import com.google.gson.Gson;
import com.libsticker.StoreTests;

import contentserver.ContentServer;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FilterEffectsActivityTest.ShadowGPUImage.class)
public class FilterEffectsActivityTest {

    /** GPUImage draws through EGL, which Robolectric lacks; here the "filtered" bitmap is a plain one. */
    @Implements(GPUImage.class)
    public static class ShadowGPUImage {
        /**
         * Returns an 8x8 blue bitmap in place of the GPU render; the tests only check that the
         * saved file is not empty.
         */
        @Implementation
        protected Bitmap getBitmapWithFilterApplied() {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            return bitmap;
        }
    }

    Context context;
    String photo;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestApp.start();
        // The photo goes in a hidden ".IMG" folder under the storage root, and mkdirs runs first
        // because FileOutputStream does not create missing folders.
        File file = new File(MediaSessionCompat.getStorageRoot(context) + "/.IMG/.tmp_photo.jpg");
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(file)) {
            // Encoded as a JPEG at quality 90, so the screen loads a real image file from disk.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        photo = file.getPath();
    }

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    /** Started as PhotoEditorActivity starts it: the new theme, request 112, its own save folder. */
    FilterEffectsActivity startFromEditor() throws InterruptedException {
        // The static save folder is set first, and the apply test expects its result file inside
        // this ".Effect" folder.
        FilterEffectsActivity.setFolderSave(MediaSessionCompat.getStorageRoot(context) + "/.Effect/");
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        // The real start helper is called on a plain activity, so the extras are the editor's own;
        // the recorded intent is replayed below.
        FilterEffectsActivity.startEffectActivityForResult(editor, photo, 112, "", Boolean.TRUE);
        // Robolectric records the start instead of launching it, and this reads the intent and
        // request code back out.
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(112, started.requestCode);

        ActivityController<FilterEffectsActivity> controller = Robolectric.buildActivity(FilterEffectsActivity.class, started.intent);
        // reqGlEsVersion holds the major version in its high 16 bits, so 0x20000 reads as OpenGL
        // ES 2.0; it is set before setup() so that any check made during creation sees it.
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf(controller.get().getSystemService(ActivityManager.class)).setDeviceConfigurationInfo(gles2);
        FilterEffectsActivity activity = controller.setup().get();
        // The count comes from a fresh initFilterType list, and one child per filter marks the
        // effect list as built.
        int count = GPUImageFilterTools.initFilterType().filters.size();
        StoreTests.waitFor(() -> activity.linearListEffects.getChildCount() == count);
        return activity;
    }

    /**
     * Sends a real down/up touch pair at (1,1), 50 ms apart, so the view's touch handling runs,
     * not just its click listener.
     */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void listsEffectsWithLocksAndApplyReturnsResultPath() throws Exception {
        FilterEffectsActivity activity = startFromEditor();

        GPUImageFilterTools.FilterList expected = GPUImageFilterTools.initFilterType();
        for (int i = 0; i < expected.filters.size(); i++) {
            LayoutEffects effect = (LayoutEffects) activity.linearListEffects.getChildAt(i);
            assertEquals(expected.names.get(i), effect.getTitle());
            // An effect counts as locked for any unlock type other than NONE, and an unlocked one
            // hides its icon with INVISIBLE, not GONE.
            boolean locked = expected.unlocks.get(i) != LayoutEffects.UnLock.NONE;
            assertEquals(locked, effect.isLock);
            assertEquals(locked ? View.VISIBLE : View.INVISIBLE, effect.imageLock.getVisibility());
        }

        // An unlocked effect applies, and the seek bar shows its default strength.
        LayoutEffects colorBalance = (LayoutEffects) activity.linearListEffects.getChildAt(1);
        // Index 1 is expected to be the color balance effect, and it must be unlocked; a click on
        // its root puts that filter in mFilter.
        colorBalance.relativeRoot.performClick();
        assertTrue(activity.mFilter instanceof GPUImageColorBalanceFilter);
        assertEquals(View.VISIBLE, activity.layoutSeerBar.getVisibility());
        // Example: a default of 50 gives a progress of 50 and the label "50%".
        assertEquals(expected.defaultAdjusters.get(1).intValue(), activity.seekBarAdjuster.getProgress());
        assertEquals(expected.defaultAdjusters.get(1) + "%", activity.textPercent.getText().toString());

        activity.imageApply.performClick();
        // Waits on isFinishing, since the save and finish may happen after the click returns.
        StoreTests.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra(FilterEffectsActivity.KEY_PHOTO_APPLY_FILTER_PATH);
        // The result path is the save folder plus a fixed file name.
        assertEquals(MediaSessionCompat.getStorageRoot(context) + "/.Effect/.ImageEffect.jpg", path);
        assertTrue(new File(path).length() > 0);
    }

    @Test
    public void rateUnlockAppliesTheEffectAndKeepsItUnlocked() throws Exception {
        FilterEffectsActivity activity = startFromEditor();
        GPUImageFilterTools.FilterList expected = GPUImageFilterTools.initFilterType();
        // Finds the first effect locked behind rating; with none, indexOf gives -1, getChildAt
        // gives null and the test fails, so the list needs at least one.
        int rated = expected.unlocks.indexOf(LayoutEffects.UnLock.RATE);
        LayoutEffects effect = (LayoutEffects) activity.linearListEffects.getChildAt(rated);

        effect.relativeRoot.performClick();
        // A click on a locked effect must open a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tap(effect.btnUnlockNew);
        // Rating applies the effect a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // assertSame: the screen must hold the effect view's own filter object, not an equal copy.
        assertSame(effect.getFilter(), activity.mFilter);

        assertEquals(false, effect.isLock);
        // The lock states are stored as JSON under "EFFECTS_LOCK", indexed like the effect list,
        // so the rated index must now read NONE.
        ListLock stored = new Gson().fromJson(AdSizeUtils.getString("EFFECTS_LOCK", ""), ListLock.class);
        assertEquals(LayoutEffects.UnLock.NONE, stored.getLocks().get(rated));
        // A new screen keeps the effect unlocked.
        activity.finish();
        // The old screen is only marked finishing, and a second activity is built that must take
        // its lock state from storage.
        FilterEffectsActivity again = startFromEditor();
        assertEquals(false, ((LayoutEffects) again.linearListEffects.getChildAt(rated)).isLock);
    }
}
