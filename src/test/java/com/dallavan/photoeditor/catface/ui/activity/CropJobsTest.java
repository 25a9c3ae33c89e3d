/*
 * Drives the crop screen from the photo editor. The editor's crop button starts CropActivity for a
 * result, and the test builds that activity from the recorded intent. It then changes the ratio,
 * rotation or shape, taps apply, and hands the returned intent back to the same editor. openCrop
 * keeps the editor and its pending request in fields so that apply can deliver the result to that
 * exact request. Photos come from EditorJobsTest.photo, so the picture shows 20x40 before any
 * crop.
 */
package com.dallavan.photoeditor.catface.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.ViewGroup;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.TestApp;
import com.libs.crop.CropImageView;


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
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.dallavan.photoeditor.catface.TestApp.waitFor;
import static com.dallavan.photoeditor.catface.ui.activity.EditorJobsTest.master;
import static com.dallavan.photoeditor.catface.ui.activity.EditorJobsTest.openEditor;
import static com.dallavan.photoeditor.catface.ui.activity.EditorJobsTest.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The crop screen as the editor's crop tool opens it, and the editor reloading its result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropJobsTest {
    /**
     * Set by openCrop and read by apply, so each test must call openCrop before apply.
     */
    PhotoEditorActivity editor;
    /**
     * The crop request the editor started; its intent is what CropActivity is built from and what
     * the result is delivered against.
     */
    ShadowActivity.IntentForResult request;

    @Before
    public void setUp() throws Exception {
        TestApp.start();
        Glide.tearDown(); // a Glide that an earlier test built holds that test's application
        // Write-to-storage is granted up front, so any check of it in the screens finds it already
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws InterruptedException {
        TestApp.stop();
    }

    /** The editor's crop tool and the crop screen it starts, with the photo loaded. */
    CropActivity openCrop() throws Exception {
        editor = openEditor(photo("a.jpg"));
        master(editor, R.id.btnCrop);
        request = shadowOf(editor).getNextStartedActivityForResult();
        // Pins the request code the editor uses when it starts the crop screen.
        assertEquals(111, request.requestCode);
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, request.intent).setup().get();
        // Ready once the ratio list holds its single row of items and the crop view has a crop
        // window.
        waitFor(() -> crop.listRatio.getChildCount() == 1 && loaded(crop));
        return crop;
    }

    static boolean loaded(CropActivity crop) {
        // The && chain is checked in this order so it stops at the first missing piece rather than
        // dereferencing a null fragment or view while loading is still under way.
        return crop.cropFragment != null && crop.cropFragment.getCropView() != null && crop.cropFragment.getCropView().getCropRect() != null;
    }

    /** Apply, the saved file, and the editor given the screen's result. */
    Bitmap apply(CropActivity crop) throws Exception {
        TestApp.tap(crop.cropApply);
        waitFor(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent result = shadowOf(crop).getResultIntent();
        String path = result.getStringExtra("BUNDLE_KEY_PATH_FILE_CROP");
        assertTrue(new File(path).length() > 0);
        // Delivers the crop screen's result to the editor against the original request's intent.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, result);
        waitFor(() -> editor.photoBitmap != null);
        // The editor must now point at the cropped file rather than the picked photo.
        assertEquals(path, editor.pathFileEditor);
        return editor.photoBitmap;
    }

    @Test
    public void ratioAndRotateThenApplyReturnsTheCroppedFileThatTheEditorLoads() throws Exception {
        CropActivity crop = openCrop();
        ViewGroup ratios = (ViewGroup) crop.listRatio.getChildAt(0);
        // Thirteen ratio items sit in one row, and index 1 is the 2:3 choice.
        assertEquals(13, ratios.getChildCount());
        TestApp.tap(ratios.getChildAt(1)); // 2 : 3
        CropImageView view = crop.cropFragment.getCropView();
        assertTrue(view.isFixAspectRatio());
        assertEquals(2, (int) view.getAspectRatio().first);
        Rect window = view.getCropRect();
        // The window's width-to-height is compared with 2/3 ≈ 0.667 within 0.05, since the window
        // is measured in whole pixels.
        assertEquals(2f / 3, window.width() / (float) window.height(), 0.05f);

        TestApp.tap(crop.cropRotate);
        Bitmap photo = apply(crop);
        // the photo shows 20x40; turned a quarter it is 40 wide and only 20 high, which bounds the 2:3 window
        assertTrue(photo.getHeight() <= 20);
        assertEquals(2f / 3, photo.getWidth() / (float) photo.getHeight(), 0.1f);
    }

    @Test
    public void ovalAndFreeShapesCropAnOvalOfTheWholeFreeWindow() throws Exception {
        CropActivity crop = openCrop();
        TestApp.tap(crop.cropOval);
        // Switching shape reloads the crop view, so the wait checks loaded again as well as the
        // new OVAL shape.
        waitFor(() -> loaded(crop) && crop.cropFragment.getCropView().getCropShape() == CropImageView.CropShape.OVAL);
        TestApp.tap(crop.btnCustomCrop);
        // The free button drops the fixed ratio, so the oval spans the whole free window.
        assertFalse(crop.cropFragment.getCropView().isFixAspectRatio());
        Bitmap photo = apply(crop);
        // The corner pixel lies outside the oval and is fully transparent, while the centre is
        // opaque with alpha 255.
        assertEquals(Color.TRANSPARENT, photo.getPixel(0, 0));
        assertEquals(255, Color.alpha(photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2)));

    }

    @Test
    public void aSaveThatFailsSaysSoAndClosesTheLoadingDialog() throws Exception {
        CropActivity crop = openCrop();
        crop.croppedPath = crop.getCacheDir().getPath(); // a folder: the write fails
        TestApp.tap(crop.cropApply);
        waitFor(() -> crop.getString(R.string.error_save_image).equals(ShadowToast.getTextOfLatestToast()));
        // Lets the main looper run any pending dismissal before the dialog is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A failed save leaves the crop screen open.
        assertFalse(crop.isFinishing());
    }
}
