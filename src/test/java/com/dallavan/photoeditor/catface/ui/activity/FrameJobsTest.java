/*
 * Robolectric tests that walk the photo-frame flow from the menu or the saved screen, through the
 * frames screen, to the editor in frame mode and its save. The static helpers chain together:
 * openFrames taps the menu button, categories waits for the network-loaded list, and pickFrame
 * clicks Party and a frame and waits for the download. answerMenu then hands the result back and
 * returns the editor, while openFrameEditor and placePhoto fill its cell. Results travel between
 * screens only through receiveResult, since no real activity stack runs. waitFor polls the main
 * looper, because downloads and image loads finish on other threads and post back to it.
 */
package com.dallavan.photoeditor.catface.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConstants;
import app.ads.AdSizeUtils;
import app.photo.options.PhotoMode;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.TestApp;
import com.piclistphotofromgallery.activity.PickImageExtendsActivity;
import com.privoza.networklibs.core.model.PhotoFrames;
import com.telvivo.ManagerCollage;
import com.telvivo.customview.CollageItemContainer;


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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Photo frames, against the stand-in content server (Classic and Party, Party's frames 1-2 with one cell
 * and 3 with two): the frames screen from the menu and from the saved screen, picking a frame, frame mode, saving.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameJobsTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts from what TestApp.start sets up, and tearDown undoes it, so helpers
        // may assume a fresh app and server each time.
        TestApp.start();
    }

    @After
    public void tearDown() throws InterruptedException {
        TestApp.stop();
    }

    @Test
    public void menuFrameButtonListsCategoriesFromServerOpensOneAndBackWalksOut() {
        PhotoFrameActivity screen = openFrames(Robolectric.buildActivity(MenuActivity.class).setup().get());
        ListView categories = categories(screen);
        assertEquals(2, categories.getAdapter().getCount());

        // Position 1 is the second category, Party, and idling the looper lets the posted page
        // change and title update run before the checks.
        categories.performItemClick(null, 1, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(1, screen.mViewPager.getCurrentItem());
        assertEquals("Party", screen.textTitle.getText().toString());
        GridView grid = screen.findViewById(R.id.grid_photo_Frames);
        // Party has three frames, as the class comment gives.
        assertEquals(3, grid.getAdapter().getCount());

        // The first back only leaves the category page, returning to page 0 and the default title;
        // only the second back closes the screen.
        TestApp.tap(screen.btnBack);
        assertEquals(0, screen.mViewPager.getCurrentItem());
        assertEquals(screen.getString(R.string.text_title_photo_frames), screen.textTitle.getText().toString());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // No frame was picked, so the screen closes with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void afterTheSystemRebuildsTheScreenTheCategoriesShowAndOpen() {
        ActivityController<PhotoFrameActivity> controller = Robolectric.buildActivity(PhotoFrameActivity.class).setup();
        // The list is waited for before recreate, so the rebuilt screen has to load and show it
        // again on its own.
        categories(controller.get());
        PhotoFrameActivity screen = controller.recreate().get();
        ListView categories = categories(screen);
        assertEquals(View.VISIBLE, categories.getVisibility());
        categories.performItemClick(null, 1, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(1, screen.mViewPager.getCurrentItem());
    }

    /** The saved screen's "try a frame" (the saved screen as the editor's save opens it). */
    static PhotoFrameActivity tryAFrame(SavedPhotoActivity saved) {
        saved.btnTryItOutPhotoFrame.performClick();
        PhotoFrameActivity screen = (PhotoFrameActivity) TestApp.next(saved);
        // The default is true, so this passes only if the saved screen explicitly put false, not
        // when the extra is missing.
        assertEquals(false, screen.getIntent().getBooleanExtra("MENU_GO_PHOTO_FRAME", true));
        return screen;
    }

    static SavedPhotoActivity savedScreen() {
        // The saved screen is started with the same extra the editor's save puts, which the save
        // test further down reads back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SavedPhotoActivity.class)
                .putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", AdConstants.picturesPath + "Picture.jpg");
        return Robolectric.buildActivity(SavedPhotoActivity.class, intent).setup().get();
    }

    @Test
    public void savedScreensTryAFrameOpensTheFramesAndThePickedOneInTheEditor() {
        SavedPhotoActivity saved = savedScreen();
        PhotoFrameActivity screen = pickFrame(tryAFrame(saved), 2);
        // The frames screen's original intent stands as the request, and its result intent is fed
        // into the saved screen's onActivityResult.
        shadowOf(saved).receiveResult(screen.getIntent(), Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();
        Intent editor = shadowOf(saved).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(PhotoMode.PHOTO_FRAME, editor.getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"));
        // The path arrives under BUNDLE_KEY_FRAME_PATH and must be passed on unchanged under the
        // editor's own key.
        assertEquals(shadowOf(screen).getResultIntent().getStringExtra("BUNDLE_KEY_FRAME_PATH"),
                editor.getStringExtra("BUNDLE_KEY_PATH_FILE_FRAME"));
        assertEquals(2, ((PhotoFrames) editor.getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED")).getPhotoFramePosition());
        assertTrue(saved.isFinishing());
    }

    @Test
    public void backFromFramesOpenedByTheSavedScreenGoesToANewMenu() {
        PhotoFrameActivity screen = tryAFrame(savedScreen());
        screen.onBackPressed();
        Intent menu = shadowOf(screen).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, menu.getFlags());
        assertTrue(screen.isFinishing());
    }

    /** The categories shown when a cache is there and remote config asks for the given list version. */
    static int categoriesWithCache(int cachedVersion) {
        // The cache holds a single category named Cached, and RELOAD_PHOTO_FRAME records the list
        // version that cache belongs to.
        AdSizeUtils.putString("CACHE_FRAMES", "{\"listPhotoFrames\":[{\"name\":\"Cached\",\"folder\":\"Classic\",\"totalImage\":3}]}");
        AdSizeUtils.putInt("RELOAD_PHOTO_FRAME", cachedVersion);
        PhotoFrameActivity screen = openFrames(Robolectric.buildActivity(MenuActivity.class).setup().get());
        ListView categories = categories(screen);
        // Four seconds of looper time are idled, so a fetch that times out has given up before the
        // list is counted.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS); // past the fetch's time-out
        return categories.getAdapter().getCount();
    }

    @Test
    public void theCachedCategoriesAreShownUntilRemoteConfigAsksForANewList() {
        // remote config's CATFACE_REQUEST_LIST_PHOTO_FRAME is 1
        assertEquals("the cached one", 1, categoriesWithCache(1));
        // With 1 stored against remote 1 the cache stays, giving 1 category; with 0 stored the
        // versions differ, so the server list replaces it and gives 2. After that, version 1 and
        // the server's JSON with Party are written back.
        assertEquals("the server's two", 2, categoriesWithCache(0));
        assertEquals(1, AdSizeUtils.getInt("RELOAD_PHOTO_FRAME", 0));
        assertTrue(AdSizeUtils.getString("CACHE_FRAMES", "").contains("Party"));
    }

    @Test
    public void withNoCacheAndNoNetworkItSaysSoAndCloses() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Every network the connectivity manager reports is marked disconnected, and no cache is
        // put, so the screen has nothing to show.
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        PhotoFrameActivity screen = openFrames(Robolectric.buildActivity(MenuActivity.class).setup().get());
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.message_not_connect_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickingAFrameDownloadsItReturnsItAndTheMenuOpensTheEditorInFrameMode() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        PhotoFrameActivity screen = pickFrame(menu, 3);
        String path = shadowOf(screen).getResultIntent().getStringExtra("BUNDLE_KEY_FRAME_PATH");
        // The path is built as storage root + /.IMG/Frames/<folder>/.image_<position>.png, giving
        // Party and 3 here. A non-empty file shows the download really wrote bytes.
        assertEquals(MediaSessionCompat.getStorageRoot(screen) + "/.IMG/Frames/Party/.image_3.png", path);
        assertTrue(new File(path).length() > 0);
        PhotoFrames frame = (PhotoFrames) shadowOf(screen).getResultIntent().getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED");
        assertEquals("Party", frame.getFolder());
        assertEquals(3, frame.getPhotoFramePosition());

        PhotoEditorActivity editor = answerMenu(menu, screen);
        assertEquals(PhotoMode.PHOTO_FRAME, editor.getIntent().getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"));
        assertEquals(path, editor.getIntent().getStringExtra("BUNDLE_KEY_PATH_FILE_FRAME"));
    }

    @Test
    public void aFrameDownloadsUnderALocaleWithOtherDigits() {
        Locale locale = Locale.getDefault();
        // ar-EG is a locale whose digits differ from ASCII, so any number formatted with the
        // default locale into a URL or file name would change.
        Locale.setDefault(new Locale("ar", "EG"));
        try {
            PhotoFrameActivity screen = pickFrame(Robolectric.buildActivity(MenuActivity.class).setup().get(), 3);
            assertTrue(new File(shadowOf(screen).getResultIntent().getStringExtra("BUNDLE_KEY_FRAME_PATH")).length() > 0);
        } finally {
            // The locale is restored in finally, so later tests run under the usual one even when
            // the pick fails.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void frameModeEmptyCellPicksAPhotoThatMovesZoomsRotatesAndThePanelSwitchesFrames() throws Exception {
        // Party's frame 1 has one cell.
        PhotoEditorActivity editor = openFrameEditor(1);
        ManagerCollage collage = editor.managerCollage;
        assertEquals(1, collage.itemContainers.size());
        assertTrue(editor.frameView.getDrawable() != null);
        CollageItemContainer cell = collage.itemContainers.get(0);
        assertTrue(cell.addPhotoIcon.isShown());

        // an empty cell: the picker, and the photo placed in the cell
        placePhoto(editor, cell);
        // Once a photo fills the cell, the add icon field is cleared.
        assertNull(cell.addPhotoIcon);

        // one finger moves it, two fingers zoom and turn it
        ImageView photo = cell.collageView;
        float x = photo.getX(), y = photo.getY();
        // The finger moves from (20,20) to (50,60), which is (30,40), and the photo must shift by
        // the same amount within half a pixel.
        touch(cell, MotionEvent.ACTION_DOWN, 20, 20);
        touch(cell, MotionEvent.ACTION_MOVE, 50, 60);
        touch(cell, MotionEvent.ACTION_UP, 50, 60);
        assertEquals(x + 30, photo.getX(), 0.5f);
        assertEquals(y + 40, photo.getY(), 0.5f);
        float scale = photo.getScaleX();
        // The fingers start 200 px apart on a level line and end about 322 px apart (260 by 190),
        // turned about 36 degrees. Scale must therefore grow and rotation leave 0.
        pinch(cell, 40, 150, 240, 150, 20, 60, 280, 250);
        assertTrue(photo.getScaleX() > scale);
        assertTrue(photo.getRotation() != 0);

        // the frame panel: the category's thumbnails; a tap switches the frame and lays out its two cells
        editor.toolsMasterBottom.btnFrame.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, editor.frameMenu.layoutFrame.getVisibility());
        RecyclerView thumbs = editor.frameMenu.recyclerView;
        // Without a measured and laid-out window, the RecyclerView creates no view holders and
        // findViewHolderForAdapterPosition returns null.
        measure(editor);
        assertEquals(3, thumbs.getAdapter().getItemCount());
        // Adapter position 2 is frame 3, the one with two cells, and its thumbnail must be loaded
        // before it is tapped.
        waitFor(() -> ((ImageView) thumbs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image_thumb_frame)).getDrawable() != null);
        Drawable before = editor.frameView.getDrawable();
        // The drawable and width are kept so the switch can be detected and the relayout of the
        // existing cell checked.
        int width = cell.getLayoutParams().width;
        TestApp.tap(thumbs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image_thumb_frame));
        // The wait needs both clickEnabled back on and a new frame drawable, so the switch has
        // finished.
        waitFor(() -> editor.clickEnabled && editor.frameView.getDrawable() != before);
        assertEquals(2, collage.itemContainers.size());
        assertEquals(2, collage.collageContainerGroup.getChildCount());
        assertNotEquals(width, cell.getLayoutParams().width);
        assertNotEquals(collage.itemContainers.get(0).getTag(), collage.itemContainers.get(1).getTag());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveWritesTheFramedPhotoAndOpensTheSavedScreen() throws Exception {
        PhotoEditorActivity editor = openFrameEditor(1);
        placePhoto(editor, editor.managerCollage.itemContainers.get(0));
        TestApp.tap(editor.toolsTop.btnSave);
        // A one-slot array lets the lambda store the intent it finds.
        Intent[] saved = {null};
        waitFor(() -> {
            Intent next = shadowOf(editor).getNextStartedActivity();
            // getNextStartedActivity removes each intent it returns, so every poll looks at the
            // next start and skips those that are not the saved screen.
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(SavedPhotoActivity.class.getName())) saved[0] = next;
            return saved[0] != null;
        });
        String path = saved[0].getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH");
        assertTrue(path, path.startsWith(AdConstants.picturesPath));
        // Party's frame 1: a green band round a clear middle, where the blue photo shows
        Bitmap written = BitmapFactory.decodeFile(path);
        // Pixel (2,2) lies on the frame's outer band, and the centre lies in its clear middle,
        // where the 100x80 blue photo shows.
        int edge = written.getPixel(2, 2), middle = written.getPixel(written.getWidth() / 2, written.getHeight() / 2);
        assertTrue(Integer.toHexString(edge), Color.green(edge) > 120 && Color.blue(edge) < 100);
        assertTrue(Integer.toHexString(middle), Color.blue(middle) > 200 && Color.green(middle) < 60);
    }

    /** Frames screen from the menu, category "Party", its frame at the given (1-based) position; waits for the result. */
    static PhotoFrameActivity pickFrame(MenuActivity menu, int position) {
        return pickFrame(openFrames(menu), position);
    }

    static PhotoFrameActivity pickFrame(PhotoFrameActivity screen, int position) {
        // Storage write is granted first, so the download runs instead of stopping at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ListView categories = categories(screen);
        categories.performItemClick(null, 1, 0);
        ShadowLooper.idleMainLooper();
        GridView grid = screen.findViewById(R.id.grid_photo_Frames);
        // Grid positions are 0-based while the helper takes 1-based ones; frame 3 is grid item 2.
        grid.performItemClick(null, position - 1, 0);
        // The screen finishes itself only after the chosen frame is downloaded and the result set.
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

    /** A tap on the empty cell, and the picker's answer with a blue photo. */
    static void placePhoto(PhotoEditorActivity editor, CollageItemContainer cell) throws Exception {
        touch(cell, MotionEvent.ACTION_DOWN, 20, 20);
        touch(cell, MotionEvent.ACTION_UP, 20, 20);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        while (pick.intent.getComponent() == null) pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(PickImageExtendsActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("KEY_PATH_IMAGE_RESULT", photo()));
        // The photo is decoded off the main thread, so the wait lasts until the cell holds its
        // original bitmap.
        waitFor(() -> cell.collageView.getBitmapOrigin() != null);
        // Measuring again gives the filled cell and its photo real positions for the touch
        // helpers.
        measure(editor);
    }

    /** Picks the frame from the menu and waits for the editor's frame mode: cells, frame image and panel. */
    static PhotoEditorActivity openFrameEditor(int position) throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        PhotoEditorActivity editor = answerMenu(menu, pickFrame(menu, position));
        // Frame mode is ready only when all three exist: the panel object, at least one cell and
        // the frame image.
        waitFor(() -> editor.frameMenu != null && !editor.managerCollage.itemContainers.isEmpty() && editor.frameView.getDrawable() != null);
        measure(editor);
        return editor;
    }

    static void measure(Activity activity) {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // A fixed 1080x1920 exact pass gives the views sizes and window positions that touch
        // coordinates and RecyclerView rely on.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** A photo file, as the picker answers with. */
    static String photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        // Solid blue is what the save test looks for in the middle of the written image.
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** A finger at (x, y) of the view, as the window delivers it. */
    static void touch(View view, int action, float x, float y) {
        int[] at = new int[2];
        // Events are dispatched at the root, so view-relative coordinates are shifted by the
        // view's place in the window.
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0);
        view.getRootView().dispatchTouchEvent(event);
        // The event goes back to MotionEvent's pool once it has been dispatched.
        event.recycle();
    }

    /** Two fingers on the view from (ax,ay),(bx,by) to (cx,cy),(dx,dy): wider apart and turned. */
    static void pinch(View view, float ax, float ay, float bx, float by, float cx, float cy, float dx, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[0].id = 0;
        props[1].id = 1;
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + ax, at[1] + ay, 0));
        // The pointer index 1 is shifted into the action's index bits, so the down and up belong
        // to the second finger.
        int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        int pointerUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        root.dispatchTouchEvent(twoFingers(t, t + 10, pointerDown, props, at, ax, ay, bx, by));
        // Five moves at f = 0.2, 0.4 … 1.0 step both fingers along straight lines, 20 ms apart,
        // from t+30 to t+110.
        for (int i = 1; i <= 5; i++) {
            float f = i / 5f;
            root.dispatchTouchEvent(twoFingers(t, t + 10 + 20 * i, MotionEvent.ACTION_MOVE, props, at,
                    ax + (cx - ax) * f, ay + (cy - ay) * f, bx + (dx - bx) * f, by + (dy - by) * f));
        }
        root.dispatchTouchEvent(twoFingers(t, t + 130, pointerUp, props, at, cx, cy, dx, dy));
        // The last finger lifts at the first finger's end point, after the second one rose at
        // t+130.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 140, MotionEvent.ACTION_UP, at[0] + cx, at[1] + cy, 0));
    }

    static MotionEvent twoFingers(long down, long time, int action, MotionEvent.PointerProperties[] props, int[] at, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerCoords a = new MotionEvent.PointerCoords();
        a.x = at[0] + x0;
        a.y = at[1] + y0;
        a.pressure = 1;
        a.size = 1;
        MotionEvent.PointerCoords b = new MotionEvent.PointerCoords();
        b.x = at[0] + x1;
        b.y = at[1] + y1;
        b.pressure = 1;
        b.size = 1;
        // Two pointers with meta and button state 0, precision 1 on both axes, and device, edge
        // flags, source and flags all 0.
        return MotionEvent.obtain(down, time, action, 2, props, new MotionEvent.PointerCoords[]{a, b}, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** The menu's photo frame button (past the menu's permission ask and its one-second click guard). */
    static PhotoFrameActivity openFrames(MenuActivity menu) {
        while (shadowOf(menu).getNextStartedActivity() != null) ;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestApp.tap(menu.findViewById(R.id.btnPhotoFrame));
        return (PhotoFrameActivity) TestApp.next(menu);
    }

    /** The category list, once the screen shows it (the list comes from the network). */
    static ListView categories(PhotoFrameActivity screen) {
        // The view and its adapter are both required, because the adapter is set only after the
        // categories arrive.
        waitFor(() -> screen.findViewById(R.id.list_frame_category) != null
                && ((ListView) screen.findViewById(R.id.list_frame_category)).getAdapter() != null);
        return screen.findViewById(R.id.list_frame_category);
    }

    /** Polls the main looper until the condition holds (network and Glide answer on other threads). */
    static void waitFor(BooleanSupplier condition) {
        // At most 800 rounds with 25 ms sleeps give about 20 s of real time, plus the idling
        // between them.
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt turns into a failed test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
