/*
 * Runs the photo picker over an in-memory MediaStore. MediaProvider is registered under the media
 * authority, and each addImage writes a file into the current album folder and inserts its row.
 * Every test opens the picker with the intent the menu builds and waits on the main looper for the
 * background loads. It then taps album rows and image cells, and checks the result intent, the
 * toasts or the visibility of views. Action 1 returns a single path on the first tap; action 0
 * collects picks in tap order until Done, up to the maximum. Other tests cover back navigation,
 * removal from the selected strip, a denied permission, sorting and the native ad row.
 */
package com.piclistphotofromgallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.AdCommonConfigs;
import app.picker.LayoutRes;
import app.picker.adapter.AlbumAdapter;
import app.picker.model.PickMode;
import lib.piclist.model.ImageItem;

@RunWith(RobolectricTestRunner.class)
public class PickImageExtendsActivityTest {

    /** The MediaStore images table, as rows the test inserts. */
    public static class MediaProvider extends ContentProvider {
        /**
         * The list is static, so every provider instance sees the rows addImage inserted. It is
         * cleared before each test because it outlives a single test.
         */
        static final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor takes the caller's projection, so it has exactly the columns that were
            // asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // Returns the row's 1-based number, so the third insert gives …/3; this matches the
            // _id that addImage set.
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private Application application;
    private File album;

    @Before
    public void setUp() throws Exception {
        application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MediaProvider.rows.clear();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // album is the folder that addImage writes into; openTwoAlbums later points it at a second
        // folder.
        album = new File(application.getExternalFilesDir(null), "DCIM/Camera");
        album.mkdirs();
    }

    /** Writes an image file and puts it in MediaStore; returns its path. */
    private String addImage(String name) throws Exception {
        File file = new File(album, name);
        // The file needs only to exist with some content; the tests compare paths alone.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        // The id is taken before the insert, so the rows get ids 1, 2, 3 and so on in order.
        values.put("_id", MediaProvider.rows.size() + 1);
        application.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getAbsolutePath();
    }

    /** The intent MenuActivity.pickImages(action) builds. */
    private Intent menuIntent(int action, int max) {
        Intent intent = new Intent(application, PickImageExtendsActivity.class);
        // Action 1 finishes on the first tap with KEY_PATH_IMAGE_RESULT; action 0 collects picks
        // for Done, up to max.
        intent.putExtra("KEY_LIMIT_MAX_IMAGE", max);
        intent.putExtra("KEY_LIMIT_MIN_IMAGE", 1);
        intent.putExtra("KEY_ACTION", action);
        intent.putExtra("THEME_APP", PickMode.CAT_FACE);
        return intent;
    }

    private interface Condition {
        boolean met();
    }

    /** Runs the main looper until the background load has shown its list. */
    private static void waitFor(Condition condition) throws InterruptedException {
        // Up to 2000 rounds of 10 ms, about 20 s in all. A final idle and assert turn a timeout
        // into a test failure.
        for (int i = 0; i < 2000 && !condition.met(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.met());
    }

    /** Starts the picker and opens its first album. */
    private PickImageExtendsActivity openAlbum(Intent intent) throws InterruptedException {
        PickImageExtendsActivity act = Robolectric.buildActivity(PickImageExtendsActivity.class, intent).setup().get();
        // Albums load off the main thread; the first laid-out row means the list is ready.
        waitFor(() -> act.listView.getAdapter() != null && act.listView.getChildCount() > 0);
        act.listView.getChildAt(0).findViewById(R.id.layoutItem).performClick();
        // Waiting until every image has a laid-out cell lets tap use the grid child at the same
        // index as the adapter item.
        waitFor(() -> act.gridView.getAdapter() != null && act.gridView.getChildCount() == act.imageList.size());
        return act;
    }

    /**
     * Finds the cell whose thumbnail path matches, and fails with the path if there is none.
     */
    private static void tap(PickImageExtendsActivity act, String path) {
        ListAdapter adapter = act.gridView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((ImageItem) adapter.getItem(i)).thumbnailPath.equals(path)) {
                act.gridView.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no cell for " + path);
    }

    @Test
    public void pickOnePhotoReturnsItsPath() throws Exception {
        addImage("a.jpg");
        String path = addImage("b.jpg");
        PickImageExtendsActivity act = openAlbum(menuIntent(1, 9));

        tap(act, path);

        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals(path, shadowOf(act).getResultIntent().getStringExtra("KEY_PATH_IMAGE_RESULT"));
    }

    @Test
    public void collagePicksThreeAndDoneReturnsThemInOrder() throws Exception {
        String a = addImage("a.jpg");
        String b = addImage("b.png");
        String c = addImage("c.jpeg");
        addImage("d.jpg");
        PickImageExtendsActivity act = openAlbum(menuIntent(0, 9));

        tap(act, b);
        tap(act, c);
        // The taps go b, c, a, and the result must keep that tap order, not the grid order.
        tap(act, a);
        assertEquals(View.VISIBLE, act.doneButton.getVisibility());
        act.doneButton.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals(Arrays.asList(b, c, a), shadowOf(act).getResultIntent().getStringArrayListExtra("KEY_DATA_RESULT"));
    }

    @Test
    public void pickPastMaximumIsRefused() throws Exception {
        String a = addImage("a.jpg");
        String b = addImage("b.jpg");
        String c = addImage("c.jpg");
        PickImageExtendsActivity act = openAlbum(menuIntent(0, 2));

        tap(act, a);
        tap(act, b);
        // The third tap goes past the maximum of 2. It is refused with a toast, and the picker
        // stays open.
        tap(act, c);

        assertEquals(2, act.selectedImages.size());
        assertEquals("You can pick at most 2 photos", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
    }

    @Test
    public void backFromImagesShowsAlbumsThenCancels() throws Exception {
        addImage("a.jpg");
        PickImageExtendsActivity act = openAlbum(menuIntent(0, 9));

        // The first back leaves the images for the album list; the second cancels the picker.
        act.findViewById(R.id.btnBackPicker).performClick();
        assertEquals(View.GONE, act.imageListLayout.getVisibility());
        assertFalse(act.isFinishing());

        act.findViewById(R.id.btnBackPicker).performClick();
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(act).getResultCode());
    }

    @Test
    public void deleteInSelectedStripDropsThatPhoto() throws Exception {
        String a = addImage("a.jpg");
        String b = addImage("b.jpg");
        PickImageExtendsActivity act = openAlbum(menuIntent(0, 9));
        tap(act, a);
        tap(act, b);
        RecyclerView strip = act.findViewById(R.id.recyclerSelected);
        // The strip updates through RecyclerView layout, so the test waits for both cells.
        waitFor(() -> strip.getChildCount() == 2);

        // The delete on position 0 removes a, which leaves b at position 0 for the second delete.
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDelete_sort).performClick();
        waitFor(() -> strip.getChildCount() == 1);
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDelete_sort).performClick();

        assertTrue(act.selectedImages.isEmpty());
        assertEquals(View.GONE, act.doneButton.getVisibility());
        assertEquals(View.VISIBLE, act.pickHintView.getVisibility());
        tap(act, b);
        act.doneButton.performClick();
        // After everything is removed, picking b again and pressing Done returns only b.
        assertEquals(Arrays.asList(b), shadowOf(act).getResultIntent().getStringArrayListExtra("KEY_DATA_RESULT"));
    }

    @Test
    public void deniedStoragePermissionLeadsToSettingsAndLoadsOnReturn() throws Exception {
        addImage("a.jpg");
        // The permission is denied before creation, so setup asks for it with REQUEST_STORAGE and
        // loads no albums.
        shadowOf(application).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<PickImageExtendsActivity> controller =
                Robolectric.buildActivity(PickImageExtendsActivity.class, menuIntent(1, 9)).setup();
        PickImageExtendsActivity act = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(act).getLastRequestedPermission();
        assertEquals(PickImageExtendsActivity.REQUEST_STORAGE, request.requestCode);
        assertNull(act.listView.getAdapter());

        // Drops earlier starts so that the next one read comes from the dialog.
        shadowOf(act).clearNextStartedActivities();
        // The denial is delivered by hand. Its dialog's positive button opens this app's details
        // settings.
        act.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(act).getNextStartedActivity().getAction());

        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // After a return from settings with the permission granted, resuming loads the single
        // album.
        controller.pause().resume();
        waitFor(() -> act.listView.getAdapter() != null && act.listView.getAdapter().getCount() == 1);
    }

    @Test
    public void sortByNameReordersTheImages() throws Exception {
        String b = addImage("b.jpg");
        // The rows come back in insertion order b, A, c, so A in the first cell shows that the
        // sort has run.
        String a = addImage("A.jpg");
        String c = addImage("c.jpg");
        PickImageExtendsActivity act = openAlbum(menuIntent(0, 9));

        act.findViewById(R.id.btnSortPicker).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the sort dialog is sort by name.
        dialog.getListView().performItemClick(null, 0, 0);
        waitFor(() -> act.gridView.getAdapter().getCount() == 3
                && ((ImageItem) act.gridView.getAdapter().getItem(0)).path.equals(a));

        List<String> order = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            order.add(((ImageItem) act.gridView.getAdapter().getItem(i)).path);
        }
        assertEquals(Arrays.asList(a, b, c), order);
    }

    /** The picker over two albums, its album list shown. */
    private PickImageExtendsActivity openTwoAlbums() throws Exception {
        addImage("a.jpg");
        // Pointing album at a second folder puts z.jpg in its own album, so the list shows two
        // rows.
        album = new File(application.getExternalFilesDir(null), "Other");
        album.mkdirs();
        addImage("z.jpg");
        PickImageExtendsActivity act = Robolectric.buildActivity(PickImageExtendsActivity.class, menuIntent(0, 9)).setup().get();
        waitFor(() -> act.listView.getChildCount() == 2);
        return act;
    }

    @Test
    public void adRowWithoutNetworkDropsItsSpinner() throws Exception {
        // With no network, the ad row hides both its loading spinner and its native ad layout.
        shadowOf(application.getSystemService(ConnectivityManager.class)).clearAllNetworks();
        PickImageExtendsActivity act = openTwoAlbums();

        View adRow = act.listView.getChildAt(PickImageExtendsActivity.AD_POSITION);
        assertEquals(View.GONE, adRow.findViewById(R.id.relative_ads_loading).getVisibility());
        assertEquals(View.GONE, adRow.findViewById(R.id.layoutNativeAds).getVisibility());
    }

    @Test
    public void anAdThatLoadsAfterItsRowWasReusedForAnotherAlbumStaysOutOfThatRow() throws Exception {
        PickImageExtendsActivity act = openTwoAlbums();
        TestApp.nameNetworks();
        AdCommonConfigs.getInstance().initAds(act); // the ad keys, as the app's other screens set them
        // The adapter is built directly so the test can choose which row view is reused for which
        // position.
        AlbumAdapter adapter = new AlbumAdapter(act, LayoutRes.piclist_item_album, act.albumList, PickImageExtendsActivity.AD_POSITION, false);

        View row = adapter.getView(PickImageExtendsActivity.AD_POSITION, null, act.listView); // asks for the ad
        adapter.getView(0, row, act.listView); // scrolled: the row now shows the other album
        waitFor(() -> adapter.adView.getChildCount() > 0); // the ad arrives

        // The reused row now shows album 0, and its native ad layout stays hidden after the ad
        // arrives.
        assertEquals(View.GONE, row.findViewById(R.id.layoutNativeAds).getVisibility());
        // A fresh view for the ad position becomes the ad's parent, so the ad goes to the row that
        // shows that position.
        View adRow = adapter.getView(PickImageExtendsActivity.AD_POSITION, null, act.listView);
        assertEquals(adRow.findViewById(R.id.layoutNativeAds), adapter.adView.getParent());
    }
}
