/*
 * Exercises collage mode through the real screens. Each test writes small 2:1 PNG photos, opens
 * MenuActivity and taps its collage button. It answers the image picker with the photo paths and
 * takes the PhotoEditorActivity the menu starts. Tests then act as a user would, through taps at
 * screen coordinates, clicks, slider progress and picker answers. They check ManagerCollage state,
 * cell bitmaps and matrices, the background, and the file Save writes. openCollage must run first
 * in each test, and the background-list tests rely on the content server TestApp starts and on the
 * AdSizeUtils cache keys.
 */
package com.dallavan.photoeditor.catface.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConstants;
import app.ads.AdSizeUtils;
import app.collage.model.Cell;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.TestApp;
import com.dallavan.photoeditor.catface.ui.components.ListBackground;
import com.piclistphotofromgallery.activity.PickImageExtendsActivity;
import com.telvivo.ManagerCollage;
import com.telvivo.customview.CollageItemContainer;
import com.telvivo.customview.ImageViewCollage;


import lib.colorpicker.ColorPicker;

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
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static com.dallavan.photoeditor.catface.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the collage mode of the editor, from the menu's collage button through the picker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageJobsTest {
    /**
     * Photo i of openCollage gets COLORS[i], so a collage can hold at most nine photos, and each
     * cell's photo can be told apart by colour alone.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN,
            Color.MAGENTA, 0xFF884400, 0xFF008844, 0xFF440088};

    @Before
    public void setUp() throws Exception {
        TestApp.start();
    }

    @After
    public void tearDown() throws InterruptedException {
        TestApp.stop();
    }

    /** A 2:1 photo, its left half in the colour, its right half black. */
    static String photo(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        // 200 × 100 with the left 100 × 100 square in the colour, saved as PNG so the colour reads
        // back exactly, as the exact leftColor checks need.
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        Paint paint = new Paint();
        paint.setColor(color);
        new Canvas(bitmap).drawRect(0, 0, 100, 100, paint);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The picker the activity opened, answered with the given extras. */
    static void pickerAnswers(Activity activity, Intent answer) {
        // Each call removes one queued for-result start; starts with no component, or to other
        // screens, are dropped until the picker's own start is found.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        while (!PickImageExtendsActivity.class.getName().equals(pick.intent.getComponent() == null ? null
                : pick.intent.getComponent().getClassName())) {
            pick = shadowOf(activity).getNextStartedActivityForResult(); // past permission asks
        }
        // Answered under the picker's intent so the activity receives the request code it used.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, answer);
    }

    /** The menu's collage button, the picker's answer with the photos, and the editor MenuActivity.openEditor starts. */
    static PhotoEditorActivity openCollage(int count) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        // Files p0.png to p(count−1).png in the app's external files dir; a later call with the
        // same name overwrites them.
        for (int i = 0; i < count; i++) paths.add(photo("p" + i + ".png", COLORS[i]));
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the menu takes one tap a second
        TestApp.tap(menu.findViewById(R.id.btnPhotoCollage));
        pickerAnswers(menu, new Intent().putStringArrayListExtra("KEY_DATA_RESULT", paths));
        PhotoEditorActivity editor = (PhotoEditorActivity) TestApp.next(menu);
        ManagerCollage collage = editor.managerCollage;
        // The cells fill in asynchronously, so every clause must hold: background list built,
        // exactly count cells, each with its decoded bitmap, and the layout variants listed.
        waitFor(() -> editor.listBackground != null && collage.itemContainers.size() == count
                && collage.itemContainers.stream().allMatch(c -> c.collageView.getBitmapOrigin() != null)
                && editor.listLayout.listLayout.getChildCount() > 0);
        // Another second of looper time lets delayed posts run before the caller's first tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return editor;
    }

    static int leftColor(Bitmap bitmap) {
        // x = 1 at mid-height lies in the coloured left half of a photo() image (any x below 100
        // of 200); after a horizontal flip it lands in the black half.
        return bitmap.getPixel(1, bitmap.getHeight() / 2);
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Where the centre of the cell's photo is on the screen. */
    static float[] centreOf(CollageItemContainer cell) {
        int[] at = new int[2];
        cell.collageView.getLocationInWindow(at);
        // Window coordinates, so the point can be dispatched to the root view, which shares that
        // origin.
        return new float[]{at[0] + cell.collageView.getWidth() / 2f, at[1] + cell.collageView.getHeight() / 2f};
    }

    /** A finger on the screen over the cell's photo, down and up, as a person taps it. */
    static void tapCell(CollageItemContainer cell) {
        float[] c = centreOf(cell);
        // Sent to the root view rather than the cell, so hit-testing and any interception along
        // the way choose the target as for a real finger.
        View screen = cell.getRootView();
        touch(screen, MotionEvent.ACTION_DOWN, c[0], c[1]);
        touch(screen, MotionEvent.ACTION_UP, c[0], c[1]);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    // ---- 1. Build ----

    @Test
    public void threePickedPhotosMakeThreeCellsEachWithItsPhoto() throws Exception {
        PhotoEditorActivity editor = openCollage(3);
        ManagerCollage collage = editor.managerCollage;
        assertEquals(3, collage.totalCollageItemContainer);
        for (int i = 0; i < 3; i++) {
            CollageItemContainer cell = collage.itemContainers.get(i);
            // Each container is tagged with the very Cell object at its index in listItemCollage;
            // later tests read geometry from that tag.
            assertSame(collage.listItemCollage.get(i), cell.getTag());
            assertEquals(COLORS[i], leftColor(cell.collageView.getBitmapOrigin()));
            // Both the kept original and the shown drawable must carry the photo's colour, so a
            // swapped order or a failed decode cannot pass.
            assertEquals(COLORS[i], leftColor(((BitmapDrawable) cell.collageView.getDrawable()).getBitmap()));
        }
        assertEquals(Color.WHITE, ((ColorDrawable) editor.viewBackgroundCollage.getBackground()).getColor());
    }

    @Test
    public void aSinglePhotoGetsTheShapeMaskAndABlurredCopyBehind() throws Exception {
        PhotoEditorActivity editor = openCollage(1);
        ManagerCollage collage = editor.managerCollage;
        CollageItemContainer cell = collage.itemContainers.get(0);
        // One photo gets the list of 30 shape paths, and the first path is shared, as the same
        // object, by the cell and the border view.
        assertEquals(30, collage.pathList.size());
        assertSame(collage.pathList.get(0), cell.getPathOneShape());
        assertSame(collage.pathList.get(0), collage.viewBorder.pathOneShape);
        Bitmap background = ((BitmapDrawable) editor.viewBackgroundCollage.getBackground()).getBitmap();
        assertEquals(editor.managerCollage.backgroundBitmap, background);
        // blurred: a quarter in, where the photo is plain colour, the black half has bled in
        int quarter = background.getPixel(background.getWidth() / 4, background.getHeight() / 2);
        assertNotEquals(COLORS[0], quarter);
        assertNotEquals(Color.BLACK, quarter);

        editor.toolsMasterBottom.btnColor.performClick();
        RecyclerView pictures = editor.listBackground.mListBkg;
        // Five items are the header plus the server's four pictures; the second of looper time
        // after that lets the list settle before the tap.
        waitFor(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 5);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Position 1 is the first server picture; position 0 is the header.
        TestApp.tap(((ListBackground.ListBackgroundAdapter.Holder) pictures.findViewHolderForAdapterPosition(1)).imgBackground);
        waitFor(() -> collage.backgroundBitmap != background);
        // save runs here, mid-test; the new background's corner must match the written file's
        // corner within 8 on red and blue, so Save draws the chosen picture behind the single
        // photo.
        int picture = collage.backgroundBitmap.getPixel(1, 1), corner = save(editor).getPixel(1, 1);
        assertNotEquals(Color.WHITE, picture);
        assertEquals(Color.red(picture), Color.red(corner), 8);
        assertEquals(Color.blue(picture), Color.blue(corner), 8);
    }

    // ---- 2. Layout ----

    @Test
    public void theLayoutPanelListsTheVariantsAndATapRelaysTheCells() throws Exception {
        PhotoEditorActivity editor = openCollage(4);
        ManagerCollage collage = editor.managerCollage;
        // Variants for four photos come from the assets folder layout/4, and the row holds one
        // child per thumbnail, 22 in all.
        String[] thumbs = editor.getAssets().list("layout/4");
        assertEquals(22, thumbs.length);
        ViewGroup row = (ViewGroup) editor.listLayout.listLayout.getChildAt(0);
        assertEquals(thumbs.length, row.getChildCount());

        editor.toolsMasterBottom.btnLayout.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, editor.listLayout.layoutListLayout.getVisibility());
        assertTrue(editor.listLayout.layoutListLayout.getTop() > editor.mainView.getHeight() / 2); // the collage stays in sight

        ArrayList<Cell> before = collage.listItemCollage;
        // Child 5 is variant 6: variants count from 1, children from 0.
        row.getChildAt(5).performClick();
        // Relaying finishes after the click returns, so the wait needs the new index, a new list
        // object, and every container re-tagged with a cell from that list.
        waitFor(() -> collage.indexDefineCollage == 6 && collage.listItemCollage != before
                && collage.itemContainers.stream().allMatch(c -> collage.listItemCollage.contains((Cell) c.getTag())));
        // createCells(4, 6) recomputes the geometry variant 6 should give; x, y and width are
        // compared within half a pixel, height is not.
        ArrayList<Cell> expected = collage.createCells(4, 6);
        boolean moved = false;
        for (int i = 0; i < 4; i++) {
            Cell cell = (Cell) collage.itemContainers.get(i).getTag();
            assertEquals(expected.get(i).x, cell.x, 0.5f);
            assertEquals(expected.get(i).y, cell.y, 0.5f);
            assertEquals(expected.get(i).width, cell.width, 0.5f);
            // At least one cell must differ from the earlier variant, so a relayout that changes
            // nothing cannot pass.
            moved |= cell.x != before.get(i).x || cell.y != before.get(i).y || cell.width != before.get(i).width;
        }
        assertTrue(moved);
    }

    @Test
    public void aSwitchFromACircleLayoutToRectanglesLeavesTheWholeRectangleShowingItsPhoto() throws Exception {
        PhotoEditorActivity editor = openCollage(2);
        ManagerCollage collage = editor.managerCollage;
        ViewGroup row = (ViewGroup) editor.listLayout.listLayout.getChildAt(0);
        // Variant 14 is applied fully before variant 3, each clicked as child variant − 1, so the
        // checks below see only the second layout.
        for (int variant : new int[]{14, 3}) {
            row.getChildAt(variant - 1).performClick();
            // The layout is applied by a background task: wait until it has finished.
            waitFor(() -> collage.indexDefineCollage == variant
                    && editor.asyncTasks.stream().allMatch(t -> t.getStatus() == AsyncTask.Status.FINISHED));
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Bitmap shown = android.support.v4.media.session.MediaSessionCompat.captureView(editor.layoutZoom);
        Cell right = (Cell) collage.itemContainers.get(1).getTag();
        // Samples sit the border gap plus 3 px inside each corner of the right cell; with space 10
        // and a cell at x = 300, the left ones are at x = 313, and none may be white.
        int inset = collage.getSpace() + 3;
        for (float[] p : new float[][]{{right.x + inset, right.y + inset}, {right.x + right.width - inset, right.y + inset},
                {right.x + inset, right.y + right.height - inset}, {right.x + right.width - inset, right.y + right.height - inset}}) {
            assertNotEquals(Color.WHITE, shown.getPixel((int) p[0], (int) p[1])); // the photo, not the border
        }
    }

    // ---- 3. Cells ----

    @Test
    public void tappingACellSelectsItAndShowsItsToolsClosingThemDeselects() throws Exception {
        PhotoEditorActivity editor = openCollage(2);
        ManagerCollage collage = editor.managerCollage;
        CollageItemContainer first = collage.itemContainers.get(0), second = collage.itemContainers.get(1);
        tapCell(first);
        assertSame(first, collage.collageItemContainerIsSelected);
        assertEquals(View.VISIBLE, editor.toolsBottom.layoutTools.getVisibility());
        for (View b : new View[]{editor.toolsBottom.btnChangePhoto, editor.toolsBottom.btnFlipH, editor.toolsBottom.btnFlipV,
                editor.toolsBottom.btnZoomIn, editor.toolsBottom.btnZoomOut, editor.toolsBottom.btnRotateL, editor.toolsBottom.btnRotateR}) {
            assertEquals(View.VISIBLE, b.getVisibility());
        }
        // The 360° rotate button stays hidden while the other seven tools show.
        assertEquals(View.GONE, editor.toolsBottom.btnRotate360.getVisibility());
        // The masks mark the selection: the other cell is masked, the selected one is not.
        assertEquals(View.VISIBLE, second.maskView.getVisibility());
        assertEquals(View.GONE, first.maskView.getVisibility());

        editor.toolsBottom.toolsCancel.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Cancel clears the selection, lifts the other cell's mask and hides the tool bar.
        assertNull(collage.collageItemContainerIsSelected);
        assertEquals(View.GONE, second.maskView.getVisibility());
        assertEquals(View.GONE, editor.toolsBottom.layoutTools.getVisibility());
    }

    @Test
    public void theToolsChangeFlipZoomAndRotateTheSelectedPhoto() throws Exception {
        PhotoEditorActivity editor = openCollage(2);
        CollageItemContainer cell = editor.managerCollage.itemContainers.get(0);
        ImageViewCollage photo = cell.collageView;
        tapCell(cell);

        editor.toolsBottom.btnFlipH.performClick();
        // A horizontal flip mirrors the kept original, turning its left edge black; a second flip
        // brings the colour back.
        assertEquals(Color.BLACK, leftColor(photo.getBitmapOrigin()));
        editor.toolsBottom.btnFlipH.performClick();
        assertEquals(COLORS[0], leftColor(photo.getBitmapOrigin()));

        int width = photo.getBitmapOrigin().getWidth(), height = photo.getBitmapOrigin().getHeight();
        editor.toolsBottom.btnRotateL.performClick();
        // Rotating left swaps the sides, so the 200 × 100 photo becomes 100 wide; rotating right
        // undoes it, and the colour check shows the turns cancelled instead of mirroring.
        assertEquals(height, photo.getBitmapOrigin().getWidth());
        editor.toolsBottom.btnRotateR.performClick();
        assertEquals(width, photo.getBitmapOrigin().getWidth());
        assertEquals(COLORS[0], leftColor(photo.getBitmapOrigin()));

        float[] values = new float[9];
        // Zoom-in repeats while held: 300 ms of looper time between down and up must raise the
        // scale above 1.2, and a further 300 ms after the up must leave it unchanged within 0.001.
        touch(editor.toolsBottom.btnZoomIn, MotionEvent.ACTION_DOWN, 1, 1);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        touch(editor.toolsBottom.btnZoomIn, MotionEvent.ACTION_UP, 1, 1);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        photo.getImageMatrix().getValues(values);
        assertTrue("zoomed while held: " + values[Matrix.MSCALE_X], values[Matrix.MSCALE_X] > 1.2f);
        float held = values[Matrix.MSCALE_X];
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        photo.getImageMatrix().getValues(values);
        assertEquals("stops on release", held, values[Matrix.MSCALE_X], 0.001f);

        // Change photo opens the picker; the answer carries one path under KEY_PATH_IMAGE_RESULT,
        // and only the selected cell may turn white.
        editor.toolsBottom.btnChangePhoto.performClick();
        String other = photo("other.png", Color.WHITE);
        pickerAnswers(editor, new Intent().putExtra("KEY_PATH_IMAGE_RESULT", other));
        ShadowLooper.idleMainLooper();
        assertEquals(Color.WHITE, leftColor(photo.getBitmapOrigin()));
        assertEquals(COLORS[1], leftColor(editor.managerCollage.itemContainers.get(1).collageView.getBitmapOrigin()));
    }

    @Test
    public void aFingerPansAndTwoPinchThePhotoInsideItsCell() throws Exception {
        PhotoEditorActivity editor = openCollage(2);
        CollageItemContainer cell = editor.managerCollage.itemContainers.get(0);
        ImageViewCollage photo = cell.collageView;
        View screen = photo.getRootView();
        float[] values = new float[9];
        float[] c = centreOf(cell);
        float cx = c[0], cy = c[1];
        touch(screen, MotionEvent.ACTION_DOWN, cx, cy);
        touch(screen, MotionEvent.ACTION_MOVE, cx - 20, cy);
        touch(screen, MotionEvent.ACTION_UP, cx - 20, cy);
        photo.getImageMatrix().getValues(values);
        // A one-finger drag of −20 px in x moves the image matrix by −20 px, within half a pixel.
        assertEquals(-20f, values[Matrix.MTRANS_X], 0.5f);

        long now = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[0].id = 0;
        props[1].id = 1;
        // A fresh down at the centre, then a second pointer down (index 1) with the fingers 40 px
        // apart, then a move to 80 px apart: the spread doubles, so the scale must reach 2 within
        // 0.01.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cx, cy, 0));
        screen.dispatchTouchEvent(pinch(now, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), props, cx, cy, 20));
        screen.dispatchTouchEvent(pinch(now, MotionEvent.ACTION_MOVE, props, cx, cy, 40));
        photo.getImageMatrix().getValues(values);
        assertEquals(2f, values[Matrix.MSCALE_X], 0.01f);
    }

    /**
     * Both fingers sit on the centre's row at cx − half and cx + half, so half = 20 around cx =
     * 200 gives 180 and 220; precision is 1 and meta, button, device, edge, source and flags are
     * 0.
     */
    static MotionEvent pinch(long now, int action, MotionEvent.PointerProperties[] props, float cx, float cy, float half) {
        MotionEvent.PointerCoords a = new MotionEvent.PointerCoords(), b = new MotionEvent.PointerCoords();
        a.x = cx - half;
        a.y = cy;
        b.x = cx + half;
        b.y = cy;
        return MotionEvent.obtain(now, now, action, 2, props, new MotionEvent.PointerCoords[]{a, b}, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    // ---- 4. Border ----

    @Test
    public void theBorderSlidersChangeTheGapsTheCornersAndTheScale() throws Exception {
        PhotoEditorActivity editor = openCollage(2);
        ManagerCollage collage = editor.managerCollage;
        editor.toolsMasterBottom.btnBorder.performClick();
        ShadowLooper.idleMainLooper();
        CollageItemContainer cell = collage.itemContainers.get(0);
        Cell rect = (Cell) cell.getTag();

        // Each cell's layout width shrinks by the gap times the sum of its side ratios: width 300
        // with ratios 1 and 0.5 gives 300 − 20 × 1.5 = 270.
        editor.borderLayout.seekBarSpaceBorder.setProgress(20);
        assertEquals(20, collage.viewBorder.space);
        assertEquals((int) (rect.width - 20 * (rect.leftRatio + rect.rightRatio)), cell.getLayoutParams().width);
        // The corner slider's progress becomes the cell radius as is, and the size slider's 50
        // scales the whole collage to 0.5.
        editor.borderLayout.seekBarCornerBorder.setProgress(30);
        assertEquals(30f, cell.getRadius(), 0.01f);
        editor.borderLayout.seekBarSizeBorder.setProgress(50);
        assertEquals(0.5f, collage.getScaleX(), 0.001f);
    }

    // ---- 5. Background ----

    @Test
    public void aPaletteColourAndThePickedColourFillTheBackground() throws Exception {
        PhotoEditorActivity editor = openCollage(2);
        editor.toolsMasterBottom.btnColor.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView colors = editor.listBackground.mListColor;
        // Palette position 3 maps to AdConstants.colorPalette[3] with a leading #, and the colour
        // must reach both the border view and the background drawable.
        TestApp.tap(((ListBackground.ListColorAdapter.ViewHolder) colors.findViewHolderForAdapterPosition(3)).viewColor);
        int red = Color.parseColor("#" + AdConstants.colorPalette[3]);
        assertEquals(red, editor.managerCollage.viewBorder.backgroundColor);
        assertEquals(red, ((ColorDrawable) editor.viewBackgroundCollage.getBackground()).getColor());

        // Position 0 opens the ColorPicker; the hex typed there must come back opaque, with alpha
        // FF before 123456.
        TestApp.tap(((ListBackground.ListColorAdapter.ViewHolder) colors.findViewHolderForAdapterPosition(0)).viewColor);
        ColorPicker picker = (ColorPicker) ShadowDialog.getLatestDialog();
        picker.hexField.requestFocus();
        picker.hexField.setText("#123456");
        clickOk(picker);
        assertEquals(0xFF123456, editor.managerCollage.viewBorder.backgroundColor);
    }

    static void clickOk(ColorPicker picker) {
        // OK is taken to be the last child of the hex field's parent; the looper then runs the
        // colour's posted work.
        ViewGroup root = (ViewGroup) picker.hexField.getParent();
        root.getChildAt(root.getChildCount() - 1).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aBackgroundPictureFromTheServerListFillsTheBackgroundAndTheListIsCached() throws Exception {
        PhotoEditorActivity editor = openCollage(2);
        editor.toolsMasterBottom.btnColor.performClick();
        RecyclerView pictures = editor.listBackground.mListBkg;
        waitFor(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 5);
        // Fetching the list also caches it under CACHE_LIST_BACKGROUND, which the cached-list test
        // reads back.
        assertTrue(AdSizeUtils.getString("CACHE_LIST_BACKGROUND", "").contains("bg1.jpg"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestApp.tap(((ListBackground.ListBackgroundAdapter.Holder) pictures.findViewHolderForAdapterPosition(1)).imgBackground);
        waitFor(() -> editor.managerCollage.viewBorder.backgroundBitmap != null);
        assertTrue(editor.viewBackgroundCollage.getBackground() instanceof BitmapDrawable);
    }

    /** A list cached earlier, one picture, and the request count remote config had then. */
    static int picturesShownWithCache(int cachedRequestCount) throws Exception {
        // The returned count is the list's header plus the pictures shown, so a shown cache gives
        // 2.
        AdSizeUtils.putString("CACHE_LIST_BACKGROUND", "{\"rootFolder\":\"App/PhotoEditor/Background/Photo/\","
                + "\"thumbFolder\":\"App/PhotoEditor/Background/Thumb/\",\"listBackground\":[{\"fileName\":\"old.jpg\"}]}");
        AdSizeUtils.putInt("RELOAD_LIST_BACKGROUND", cachedRequestCount);
        PhotoEditorActivity editor = openCollage(2);
        RecyclerView pictures = editor.listBackground.mListBkg;
        waitFor(() -> pictures.getAdapter() != null);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS); // past the fetch's time-out
        return pictures.getAdapter().getItemCount();
    }

    @Test
    public void theCachedListIsShownUntilRemoteConfigAsksForANewOne() throws Exception {
        // remote config's CATFACE_REQUEST_LIST_BACKGROUND is 1
        assertEquals("header + the cached picture", 2, picturesShownWithCache(1));
        // A stored count of 0 differs from remote config's 1, so the list is fetched again: four
        // server pictures show, the stored count becomes 1, and the cache is replaced.
        assertEquals("header + the server's 4", 5, picturesShownWithCache(0));
        assertEquals(1, AdSizeUtils.getInt("RELOAD_LIST_BACKGROUND", 0));
        assertTrue(AdSizeUtils.getString("CACHE_LIST_BACKGROUND", "").contains("bg4.jpg"));
    }

    static void setOnline(boolean online) {
        android.net.ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        for (android.net.NetworkInfo info : connectivity.getAllNetworkInfo()) {
            // Every network the shadow reports gets the same state, so the app sees one answer.
            shadowOf(info).setConnectionStatus(online ? android.net.NetworkInfo.State.CONNECTED : android.net.NetworkInfo.State.DISCONNECTED);
        }
    }

    @Test
    public void offlineTheListOffersReloadWhichFetchesItOnceOnline() throws Exception {
        // Offline, the list never gets an adapter and offers the reload text instead.
        setOnline(false);
        PhotoEditorActivity editor = openCollage(2);
        ListBackground backgrounds = editor.listBackground;
        assertEquals(View.VISIBLE, backgrounds.textReload.getVisibility());
        assertNull(backgrounds.mListBkg.getAdapter());

        setOnline(true);
        // Once online, the reload tap must fetch all five items and hide the reload text with
        // INVISIBLE.
        TestApp.tap(backgrounds.textReload);
        waitFor(() -> backgrounds.mListBkg.getAdapter() != null && backgrounds.mListBkg.getAdapter().getItemCount() == 5);
        assertEquals(View.INVISIBLE, backgrounds.textReload.getVisibility());
    }

    @Test
    public void yourOwnPhotoBecomesABlurredBackground() throws Exception {
        PhotoEditorActivity editor = openCollage(2);
        editor.toolsMasterBottom.btnColor.performClick();
        RecyclerView pictures = editor.listBackground.mListBkg;
        waitFor(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() > 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Position 0, the header, opens the picker for the user's own photo instead of choosing a
        // server picture.
        TestApp.tap(((ListBackground.ListBackgroundAdapter.Holder) pictures.findViewHolderForAdapterPosition(0)).imgBackground);
        pickerAnswers(editor, new Intent().putExtra("KEY_PATH_IMAGE_RESULT", photo("own.png", Color.GREEN)));
        waitFor(() -> editor.managerCollage.viewBorder.backgroundBitmap != null);
        Bitmap background = editor.managerCollage.viewBorder.backgroundBitmap;
        // The quarter point must be neither pure green nor pure black, so the own photo was
        // blurred before use.
        int quarter = background.getPixel(background.getWidth() / 4, background.getHeight() / 2);
        assertNotEquals(Color.GREEN, quarter);
        assertNotEquals(Color.BLACK, quarter);
    }

    // ---- 6. Save ----

    /** The top bar's Save; the written picture, once the saved screen has started with its path. */
    static Bitmap save(PhotoEditorActivity editor) throws Exception {
        TestApp.tap(editor.toolsTop.btnSave);
        // the saved screen starts once the file is written: wait for the screen, not only the file
        Intent[] saved = {null};
        // getNextStartedActivity removes each start it returns, so every start is checked once and
        // the saved screen's intent is kept when it shows up.
        waitFor(() -> {
            Intent next = shadowOf(editor).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && SavedPhotoActivity.class.getName().equals(next.getComponent().getClassName())) saved[0] = next;
            return saved[0] != null;
        });
        String path = saved[0].getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH");
        // The saved path must lie under AdConstants.picturesPath; the file is then read as bytes
        // and decoded.
        assertTrue(path, path.startsWith(AdConstants.picturesPath));
        byte[] bytes = java.nio.file.Files.readAllBytes(new File(path).toPath());
        return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Test
    public void saveWritesTheCollageAndOpensTheSavedScreen() throws Exception {
        PhotoEditorActivity editor = openCollage(2);
        Bitmap written = save(editor);
        // The written image has the width of rootCollage.
        assertEquals(editor.rootCollage.getWidth(), written.getWidth());
        // the border's white space at the corner, the first photo inside its cell
        assertEquals(0xFF, Color.blue(written.getPixel(0, 0)));
        Cell cell = (Cell) editor.managerCollage.itemContainers.get(0).getTag();
        // A quarter across and halfway down the first cell is expected to show COLORS[0], red: red
        // above 200 and blue below 60, with the hex in the failure message.
        int inside = written.getPixel((int) (cell.x + cell.width / 4), (int) (cell.y + cell.height / 2));
        assertTrue(Integer.toHexString(inside), Color.red(inside) > 200 && Color.blue(inside) < 60);
    }
}
