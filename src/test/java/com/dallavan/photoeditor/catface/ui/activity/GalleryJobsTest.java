/*
 * Robolectric tests of the album screen reached through the menu's album button. setUp empties the
 * app's pictures folder, so each test sees only the files it writes through savedPhoto, whose
 * modification times set the expected order. openAlbumLoaded grants storage and waits until the
 * album shows either its grid or its empty view. The tests cover ordering and filtering, the empty
 * state, the reload driven by the static fileChanged flag on resume, and the two permission-denied
 * dialogs. waitFor here is TestApp's.
 */
package com.dallavan.photoeditor.catface.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.View;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.TestApp;

import app.ads.AdConstants;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static com.dallavan.photoeditor.catface.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My album: the menu's album button, the saved photos' grid, the empty view and the storage-permission dialogs. */
@RunWith(RobolectricTestRunner.class)
public class GalleryJobsTest {

    @Before
    public void setUp() throws Exception {
        TestApp.start();
        File folder = new File(AdConstants.picturesPath);
        folder.mkdirs();
        // Files left by earlier tests are removed, so counts and order depend only on what the
        // current test saves.
        for (File f : folder.listFiles()) f.delete();
    }

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    /** A small JPEG saved in the app's pictures folder, last modified at the given time. */
    static File savedPhoto(String name, long modified) throws Exception {
        File file = new File(AdConstants.picturesPath, name);
        // An 8x8 bitmap is enough, since only the file's name, type and date matter to the album.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The modification time set here is what decides the album's order.
        file.setLastModified(modified);
        return file;
    }

    /** The menu's album button and the album it starts. */
    static ActivityController<PhotoGalleryActivity> openAlbum() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The menu takes no tap in its first second (MenuNative.isAbleToClick).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestApp.tap(menu.findViewById(R.id.btnAlbum));
        // The first queued start can be the menu's permission request rather than the album.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // The menu's own storage request (code 10001) comes first.
        while (intent.getComponent() == null) intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(PhotoGalleryActivity.class.getName(), intent.getComponent().getClassName());
        // The album is built from the menu's own intent, so it gets exactly the extras the menu
        // sent.
        return Robolectric.buildActivity(PhotoGalleryActivity.class, intent).setup();
    }

    /** The album, with storage granted, once its grid or its empty view is up. */
    static ActivityController<PhotoGalleryActivity> openAlbumLoaded() throws InterruptedException {
        // Storage is granted before the album opens, so it loads instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<PhotoGalleryActivity> controller = openAlbum();
        PhotoGalleryActivity album = controller.get();
        waitFor(() -> album.gridPhoto.getAdapter() != null || album.rootEmptyPhoto.getVisibility() == View.VISIBLE);
        return controller;
    }

    @Test
    public void albumShowsTheSavedPhotosNewestFirstInAGrid() throws Exception {
        long now = System.currentTimeMillis();
        File older = savedPhoto("c_old.jpg", now - 20000);
        File newest = savedPhoto("a_new.jpg", now);
        File middle = savedPhoto("b_mid.png", now - 10000);
        // A text file sits beside two JPEGs and a PNG; the expected count of 3 shows it is left
        // out of the grid.
        new File(AdConstants.picturesPath, "notes.txt").createNewFile();

        PhotoGalleryActivity album = openAlbumLoaded().get();

        assertEquals(album.getString(R.string.text_title_gallery), album.textTitle.getText().toString());
        assertEquals(View.VISIBLE, album.gridPhoto.getVisibility());
        assertEquals(4, album.gridPhoto.getNumColumns());
        assertEquals(3, album.gridPhoto.getAdapter().getCount());
        // Items are the File objects themselves, ordered by modification time from now down to
        // now-20000.
        assertEquals(newest, album.gridPhoto.getAdapter().getItem(0));
        assertEquals(middle, album.gridPhoto.getAdapter().getItem(1));
        assertEquals(older, album.gridPhoto.getAdapter().getItem(2));
    }

    @Test
    public void albumWithoutPhotosShowsTheEmptyView() throws Exception {
        PhotoGalleryActivity album = openAlbumLoaded().get();

        assertEquals(View.VISIBLE, album.rootEmptyPhoto.getVisibility());
        // The grid is made INVISIBLE rather than GONE, and no adapter is set on it when the album
        // is empty.
        assertEquals(View.INVISIBLE, album.gridPhoto.getVisibility());
        assertNull(album.gridPhoto.getAdapter());
    }

    @Test
    public void albumReloadsTheGridAfterAPhotoWasDeletedElsewhere() throws Exception {
        long now = System.currentTimeMillis();
        File first = savedPhoto("one.jpg", now - 1000);
        File second = savedPhoto("two.jpg", now);
        ActivityController<PhotoGalleryActivity> controller = openAlbumLoaded();
        PhotoGalleryActivity album = controller.get();
        assertEquals(2, album.gridPhoto.getAdapter().getCount());

        // Another screen (the photo viewer) deletes a photo and marks the album changed while the album waits behind it.
        controller.pause();
        second.delete();
        PhotoGalleryActivity.fileChanged = true;
        controller.resume();

        waitFor(() -> album.gridPhoto.getAdapter().getCount() == 1);
        assertEquals(first, album.gridPhoto.getAdapter().getItem(0));
        // The flag is reset once the album has reloaded, so the next resume does not reload again.
        assertFalse(PhotoGalleryActivity.fileChanged);
    }

    @Test
    public void refusedStoragePermissionOffersRetryOrTheSettings() throws Exception {
        PhotoGalleryActivity album = openAlbum().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(album).getLastRequestedPermission();
        // The album makes its own storage request with code 1111, apart from the menu's.
        assertEquals(1111, asked.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);

        // Refused once: the dialog offers to ask again.
        shadowOf(album.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        album.onRequestPermissionsResult(1111, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog retry = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(album.getString(R.string.message_permission_denied), shadowOf(retry).getMessage().toString());
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest again = shadowOf(album).getLastRequestedPermission();
        // A new request object shows the positive button really asked a second time.
        assertNotSame(asked, again);
        assertEquals(1111, again.requestCode);

        // Refused with "don't ask again": the dialog offers the app's settings page.
        shadowOf(album.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        album.onRequestPermissionsResult(1111, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog settings = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(album.getString(R.string.message_permission_denied_remember), shadowOf(settings).getMessage().toString());
        // Earlier queued starts are cleared, so the next started activity is the one from the
        // settings button.
        shadowOf(album).clearNextStartedActivities();
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent page = shadowOf(album).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.getAction());
        // The settings page is opened for this app through a package: data URI.
        assertEquals("package:" + album.getPackageName(), page.getDataString());
    }
}
