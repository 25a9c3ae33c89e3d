/*
 * Exercises the photo editor end to end under Robolectric with native graphics. MenuActivity's
 * photo-editor button starts the picker, and the test answers with a generated file. The
 * PhotoEditorActivity that follows is then driven through zoom, flip, rotate, filter, text,
 * sticker, effects, save and back. The static helpers photo, openEditor and master build the
 * input, reach a loaded editor and press master-bar buttons after a pause; CropJobsTest reuses
 * them. Each test starts TestApp fresh and tears Glide down, and most steps end by waiting until
 * photoBitmap is replaced or a result activity appears.
 */
package com.dallavan.photoeditor.catface.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import app.ads.AdConstants;
import app.ads3.AdManager;
import com.bumptech.glide.Glide;
import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.TestApp;
import com.dallavan.photoeditor.catface.ui.components.ListFilter;
import com.dallavan.photoeditor.catface.ui.fragment.InputTextFragment;
import com.libsticker.StickerActivityLibSticker;
import com.piclistphotofromgallery.activity.PickImageExtendsActivity;
import com.privoza.libpackfonts.FontsManagerActivity;
import com.renrenix.FilterEffectsActivity;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import contentserver.ContentServer;
import lib.colorpicker.ColorPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import static com.dallavan.photoeditor.catface.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the photo editor in editor mode, from the menu's photo editor through the picker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorJobsTest {

    @Before
    public void setUp() throws Exception {
        TestApp.start();
        Glide.tearDown(); // a Glide that an earlier test built holds that test's application
    }

    @After
    public void tearDown() throws InterruptedException {
        TestApp.stop();
    }

    /**
     * A 40x20 JPEG in four colours (top: red, blue; bottom: green, yellow) whose EXIF says "rotate 90", so it shows
     * 20x40 with green top left, red top right, yellow bottom left, blue bottom right.
     */
    static String photo(String name) throws Exception {
        // Written under the app's external files directory, so a repeated name overwrites the
        // earlier file.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        int[] colors = {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW};
        // Fills four 20x10 quadrants: i % 2 picks the column (x 0 or 20) and i / 2 the row (y 0 or
        // 10). So i = 0 is red at (0,0)-(20,10), 1 blue at (20,0), 2 green at (0,10) and 3 yellow
        // at (20,10).
        for (int i = 0; i < 4; i++) {
            paint.setColor(colors[i]);
            canvas.drawRect(i % 2 * 20, i / 2 * 10, i % 2 * 20 + 20, i / 2 * 10 + 10, paint);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the quadrant colours near their pure values after JPEG
            // compression, which name's thresholds rely on.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        // Only the EXIF tag turns the picture; the pixels stay 40x20. A quarter turn clockwise
        // moves the old bottom-left green to the top left and the old top-left red to the top
        // right.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        return file.getAbsolutePath();
    }

    /** The colour's name, at the top-left and top-right corners of the bitmap. */
    static String top(Bitmap bitmap) {
        // Samples two pixels in from each top corner, at x 2 and width - 3, y 2; for the upright
        // photo that gives "green,red".
        return name(bitmap.getPixel(2, 2)) + "," + name(bitmap.getPixel(bitmap.getWidth() - 3, 2));
    }

    static String name(int c) {
        // A channel counts as present above 128. Yellow is tested first because it needs both red
        // and green, then red, green and blue in turn. So magenta (red and blue) reads as "red"
        // and white as "yellow".
        boolean r = Color.red(c) > 128, g = Color.green(c) > 128, b = Color.blue(c) > 128;
        return r && g ? "yellow" : r ? "red" : g ? "green" : b ? "blue" : "black";
    }

    /** The menu's photo editor button, the picker's answer, and the editor MenuActivity.openEditor starts. */
    static PhotoEditorActivity openEditor(String path) throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the menu takes a click once it has been up a second
        TestApp.tap(menu.findViewById(R.id.btnPhotoEditor));
        ShadowActivity.IntentForResult pick = shadowOf(menu).getNextStartedActivityForResult();
        while (pick.intent.getComponent() == null) pick = shadowOf(menu).getNextStartedActivityForResult(); // permission asks
        assertEquals(PickImageExtendsActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(menu).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("KEY_PATH_IMAGE_RESULT", path));
        // TestApp.next gives the activity the menu started next; the cast throws
        // ClassCastException if it is anything but the editor.
        PhotoEditorActivity editor = (PhotoEditorActivity) TestApp.next(menu);
        // Both the decoded photo and the bottom tools must exist before callers touch them.
        waitFor(() -> editor.photoBitmap != null && editor.toolsBottom != null);
        return editor;
    }

    @Test
    public void openShowsThePickedPhotoUprightWithTheZoomTutorial() throws Exception {
        PhotoEditorActivity editor = openEditor(photo("a.jpg"));
        // The EXIF rotation is applied on load: the stored 40x20 arrives 20 wide and 40 high.
        assertEquals(20, editor.photoBitmap.getWidth());
        assertEquals(40, editor.photoBitmap.getHeight());
        assertEquals("green,red", top(editor.photoBitmap));
        // Compares by reference: the exact bitmap the editor holds is the one photoMain shows.
        assertEquals(editor.photoBitmap, ((BitmapDrawable) editor.photoMain.getDrawable()).getBitmap());
        // A second of main-looper time passes before the tutorial's visibility is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, editor.photoTutZoom.getVisibility());
        TestApp.tap(editor.photoTutZoom);
        assertEquals(View.GONE, editor.photoTutZoom.getVisibility());

        PhotoEditorActivity again = openEditor(photo("b.jpg"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Once dismissed, the tutorial stays hidden in a later editor within the same test.
        assertEquals(View.GONE, again.photoTutZoom.getVisibility());
    }

    /** Changes photoBitmap through the tool and waits for the new one. */
    static void transform(PhotoEditorActivity editor, int button) throws InterruptedException {
        // Keeps the current instance so the wait can tell a new bitmap from the old one; a tool
        // that changed the old bitmap in place would never meet the wait.
        Bitmap before = editor.photoBitmap;
        editor.findViewById(button).performClick();
        waitFor(() -> editor.photoBitmap != null && editor.photoBitmap != before);
    }

    static MotionEvent touch(int action, float... xy) {
        // Coordinates come as x, y pairs, one pair per pointer: four floats make two pointers with
        // ids 0 and 1, and an odd trailing value is ignored.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = android.os.SystemClock.uptimeMillis();
        // Down time and event time are both now; meta state, button state, device, edge flags,
        // source and flags are zero, and x/y precision is 1.
        return MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Two fingers that spread apart from 300 px to 900 px. */
    static void pinch(View view) {
        // Puts pointer index 1 into the action's pointer-index bits, so POINTER_DOWN and
        // POINTER_UP refer to the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 200, 300));
        // The second finger lands at x 500, 300 px from the first at x 200.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | second, 200, 300, 500, 300));
        // Seven moves, spreads 300, 400 … 900, take the second finger from x 500 to 1100 while the
        // first stays put, tripling the gap.
        for (int spread = 300; spread <= 900; spread += 100) {
            view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 200, 300, 200 + spread, 300));
        }
        // The finger lifts where the last move left it, at 200 + 900 = 1100.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | second, 200, 300, 1100, 300));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 200, 300));
    }

    @Test
    public void tapOnThePhotoOpensItsToolsThatZoomFlipRotateAndChangeIt() throws Exception {
        PhotoEditorActivity editor = openEditor(photo("a.jpg"));
        // The tutorial is hidden first so the taps and touches below reach the photo and the
        // tools.
        editor.photoTutZoom.hide();
        TestApp.tap(editor.layoutZoom);
        assertEquals(View.VISIBLE, editor.toolsBottom.layoutTools.getVisibility());
        assertEquals(View.VISIBLE, editor.toolsBottom.btnRotate360.getVisibility());
        // Only the quarter-turn rotate button is offered here; the left-rotate one stays gone.
        assertEquals(View.GONE, editor.toolsBottom.btnRotateL.getVisibility());

        View content = editor.layoutZoom.getContentView();
        editor.toolsBottom.btnZoomIn.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
        // Holding zoom-in for 300 ms of looper time zooms the content past 1.3.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        editor.toolsBottom.btnZoomIn.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 5, 5));
        float zoomed = content.getScaleX();
        assertTrue(zoomed > 1.3f);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // Another 300 ms after release leaves the scale unchanged, so zooming stops on ACTION_UP.
        assertEquals(zoomed, content.getScaleX(), 0.001f);
        editor.toolsBottom.btnZoomOut.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
        // Three seconds of zoom-out end at exactly 1, so zooming out stops at the unzoomed scale.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        editor.toolsBottom.btnZoomOut.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 5, 5));
        assertEquals(1f, content.getScaleX(), 0.001f);

        // two fingers spread: pinch zoom; then one finger pans the zoomed photo
        pinch(editor.layoutZoom);
        assertTrue(content.getScaleX() > 1.5f);
        editor.layoutZoom.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        editor.layoutZoom.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 100));
        editor.layoutZoom.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 130, 100));
        // The 30 px finger move from x 100 to 130 shifts the content by 30 px, within half a
        // pixel.
        assertEquals(30f, content.getTranslationX(), 0.5f);

        transform(editor, R.id.btnFlipH);
        // Starting from green,red over yellow,blue, a horizontal flip puts red top left and green
        // top right.
        assertEquals("red,green", top(editor.photoBitmap));
        transform(editor, R.id.btnFlipV);
        // The vertical flip then brings the bottom row, blue then yellow, to the top.
        assertEquals("blue,yellow", top(editor.photoBitmap));
        transform(editor, R.id.btnRotate360);
        // A quarter turn makes the 20x40 picture 40 wide.
        assertEquals(40, editor.photoBitmap.getWidth());
        // Turning clockwise, the new top row is the old left column read upward: bottom-left red,
        // then top-left blue.
        assertEquals("red,blue", top(editor.photoBitmap));
        assertEquals(1f, content.getScaleX(), 0.001f); // a transform resets the zoom

        editor.findViewById(R.id.btnChangePhoto).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(PickImageExtendsActivity.class.getName(), pick.intent.getComponent().getClassName());
        String other = photo("b.jpg");
        Bitmap before = editor.photoBitmap;
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("KEY_PATH_IMAGE_RESULT", other));
        // The new photo replaces photoBitmap with a different instance.
        waitFor(() -> editor.photoBitmap != null && editor.photoBitmap != before);
        assertEquals(other, editor.pathFileEditor);
        // The second photo arrives upright, with none of the earlier flips or turns.
        assertEquals("green,red", top(editor.photoBitmap));
    }

    /** A master-bar button, once a second has passed since the last one (the bar drops quicker taps). */
    static void master(PhotoEditorActivity editor, int button) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestApp.tap(editor.findViewById(button));
    }

    @Test
    public void filterListsTheAssetFiltersAndATapLaysItsOverlayFromTheServerOverThePhoto() throws Exception {
        PhotoEditorActivity editor = openEditor(photo("a.jpg"));
        master(editor, R.id.btnFilter);
        ListFilter panel = editor.listFilter;
        // The filter list holds a single row whose children are the items.
        waitFor(() -> panel.listFilter.getChildCount() == 1);
        assertEquals(View.VISIBLE, panel.layoutListFilter.getVisibility());
        ViewGroup items = (ViewGroup) panel.listFilter.getChildAt(0);
        // There is one item per file in the app's filter asset folder.
        assertEquals(RuntimeEnvironment.getApplication().getAssets().list("filter").length, items.getChildCount());

        items.getChildAt(1).performClick();
        // clickEnabled turning true again marks the end of the filter load.
        waitFor(() -> panel.filterBitmap != null && editor.clickEnabled);
        Bitmap overlay = ((BitmapDrawable) editor.photoFilter.getDrawable()).getBitmap();
        // The overlay is sized to the photo, 20x40, not to the source image.
        assertEquals(editor.photoBitmap.getWidth(), overlay.getWidth());
        assertEquals(editor.photoBitmap.getHeight(), overlay.getHeight());
        Bitmap served = BitmapFactory.decodeStream(new java.io.FileInputStream("stubs/content/App/FilterNew/filter2.jpg"));
        // Compares one overlay pixel with one source pixel as packed colour values, within
        // 0x0a0a0a of each other.
        assertEquals(served.getPixel(150, 150), overlay.getPixel(10, 20), 0x0a0a0a);
        assertEquals(View.VISIBLE, editor.photoFilter.getVisibility());

        panel.seekBarAlphaFilter.setProgress(50);
        // Progress 50 gives alpha 127, matching 50 × 255 / 100 = 127.5 cut to an int.
        assertEquals(127, editor.photoFilter.getImageAlpha());
        assertEquals("50 %", panel.txtAlphaFilter.getText().toString());
    }

    @Test
    public void filterThatCannotBeDownloadedSaysSoAndTakesTapsAgain() throws Exception {
        PhotoEditorActivity editor = openEditor(photo("a.jpg"));
        master(editor, R.id.btnFilter);
        waitFor(() -> editor.listFilter.listFilter.getChildCount() == 1);
        // With the content server stopped, the tapped filter's download cannot complete.
        ContentServer.stop();
        ((ViewGroup) editor.listFilter.listFilter.getChildAt(0)).getChildAt(2).performClick();
        // Waits both for taps to be accepted again and for the alert to be shown.
        waitFor(() -> editor.clickEnabled && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(editor.getString(R.string.message_not_connect_network),
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // No overlay is kept after the failed download.
        assertEquals(null, editor.listFilter.filterBitmap);
    }

    @Test
    public void textEditsStyleColourAndFontThenApplyAddsItAsASticker() throws Exception {
        // a font pack the font store downloaded earlier
        File pack = new File(MediaSessionCompat.getStorageRoot(RuntimeEnvironment.getApplication()) + ".Font", "Pack1");
        pack.mkdirs();
        // Copies a system TrueType font in as the pack's only font; Files.copy throws
        // FileAlreadyExistsException if the target already exists.
        Files.copy(new File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf").toPath(), new File(pack, "DejaVuSans.ttf").toPath());
        PhotoEditorActivity editor = openEditor(photo("a.jpg"));
        master(editor, R.id.btnText);
        ShadowLooper.idleMainLooper();
        InputTextFragment text = editor.inputTextFragment;
        // The text tool's container must be visible and its fragment resumed.
        assertEquals(View.VISIBLE, editor.FrameLayout.getVisibility());
        assertTrue(text.isResumed());

        int bundled = editor.getAssets().list("fonts").length;
        // The list shows every bundled asset font plus one entry for the downloaded pack font.
        assertEquals(bundled + 1, text.fontAdapter.getCount());
        text.btn_show_dialog_font.performClick();
        assertEquals(View.VISIBLE, text.listFont.getVisibility());
        // The pack font comes right after the bundled ones, at index bundled, and choosing it
        // closes the list.
        text.listFont.getAdapter().getView(bundled, null, text.listFont).performClick();
        assertEquals(View.GONE, text.listFont.getVisibility());
        assertTrue(text.fontChosen);

        TestApp.tap(text.frame_choose_color);
        ColorPicker picker = (ColorPicker) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // Sets the picker's colour; the first button found in its content then confirms it.
        picker.setColor(Color.RED, true);
        ViewGroup root = (ViewGroup) picker.findViewById(android.R.id.content);
        clickButton(root);
        assertEquals(Color.RED, text.edtInput.getCurrentTextColor());

        // The padding spaces are there to be trimmed on apply.
        text.edtInput.setText("  Hi  ");
        TestApp.tap(text.image_text_bold);
        assertTrue(text.edtInput.getTypeface().isBold());
        TestApp.tap(text.inputTextApply);
        ShadowLooper.idleMainLooper();
        // Apply trims the text to "Hi", hides the text tool and adds the text as the current
        // sticker.
        assertEquals("Hi", text.edtInput.getText().toString());
        assertEquals(View.GONE, editor.FrameLayout.getVisibility());
        Sticker sticker = editor.stickerView.getCurrentSticker();
        // A text sticker starts fully opaque, unlike store stickers, which start at 125.
        assertEquals(255, sticker.getDrawable().getAlpha());
        // The sticker's bitmap is as wide as the input field it was drawn from.
        assertEquals(text.edtInput.getWidth(), ((BitmapDrawable) sticker.getDrawable()).getBitmap().getWidth());
        // An added sticker counts as an unsaved edit, so leaving is no longer immediate.
        assertFalse(editor.canExitDirectly);
    }

    @Test
    public void afterTheSystemRebuildsTheEditorEachTextToolItShowsApplies() throws Exception {
        Intent intent = openEditor(photo("a.jpg")).getIntent();
        // A second editor is built from the first one's intent, so ActivityController can recreate
        // it.
        ActivityController<PhotoEditorActivity> controller = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup();
        waitFor(() -> controller.get().photoBitmap != null && controller.get().toolsBottom != null);
        master(controller.get(), R.id.btnText);
        ShadowLooper.idleMainLooper();
        // recreate destroys and rebuilds the activity with its saved state, and the fragment
        // manager restores the text tool's fragment.
        PhotoEditorActivity editor = controller.recreate().get();
        waitFor(() -> editor.photoBitmap != null && editor.toolsBottom != null);

        // Every restored InputTextFragment gets text and an apply tap; the test passes if none of
        // these throws.
        for (Fragment page : editor.getSupportFragmentManager().getFragments()) {
            if (page instanceof InputTextFragment) {
                ((InputTextFragment) page).edtInput.setText("Hi");
                TestApp.tap(((InputTextFragment) page).inputTextApply);
            }
        }
    }

    @Test
    public void textFooterOpensTheFontStoreWithTheFolderTheListReads() throws Exception {
        PhotoEditorActivity editor = openEditor(photo("a.jpg"));
        master(editor, R.id.btnText);
        ShadowLooper.idleMainLooper();
        editor.inputTextFragment.footerView.performClick();
        Intent store = shadowOf(editor).getNextStartedActivity();
        assertEquals(FontsManagerActivity.class.getName(), store.getComponent().getClassName());
        // The store is told to save into the same storage-root .Font folder that the font list
        // reads.
        assertEquals(MediaSessionCompat.getStorageRoot(editor) + ".Font", store.getStringExtra("PATH_TO_SAVE_FONT"));
    }

    /**
     * Depth-first search for the first Button. It returns that button's performClick result, true
     * when a nested search clicked one, and false if the tree has none.
     */
    static boolean clickButton(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof android.widget.Button) return child.performClick();
            if (child instanceof ViewGroup && clickButton((ViewGroup) child)) return true;
        }
        return false;
    }

    /** The sticker store's answer: a 40x40 magenta tattoo saved where the store keeps stickers. */
    static void stickerFromStore(PhotoEditorActivity editor) throws Exception {
        master(editor, R.id.btnSticker);
        ShadowActivity.IntentForResult store = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(StickerActivityLibSticker.class.getName(), store.intent.getComponent().getClassName());
        // Pins the sticker store's request code.
        assertEquals(109, store.requestCode);
        // The file is written where the editor told the store to keep stickers, under Tattoo.
        File file = new File(store.intent.getStringExtra("FOLDER_STICKER_TEMP") + "/Tattoo/.image_1.png");
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // A solid magenta square, so merged pixels can be spotted by their high red and blue.
        bitmap.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(store.intent, Activity.RESULT_OK, new Intent().putExtra("BUNDLE_KEY_STICKER_PATH", file.getPath()));
        // Runs the main-looper work the result posted, which adds the sticker.
        ShadowLooper.idleMainLooper();
    }

    static void drag(View view, float x, float y, float toX, float toY) {
        // A single move jumps straight to the end point, so a drag to the same point acts as a tap
        // on whatever lies there.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, toX, toY));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, toX, toY));
        // Idles the looper so work posted by the gesture finishes before the caller checks.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void stickerFromTheStoreIsEditedByItsIconsAndApplyMergesItIntoThePhoto() throws Exception {
        PhotoEditorActivity editor = openEditor(photo("a.jpg"));
        StickerView view = editor.stickerView;
        stickerFromStore(editor);
        Sticker sticker = view.getCurrentSticker();
        // Store stickers start at alpha 125, and the alpha seek bar mirrors that value.
        assertEquals(125, sticker.getDrawable().getAlpha());
        assertEquals(125, editor.seekBarAlphaForStickerView.getProgress());
        assertEquals(View.VISIBLE, editor.toolsSticker.layoutToolSticker.getVisibility());

        PointF c = sticker.getMappedCenterPoint();
        // Dragging from the centre moves the sticker, and its centre follows by 10 px.
        drag(view, c.x, c.y, c.x + 10, c.y);
        assertEquals(c.x + 10, sticker.getMappedCenterPoint().x, 0.5f);
        // The mapped bound points are four x, y corner pairs; indices 0-1, 2-3 and 6-7 are the
        // corners labelled below.
        float[] p = sticker.getMappedBoundPoints();
        drag(view, p[2], p[3], p[2], p[3]); // right top: flip
        assertTrue(sticker.isFlippedHorizontally());
        float width = p[2] - p[0];
        drag(view, p[6], p[7], p[6] + 20, p[7] + 20); // right bottom: zoom
        p = sticker.getMappedBoundPoints();
        // The corner moved 20 px right and down, and the scale grows the width by more than 20 px.
        assertTrue(p[2] - p[0] > width + 20);
        drag(view, p[0], p[1], p[0], p[1]); // left top: delete
        assertTrue(view.isNoneSticker());

        stickerFromStore(editor);
        // Cancel drops the added sticker and hides the sticker tools.
        TestApp.tap(editor.toolsSticker.layoutCancel);
        assertTrue(view.isNoneSticker());
        assertEquals(View.GONE, editor.toolsSticker.layoutToolSticker.getVisibility());

        stickerFromStore(editor);
        c = view.getCurrentSticker().getMappedCenterPoint();
        TestApp.tap(editor.toolsSticker.layoutApply);
        // Apply writes the merged photo to a file ending in .tmp_photo_sticker.jpg and clears the
        // sticker view.
        waitFor(() -> editor.pathFileEditor.endsWith(".tmp_photo_sticker.jpg") && view.isNoneSticker());
        assertTrue(new File(editor.pathFileEditor).length() > 0);
        int merged = editor.photoBitmap.getPixel((int) c.x, (int) c.y);
        // The tattoo sits at alpha 125 over the photo, so the merged pixel is a blend and only red
        // and blue above 100 are required.
        assertTrue(Color.red(merged) > 100 && Color.blue(merged) > 100);
    }

    @Test
    public void effectsScreenResultIsLoadedIntoTheEditor() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoEditorActivity editor = openEditor(photo("a.jpg"));
        master(editor, R.id.btnEffect);
        ShadowActivity.IntentForResult effects = null;
        // Polls up to 2000 times, idling the looper and sleeping 10 ms each pass, until a started
        // activity with request code 112 appears. Earlier starts with other codes are passed over.
        for (int i = 0; i < 2000 && (effects == null || effects.requestCode != 112); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            effects = shadowOf(editor).getNextStartedActivityForResult();
        }
        assertEquals(FilterEffectsActivity.class.getName(), effects.intent.getComponent().getClassName());

        String result = photo("effect.jpg");
        Bitmap before = editor.photoBitmap;
        // The effects screen's answer is a fresh copy of the test photo, delivered under its
        // result-path key.
        shadowOf(editor).receiveResult(effects.intent, Activity.RESULT_OK,
                new Intent().putExtra(FilterEffectsActivity.KEY_PHOTO_APPLY_FILTER_PATH, result));
        waitFor(() -> editor.photoBitmap != null && editor.photoBitmap != before);
        assertEquals(result, editor.pathFileEditor);
        // An effect result counts as an unsaved edit.
        assertFalse(editor.canExitDirectly);
    }

    /** The top bar's Save, and the path the saved screen is started with. */
    static String save(PhotoEditorActivity editor) throws InterruptedException {
        TestApp.tap(editor.findViewById(R.id.btn_top_save));
        // A one-slot array lets the lambda store the intent it peeks, since a captured local must
        // be effectively final.
        Intent[] saved = new Intent[1];
        // peek leaves the start recorded, and the wait repeats until the saved screen is the one
        // started.
        waitFor(() -> (saved[0] = shadowOf(editor).peekNextStartedActivity()) != null
                && SavedPhotoActivity.class.getName().equals(saved[0].getComponent().getClassName()));
        String path = saved[0].getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH");
        // The path doubles as the failure message, so a wrong folder shows in the report.
        assertTrue(path, path.startsWith(AdConstants.picturesPath));
        return path;
    }

    @Test
    public void saveWritesThePhotoWithItsStickersAndOpensTheSavedScreenAfterTheDueInterstitial() throws Exception {
        PhotoEditorActivity editor = openEditor(photo("a.jpg"));
        stickerFromStore(editor);
        PointF c = editor.stickerView.getCurrentSticker().getMappedCenterPoint();
        AdManager ads = AdManager.getInstance();
        ads.loadInterstitial(editor);
        ShadowLooper.idleMainLooper();
        // A zero last-shown time makes the interstitial due before Save.
        ads.lastInterstitialTime = 0;
        assertTrue(ads.isInterstitialDue());

        String path = save(editor);
        // Save showed the interstitial, which moved its last-shown time off zero.
        assertTrue(ads.lastInterstitialTime > 0);
        Bitmap picture = BitmapFactory.decodeFile(path);
        // the tall photo whole and nothing else: its size on screen, 1:2, no band
        assertEquals(editor.photoMain.getWidth(), picture.getWidth());
        assertEquals(editor.photoMain.getHeight(), picture.getHeight());
        // Height is twice width within 2 px, the tall photo's 1:2 shape.
        assertEquals(picture.getWidth() * 2, picture.getHeight(), 2);
        int pixel = picture.getPixel((int) c.x, (int) c.y);
        assertTrue(Color.red(pixel) > 100 && Color.blue(pixel) > 100); // the tattoo is drawn in
        int w = picture.getWidth(), h = picture.getHeight();
        // Sampled at quarter points: (w/4, h/8) lies in the green top-left quadrant and (3w/4,
        // 7h/8) in the blue bottom-right one.
        assertEquals("green", name(picture.getPixel(w / 4, h / 8))); // and the photo under it, with no filter chosen
        assertEquals("blue", name(picture.getPixel(w * 3 / 4, h * 7 / 8)));
        // Right after a save, leaving needs no prompt.
        assertTrue(editor.canExitDirectly);

        // a second save, of a wide photo, keeps a file of its own
        String wide = photo("wide.jpg");
        ExifInterface exif = new ExifInterface(wide);
        // With the tag set to normal, the stored 40x20 shows as it is: red, blue on top and green,
        // yellow below.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
        exif.saveAttributes();
        PhotoEditorActivity second = openEditor(wide);
        String secondPath = save(second);
        assertFalse(secondPath.equals(path));
        Bitmap widePicture = BitmapFactory.decodeFile(secondPath);
        assertEquals(second.photoMain.getHeight(), widePicture.getHeight());
        // Now width is twice height, the wide photo's 2:1 shape.
        assertEquals(widePicture.getHeight() * 2, widePicture.getWidth(), 2);
        // The bottom-right quadrant of the unrotated photo is yellow.
        assertEquals("yellow", name(widePicture.getPixel(widePicture.getWidth() * 3 / 4, widePicture.getHeight() * 7 / 8)));
        // Reading the first file again still gives its green corner, so the second save did not
        // overwrite it.
        assertEquals("green", name(BitmapFactory.decodeFile(path).getPixel(w / 4, h / 8)));
    }

    @Test
    public void backWithEditsAsksSaveCancelDiscardAndDiscardGoesToTheMenu() throws Exception {
        PhotoEditorActivity editor = openEditor(photo("a.jpg"));
        editor.photoTutZoom.hide();
        // With no edits, back goes straight to the menu.
        editor.onBackPressed();
        assertEquals(MenuActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        editor = openEditor(photo("b.jpg"));
        editor.photoTutZoom.hide();
        // A flip is the edit that makes back ask first.
        transform(editor, R.id.btnFlipH);
        editor.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(editor.getString(R.string.text_button_save), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // A third, neutral button shows beside Save and the negative one.
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        // The negative button leads back to the menu.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MenuActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
