/*
 * Tests the photo viewer on three saved photos, reached through openViewerAt by a tap on the
 * album's grid. Paging, edit, share and wallpaper are checked by the pages shown and the intents
 * started. Delete makes a full consent round trip: MediaStoreStandIn answers the viewer's query by
 * path with an id and returns a PendingIntent for consent, then allow deletes the file by that id,
 * and only after that does the test hand RESULT_OK back to the viewer. setUp empties the pictures
 * folder and saves the photos one second apart, so the album holds exactly these three, in a known
 * order.
 */
package com.dallavan.photoeditor.catface.ui.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.TestApp;

import app.ads.AdConstants;
import app.photo.options.PhotoMode;
import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The photo viewer, opened by a tap on the album's grid. The manifest targets API 30, so under sdk=35 the delete goes
 * through MediaStore.createDeleteRequest: the test stands in for the system's media store (MediaStoreStandIn: the
 * saved files, indexed by path, and the consent request) and, as the consenting user, lets it delete the file.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoDetailJobsTest {

    /** The system's media store as the delete path uses it: a query by path, and the delete-consent request. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * The paths seen by query, in the order first seen; a path's id is its index plus one, so
         * ids start at 1 and stay the same across queries.
         */
        final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Two columns, path and id; an empty cursor tells the caller the file is not in the
            // store.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns._ID});
            // Only args[0] is read, so the caller's selection must bind the path as its first
            // argument; a file that does not exist yields no row.
            if (new File(args[0]).exists()) {
                // The contains check keeps ids stable: querying the same path twice returns the
                // same id both times.
                if (!paths.contains(args[0])) paths.add(args[0]);
                // The first new path gets index 0 and so id 1, the next new path id 2.
                cursor.addRow(new Object[]{args[0], (long) paths.indexOf(args[0]) + 1});
            }
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Whatever method is called, the first clip item's uri becomes the consent intent's
            // data, so allow can later recover the id from it.
            ClipData clip = extras.getParcelable(MediaStore.EXTRA_CLIP_DATA);
            Intent consent = new Intent("test.CONFIRM_DELETE").setData(clip.getItemAt(0).getUri());
            Bundle result = new Bundle();
            // The PendingIntent returned under "result" is what the viewer launches; deleteInView
            // finds the started consent intent on the application's shadow.
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, consent, PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        /** The user's "Allow" in the system dialog: the media store deletes the file. */
        void allow(Uri uri) {
            // Reverses query's numbering, so id 1 maps to index 0; an id that query never issued
            // throws IndexOutOfBoundsException.
            new File(paths.get((int) ContentUris.parseId(uri) - 1)).delete();
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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

    private MediaStoreStandIn mediaStore;
    private File first, second, third;

    @Before
    public void setUp() throws Exception {
        TestApp.start();
        // Registered under MediaStore.AUTHORITY, so the viewer's media store calls reach this
        // provider.
        mediaStore = Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        File folder = new File(AdConstants.picturesPath);
        folder.mkdirs();
        // Files left over from other tests would change the album's count and order.
        for (File f : folder.listFiles()) f.delete();
        // Timestamps two seconds and one second old, and now, give the newest-first order first,
        // second, third, which openViewerAt's positions rely on.
        long now = System.currentTimeMillis();
        third = GalleryJobsTest.savedPhoto("third.jpg", now - 2000);
        second = GalleryJobsTest.savedPhoto("second.jpg", now - 1000);
        first = GalleryJobsTest.savedPhoto("first.jpg", now);
    }

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    /** The album's grid (newest first: first, second, third) and a tap on the item at pos. */
    static PhotoDetailActivity openViewerAt(int pos) throws Exception {
        PhotoGalleryActivity album = GalleryJobsTest.openAlbumLoaded().get();
        // performItemClick takes the item's view, built here from the adapter, plus a position and
        // an id, both pos.
        album.gridPhoto.performItemClick(album.gridPhoto.getAdapter().getView(pos, null, album.gridPhoto), pos, pos);
        PhotoDetailActivity viewer = (PhotoDetailActivity) TestApp.next(album);
        ShadowLooper.idleMainLooper();
        // What the screens before asked for (the menu's storage request) is no longer of interest.
        shadowOf(viewer).clearNextStartedActivities();
        return viewer;
    }

    @Test
    public void viewerSwipesThroughThePhotosStartingAtTheOneTapped() throws Exception {
        PhotoDetailActivity viewer = openViewerAt(1);

        assertEquals(3, viewer.mPager.getAdapter().getCount());
        assertEquals(1, viewer.mPager.getCurrentItem());
        assertEquals(second, viewer.getCurrentFile());
        // setCurrentItem followed by an idle lets the pager settle before getCurrentFile reads it.
        viewer.mPager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals(third, viewer.getCurrentFile());
        viewer.mPager.setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        assertEquals(first, viewer.getCurrentFile());
    }

    @Test
    public void afterTheSystemRebuildsTheViewerItsPagesShowTheirPhotos() throws Exception {
        PhotoGalleryActivity album = GalleryJobsTest.openAlbumLoaded().get();
        album.gridPhoto.performItemClick(album.gridPhoto.getAdapter().getView(1, null, album.gridPhoto), 1, 1);
        // Builds the viewer from the very intent the album started, instead of through
        // TestApp.next, so that the controller can recreate it.
        ActivityController<PhotoDetailActivity> controller = Robolectric.buildActivity(PhotoDetailActivity.class, shadowOf(album).getNextStartedActivity()).setup();
        // recreate destroys the viewer and rebuilds it from its saved state, and the page
        // fragments are restored with it.
        PhotoDetailActivity viewer = controller.recreate().get();
        ShadowLooper.idleMainLooper();

        assertEquals(1, viewer.mPager.getCurrentItem());
        int pages = 0;
        // Each restored PhotoPageFragment must hold one of the three photos again; a null or
        // unknown file fails the contains check.
        for (Fragment page : viewer.getSupportFragmentManager().getFragments()) {
            if (page instanceof PhotoDetailActivity.PhotoPageFragment) {
                assertTrue(Arrays.asList(first, second, third).contains(((PhotoDetailActivity.PhotoPageFragment) page).photoFile));
                pages++;
            }
        }
        assertTrue(pages > 0);
    }

    @Test
    public void editOpensTheEditorInEditorModeWithThePhotoInView() throws Exception {
        PhotoDetailActivity viewer = openViewerAt(2);

        TestApp.tap(viewer.mImageEdit);

        Intent edit = shadowOf(viewer).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(third.getAbsolutePath(), edit.getStringExtra("BUNDLE_KEY_PATH_FILE_EDITOR"));
        assertEquals(PhotoMode.PHOTO_EDITOR, edit.getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"));
    }

    @Test
    public void shareSendsThePhotoWithTheAppsText() throws Exception {
        PhotoDetailActivity viewer = openViewerAt(0);
        // Registers an activity that takes ACTION_SEND for images before the share is tapped.
        installImageSharer();

        viewer.mImageShare.performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next click once its posted reset has run

        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Position 0 is the newest photo, first.
        assertEquals(Uri.fromFile(first), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/jpeg", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(viewer.getString(R.string.app_name)));
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=" + viewer.getPackageName()));
    }

    @Test
    public void setWallpaperOffersTheAttachDataChooser() throws Exception {
        PhotoDetailActivity viewer = openViewerAt(1);

        viewer.mImageSetWallpaper.performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next click once its posted reset has run

        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(viewer.getString(R.string.text_set_wallpaper), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals(Uri.fromFile(second), attach.getData());
        assertEquals("image/*", attach.getType());
    }

    @Test
    public void deleteAsksDeletesRemovesThePageClosesWhenNoneIsLeftAndMarksTheAlbumChanged() throws Exception {
        // The static flag is cleared so that only this test's delete can set it.
        PhotoGalleryActivity.fileChanged = false;
        PhotoDetailActivity viewer = openViewerAt(1);

        // Deleting the middle photo leaves two pages, with first in view.
        deleteInView(viewer);
        assertFalse(second.exists());
        assertEquals(2, viewer.mPager.getAdapter().getCount());
        assertEquals(first, viewer.getCurrentFile());
        assertTrue(PhotoGalleryActivity.fileChanged);
        assertFalse(viewer.isFinishing());

        // Two more deletes empty the pager, and the viewer then finishes.
        deleteInView(viewer);
        deleteInView(viewer);
        assertFalse(first.exists() || third.exists());
        assertTrue(viewer.isFinishing());
    }

    /** An app that takes shared images. */
    static void installImageSharer() throws Exception {
        // addActivityIfNotPresent registers the component, and the filter makes it resolve for
        // ACTION_SEND of any image type in the default category.
        ComponentName sharer = new ComponentName("com.example.sharer", "com.example.sharer.Share");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(sharer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(sharer, filter);
    }

    /** The delete button, the system's consent request, and the user's "Allow". */
    private void deleteInView(PhotoDetailActivity viewer) {
        // Read before the click, since the file in view changes once its page is removed.
        File inView = viewer.getCurrentFile();
        viewer.mImageDelete.performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next click once its posted reset has run
        // The consent is launched through an IntentSender; its request code is checked and fed
        // back unchanged below.
        ShadowActivity.IntentSenderRequest ask = shadowOf(viewer).getLastIntentSenderRequest();
        assertEquals(179, ask.requestCode);
        assertTrue("nothing is deleted before the user allows it", inView.exists());
        // The PendingIntent from MediaStoreStandIn.call starts on the application rather than the
        // viewer, so it is read there.
        Intent consent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("test.CONFIRM_DELETE", consent.getAction());
        // The file is deleted here, before the result arrives, so the viewer sees it already gone
        // when RESULT_OK comes in.
        mediaStore.allow(consent.getData());
        // RESULT_OK under the same request code makes the viewer drop the page; the idle lets it
        // update.
        shadowOf(viewer).callOnActivityResult(ask.requestCode, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
    }
}
