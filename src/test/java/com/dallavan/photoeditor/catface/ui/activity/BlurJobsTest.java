/*
 * Drives the blur flow end to end. openBlur opens the editor on a test photo and uses its blur
 * tool. It then pulls the for-result start with request code 103 and builds BlurActivity from that
 * intent. The tests tap the level, border, colour, apply and cancel controls and read the written
 * file's pixels. They hand the result back to the editor under the same request so the editor
 * reloads it. The editor and request fields carry state from openBlur into the test that follows.
 */
package com.dallavan.photoeditor.catface.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.TestApp;
import com.dallavan.photoeditor.catface.ui.custom.ParallelogramView;


import lib.colorpicker.ColorPicker;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static com.dallavan.photoeditor.catface.TestApp.waitFor;
import static com.dallavan.photoeditor.catface.ui.activity.EditorJobsTest.clickButton;
import static com.dallavan.photoeditor.catface.ui.activity.EditorJobsTest.master;
import static com.dallavan.photoeditor.catface.ui.activity.EditorJobsTest.name;
import static com.dallavan.photoeditor.catface.ui.activity.EditorJobsTest.openEditor;
import static com.dallavan.photoeditor.catface.ui.activity.EditorJobsTest.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The blur screen as the editor's blur tool opens it, and the editor reloading its result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurJobsTest {
    /**
     * Set by openBlur and kept so the apply test can deliver the blur result back to the same
     * editor.
     */
    PhotoEditorActivity editor;
    /**
     * JUnit builds a fresh instance per test, so this starts null and openBlur's loop always
     * fetches at least once.
     */
    ShadowActivity.IntentForResult request;

    @Before
    public void setUp() throws Exception {
        TestApp.start();
        Glide.tearDown(); // a Glide that an earlier test built holds that test's application
        // Granted before any screen opens, because writing the photo is on the blur tool's path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws InterruptedException {
        TestApp.stop();
    }

    /** The editor's blur tool, which writes the photo, and the blur screen it starts, blurred at level 1. */
    BlurActivity openBlur() throws Exception {
        editor = openEditor(photo("a.jpg"));
        master(editor, R.id.btnBlur);
        // Each getNextStartedActivityForResult call removes one queued start, so the loop steps
        // past other starts until code 103 turns up, running the looper and worker threads for
        // about 20 s at most.
        for (int i = 0; i < 2000 && (request == null || request.requestCode != 103); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            request = shadowOf(editor).getNextStartedActivityForResult();
        }
        assertEquals(BlurActivity.class.getName(), request.intent.getComponent().getClassName());
        BlurActivity blur = Robolectric.buildActivity(BlurActivity.class, request.intent).setup().get();
        // Waiting on both the scaled bitmap and the shown drawable keeps the tests from tapping
        // before the first blur is on screen.
        waitFor(() -> blur.scaledBitmap != null && blur.blurPhoto.getDrawable() != null);
        return blur;
    }

    /** A tap, after the panel's 300 ms guard against double taps. */
    static void tap(View view) throws InterruptedException {
        // Real sleep, not looper time: 310 ms clears the 300 ms guard by 10 ms, and every tap here
        // pays it, the first included.
        Thread.sleep(310);
        TestApp.tap(view);
    }

    @Test
    public void levelsBordersColourAndThicknessThenApplyReturnsTheFileTheEditorLoads() throws Exception {
        BlurActivity blur = openBlur();
        // The wait compares identity with the bitmap captured before the tap, so each level must
        // show a new bitmap object; redrawing into the same one would time out.
        for (View level : blur.toolsManager.blurLevel) {
            Bitmap before = ((BitmapDrawable) blur.blurPhoto.getDrawable()).getBitmap();
            tap(level);
            waitFor(() -> ((BitmapDrawable) blur.blurPhoto.getDrawable()).getBitmap() != before);
        }

        tap(blur.toolsManager.btnBorder_3);
        assertEquals(ParallelogramView.BorderStyle.BORDER_3, blur.borderType);
        assertEquals(View.VISIBLE, blur.overlayBorder.getVisibility());
        // Setting progress fires the change listener, which sets the label and the overlay's
        // border width to the same value.
        blur.toolsManager.seekBarToolsPhoto.setProgress(40);
        assertEquals("40 %", blur.toolsManager.txtSeekBar.getText().toString());
        assertEquals(40, blur.overlayBorder.borderWidth);

        tap(blur.toolsManager.btnColor);
        ColorPicker picker = (ColorPicker) ShadowDialog.getLatestDialog();
        picker.setColor(Color.CYAN, true);
        // The colour is set on the picker directly; EditorJobsTest.clickButton then presses a
        // button in the dialog's content, after which the overlay must show cyan.
        clickButton((ViewGroup) picker.findViewById(android.R.id.content));
        assertEquals(Color.CYAN, blur.overlayBorder.getColor());

        tap(blur.toolsManager.btnBorder_none);
        assertEquals(View.INVISIBLE, blur.overlayBorder.getVisibility());

        tap(blur.toolsManager.btnApply);
        // Apply finishes asynchronously, so the result code and extra are read only once
        // isFinishing holds.
        waitFor(blur::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(blur).getResultCode());
        Intent result = shadowOf(blur).getResultIntent();
        String path = result.getStringExtra("BUNDLE_KEY_PATH_FILE_BLUR");
        // the blurred photo fills the area round the sharp copy, which sits framed in its middle
        Bitmap applied = BitmapFactory.decodeFile(path);
        int w = applied.getWidth(), h = applied.getHeight();
        // Points one pixel in from each corner, plus one halfway between the left edge and the
        // sharp copy (x = 60 when rootOverlay's left is 120); each needs an RGB sum above 150.
        for (int[] p : new int[][]{{1, 1}, {w - 2, 1}, {1, h - 2}, {w - 2, h - 2}, {blur.rootOverlay.getLeft() / 2, h / 2}}) {
            int c = applied.getPixel(p[0], p[1]);
            assertTrue(Integer.toHexString(c), Color.red(c) + Color.green(c) + Color.blue(c) > 150); // not black
        }
        View sharp = blur.rootOverlay;
        assertEquals(w / 2f, sharp.getLeft() + sharp.getWidth() / 2f, 1);
        assertEquals(h / 2f, sharp.getTop() + sharp.getHeight() / 2f, 1);
        assertEquals("green", name(applied.getPixel(sharp.getLeft() + sharp.getWidth() / 4, sharp.getTop() + sharp.getHeight() / 4)));
        Bitmap photo = editor.photoBitmap;
        // Delivered under the original request intent so the editor sees code 103; the wait then
        // needs a new photoBitmap object, not merely a non-null one.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, result);
        waitFor(() -> editor.photoBitmap != null && editor.photoBitmap != photo);
        assertEquals(path, editor.pathFileEditor);
        assertEquals(blur.containerBlur.getWidth(), editor.photoBitmap.getWidth());
    }

    @Test
    public void cancelClosesWithoutAResult() throws Exception {
        BlurActivity blur = openBlur();
        // No wait: TestApp.tap idles the main looper, so cancel must finish within that.
        tap(blur.toolsManager.btnCancel);
        assertTrue(blur.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(blur).getResultCode());
    }
}
