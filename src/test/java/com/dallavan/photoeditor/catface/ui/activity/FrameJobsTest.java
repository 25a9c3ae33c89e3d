package com.dallavan.photoeditor.catface.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.GridView;
import android.widget.ListView;


import android.support.v4.media.session.MediaSessionCompat;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConstants;
import app.photo.options.PhotoMode;
import com.piclistphotofromgallery.activity.PickImageExtendsActivity;
import com.telvivo.ManagerCollage;
import com.telvivo.customview.CollageItemContainer;
import com.dallavan.photoeditor.catface.R;
import com.privoza.networklibs.core.model.PhotoFrames;
import com.dallavan.photoeditor.catface.TestApp;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
        PhotoFrameActivity screen = openFrames(Robolectric.buildActivity(MenuActivity.class).setup().get());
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

    @Test
    public void pickingAFrameDownloadsItReturnsItAndTheMenuOpensTheEditorInFrameMode() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        PhotoFrameActivity screen = pickFrame(menu, 3);
        String path = shadowOf(screen).getResultIntent().getStringExtra("BUNDLE_KEY_FRAME_PATH");
        assertEquals(MediaSessionCompat.k(screen) + "/.IMG/Frames/Party/.image_3.png", path);
        assertTrue(new File(path).length() > 0);
        PhotoFrames frame = (PhotoFrames) shadowOf(screen).getResultIntent().getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED");
        assertEquals("Party", frame.getFolder());
        assertEquals(3, frame.getPhotoFramePosition());

        PhotoEditorActivity editor = answerMenu(menu, screen);
        assertEquals(PhotoMode.PHOTO_FRAME, editor.getIntent().getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"));
        assertEquals(path, editor.getIntent().getStringExtra("BUNDLE_KEY_PATH_FILE_FRAME"));
    }

    @Test
    public void frameModeEmptyCellPicksAPhotoThatMovesZoomsRotatesAndThePanelSwitchesFrames() throws Exception {
        PhotoEditorActivity editor = openFrameEditor(1);
        ManagerCollage collage = editor.managerCollage;
        assertEquals(1, collage.itemContainers.size());
        assertTrue(editor.frameView.getDrawable() != null);
        CollageItemContainer cell = collage.itemContainers.get(0);
        assertTrue(cell.addPhotoIcon.isShown());

        // an empty cell: the picker, and the photo placed in the cell
        touch(cell, MotionEvent.ACTION_DOWN, 20, 20);
        touch(cell, MotionEvent.ACTION_UP, 20, 20);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        while (pick.intent.getComponent() == null) pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(PickImageExtendsActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("KEY_PATH_IMAGE_RESULT", photo()));
        waitFor(() -> cell.collageView.getBitmapOrigin() != null);
        assertNull(cell.addPhotoIcon);

        // one finger moves it, two fingers zoom and turn it
        ImageView photo = cell.collageView;
        float x = photo.getX(), y = photo.getY();
        touch(cell, MotionEvent.ACTION_DOWN, 20, 20);
        touch(cell, MotionEvent.ACTION_MOVE, 50, 60);
        touch(cell, MotionEvent.ACTION_UP, 50, 60);
        assertEquals(x + 30, photo.getX(), 0.5f);
        assertEquals(y + 40, photo.getY(), 0.5f);
        float scale = photo.getScaleX();
        pinch(cell, 100, 300, 400, 300, 50, 200, 450, 600);
        assertTrue(photo.getScaleX() > scale);
        assertTrue(photo.getRotation() != 0);

        // the frame panel: the category's thumbnails; a tap switches the frame and lays out its two cells
        editor.toolsMasterBottom.btnFrame.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, editor.frameMenu.layoutFrame.getVisibility());
        RecyclerView thumbs = editor.frameMenu.recyclerView;
        measure(editor);
        assertEquals(3, thumbs.getAdapter().getItemCount());
        waitFor(() -> ((ImageView) thumbs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image_thumb_frame)).getDrawable() != null);
        Drawable before = editor.frameView.getDrawable();
        TestApp.tap(thumbs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image_thumb_frame));
        waitFor(() -> editor.clickEnabled && editor.frameView.getDrawable() != before);
        assertEquals(2, collage.itemContainers.size());
        assertEquals(2, collage.collageContainerGroup.getChildCount());
    }

    @Test
    public void saveWritesTheFramedPhotoAndOpensTheSavedScreen() throws Exception {
        PhotoEditorActivity editor = openFrameEditor(1);
        String path = AdConstants.picturesPath + "Picture.jpg";
        new File(path).delete();
        TestApp.tap(editor.toolsTop.btnSave);
        Intent[] saved = {null};
        waitFor(() -> {
            Intent next = shadowOf(editor).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(SavedPhotoActivity.class.getName())) saved[0] = next;
            return saved[0] != null;
        });
        assertEquals(path, saved[0].getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH"));
        System.out.println("DBG saved=" + new String(java.nio.file.Files.readAllBytes(new File(path).toPath())));
    }

    /** Frames screen from the menu, category "Party", its frame at the given (1-based) position; waits for the result. */
    static PhotoFrameActivity pickFrame(MenuActivity menu, int position) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoFrameActivity screen = openFrames(menu);
        ListView categories = screen.findViewById(R.id.list_frame_category);
        waitFor(() -> categories != null && categories.getAdapter() != null);
        categories.performItemClick(null, 1, 0);
        ShadowLooper.idleMainLooper();
        GridView grid = screen.findViewById(R.id.grid_photo_Frames);
        grid.performItemClick(null, position - 1, 0);
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return screen;
    }

    /** The frames screen's answer handed back to the menu, and the editor it opens. */
    static PhotoEditorActivity answerMenu(MenuActivity menu, PhotoFrameActivity screen) {
        shadowOf(menu).receiveResult(screen.getIntent(), Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();
        return (PhotoEditorActivity) TestApp.next(menu);
    }

    /** Picks the frame from the menu and waits for the editor's frame mode: cells, frame image and panel. */
    static PhotoEditorActivity openFrameEditor(int position) throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        PhotoEditorActivity editor = answerMenu(menu, pickFrame(menu, position));
        waitFor(() -> editor.frameMenu != null && !editor.managerCollage.itemContainers.isEmpty() && editor.frameView.getDrawable() != null);
        measure(editor);
        return editor;
    }

    static void measure(Activity activity) {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** A photo file, as the picker answers with. */
    static String photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Two fingers from (ax,ay),(bx,by) to (cx,cy),(dx,dy): wider apart and turned. */
    static void pinch(View view, float ax, float ay, float bx, float by, float cx, float cy, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[0].id = 0;
        props[1].id = 1;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, ax, ay, 0));
        int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        int pointerUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        view.dispatchTouchEvent(twoFingers(t, t + 10, pointerDown, props, ax, ay, bx, by));
        for (int i = 1; i <= 5; i++) {
            float f = i / 5f;
            view.dispatchTouchEvent(twoFingers(t, t + 10 + 20 * i, MotionEvent.ACTION_MOVE, props,
                    ax + (cx - ax) * f, ay + (cy - ay) * f, bx + (dx - bx) * f, by + (dy - by) * f));
        }
        view.dispatchTouchEvent(twoFingers(t, t + 130, pointerUp, props, cx, cy, dx, dy));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 140, MotionEvent.ACTION_UP, cx, cy, 0));
    }

    static MotionEvent twoFingers(long down, long at, int action, MotionEvent.PointerProperties[] props, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerCoords a = new MotionEvent.PointerCoords();
        a.x = x0;
        a.y = y0;
        a.pressure = 1;
        a.size = 1;
        MotionEvent.PointerCoords b = new MotionEvent.PointerCoords();
        b.x = x1;
        b.y = y1;
        b.pressure = 1;
        b.size = 1;
        return MotionEvent.obtain(down, at, action, 2, props, new MotionEvent.PointerCoords[]{a, b}, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** The menu's photo frame button (past the menu's permission ask and its one-second click guard). */
    static PhotoFrameActivity openFrames(MenuActivity menu) {
        while (shadowOf(menu).getNextStartedActivity() != null) ;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestApp.tap(menu.findViewById(R.id.btnPhotoFrame));
        return (PhotoFrameActivity) TestApp.next(menu);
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
