/*
 * Tests the screen shown after a save, mostly opened by openSaved with the single path extra the
 * editor's save supplies. One test runs the real chain of menu, picker answer, editor and save,
 * polling the looper with short sleeps until the saved screen's intent and its thumbnail show up,
 * since that work does not finish within one idle. The others tap the screen's buttons and check
 * the intents started, the toast for an app that is not installed, the three answers of the back
 * dialog and the rate dialog's chance. openSaved and openEditorOn are static so that other tests
 * can reuse them.
 */
package com.dallavan.photoeditor.catface.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.TestApp;

import app.ads.AdConstants;
import app.ads.AdSizeUtils;
import app.photo.options.PhotoMode;
import app.sticker.model.StickerTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The saved screen, as the editor's save opens it (PhotoEditorOpenSavedRunnable: the saved path as the only extra). */
@RunWith(RobolectricTestRunner.class)
public class SavedPhotoJobsTest {

    /**
     * A fresh saved photo for each test, timestamped now.
     */
    private File photo;

    @Before
    public void setUp() throws Exception {
        TestApp.start();
        new File(AdConstants.picturesPath).mkdirs();
        photo = GalleryJobsTest.savedPhoto("Picture.jpg", System.currentTimeMillis());
        // Rated already, so no rate dialog covers the screen (the chance of it has its own test).
        AdSizeUtils.putBoolean("SHARED_SAVE_RATE", true);
    }

    @After
    public void tearDown() throws InterruptedException {
        TestApp.stop();
    }

    /** The intent PhotoEditorOpenSavedRunnable.openSavedPhoto builds after the editor's save. */
    static SavedPhotoActivity openSaved(File photo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SavedPhotoActivity.class)
                .putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", photo.getAbsolutePath());
        // setup plus an idle lets the screen's posted work run before a test taps anything.
        SavedPhotoActivity saved = Robolectric.buildActivity(SavedPhotoActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return saved;
    }

    @Test
    public void theEditorsSaveOpensTheSavedScreenWithTheThumbnailAndThePath() throws Exception {
        // Starts from the menu, so the save runs through the same steps a user's would.
        PhotoEditorActivity editor = openEditorOn(GalleryJobsTest.savedPhoto("picked.jpg", 0).getAbsolutePath());

        TestApp.tap(editor.findViewById(R.id.btn_top_save));
        Intent open = null;
        // Up to 2000 rounds of an idle and 10 ms, about 20 s, give the save time to finish; the
        // loop stops as soon as the saved screen's intent is found.
        for (int i = 0; i < 2000 && open == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            // Past what the screens before started (the menu's storage request, the picker).
            for (Intent next; (next = shadowOf(editor).getNextStartedActivity()) != null; ) {
                // Every queued intent is drained each round, and the last one aimed at the saved
                // screen is kept.
                if (new ComponentName(editor, SavedPhotoActivity.class).equals(next.getComponent())) open = next;
            }
        }
        assertNotNull("the save opened no saved screen", open);
        String path = open.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH");
        assertTrue(new File(path).exists());
        // Built from the editor's own intent, so the extras are exactly what the save sent.
        SavedPhotoActivity saved = Robolectric.buildActivity(SavedPhotoActivity.class, open).setup().get();

        assertEquals(path, saved.textPhotoPath.getText().toString());
        // The photo, cropped to 300x300 with rounded corners, replaces the placeholder.
        for (int i = 0; i < 2000 && !thumbnailShown(saved); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(thumbnailShown(saved));
    }

    /** The menu's photo editor button, the picker's answer, and the editor the menu opens on the picked photo. */
    static PhotoEditorActivity openEditorOn(String path) throws InterruptedException {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestApp.tap(menu.findViewById(R.id.btnPhotoEditor));
        ShadowActivity.IntentForResult pick = shadowOf(menu).getNextStartedActivityForResult();
        while (pick.intent.getComponent() == null) pick = shadowOf(menu).getNextStartedActivityForResult();
        shadowOf(menu).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("KEY_PATH_IMAGE_RESULT", path));
        PhotoEditorActivity editor = (PhotoEditorActivity) TestApp.next(menu);
        // Waits, for at most about 20 s, until the editor holds its bitmap and its top tools,
        // which one idle does not finish.
        for (int i = 0; i < 2000 && (editor.photoBitmap == null || editor.toolsTop == null); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        return editor;
    }

    private static boolean thumbnailShown(SavedPhotoActivity saved) {
        // Only a BitmapDrawable 300 pixels wide counts as the processed thumbnail; the placeholder
        // fails one check or the other.
        return saved.imagePhotoSaved.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) saved.imagePhotoSaved.getDrawable()).getBitmap().getWidth() == 300;
    }

    @Test
    public void tappingThePhotoOpensAViewer() {
        SavedPhotoActivity saved = openSaved(photo);

        TestApp.tap(saved.imagePhotoSaved);

        Intent view = shadowOf(saved).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(photo), view.getData());
        assertEquals("image/*", view.getType());
    }

    @Test
    public void eachShareButtonSendsThePhotoToItsApp() throws Exception {
        SavedPhotoActivity saved = openSaved(photo);
        // LinkedHashMap keeps the taps in insertion order, so each chooser that is read belongs to
        // the button just tapped.
        Map<View, String> apps = new LinkedHashMap<>();
        apps.put(saved.btnShareFacebook, "com.facebook.katana");
        apps.put(saved.btnShareMessageFacebook, "com.facebook.orca");
        apps.put(saved.btnShareGooglePlus, "com.snapchat.android");
        apps.put(saved.btnShareInstagram, "com.instagram.android");
        apps.put(saved.btnShareMessageDefault, "com.skype.raider");
        apps.put(saved.btnShareTwitter, "com.twitter.android");

        for (Map.Entry<View, String> app : apps.entrySet()) {
            TestApp.tap(app.getKey());
            Intent chooser = shadowOf(saved).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            // The chooser is what gets started; the inner send intent is pinned to the package of
            // the app the button names.
            assertEquals(app.getValue(), send.getPackage());
            assertEquals(Uri.fromFile(photo), send.getParcelableExtra(Intent.EXTRA_STREAM));
            assertNotNull(send.getStringExtra(Intent.EXTRA_TEXT));
        }

        // "More" offers every app that takes the image (one is installed), with the app's text and store link.
        PhotoDetailJobsTest.installImageSharer();
        TestApp.tap(saved.btnShareMessageMore);
        Intent send = shadowOf(saved).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(photo), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + saved.getPackageName()));
    }

    @Test
    public void aShareButtonWhoseAppIsMissingSaysSo() {
        SavedPhotoActivity saved = openSaved(photo);
        // Only installed activities can be started, and Instagram is not installed. (The share goes through
        // Intent.createChooser; here no chooser is installed either, so the start fails and the app's own message
        // follows. On a device the system's chooser would open and itself say that no app can take it.)
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        TestApp.tap(saved.btnShareInstagram);

        // No start is recorded when the start fails, and the toast names the missing app.
        assertNull(shadowOf(saved).getNextStartedActivity());
        assertEquals(saved.getString(R.string.text_app_not_found, "Instagram"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setWallpaperOffersTheAttachDataChooser() {
        SavedPhotoActivity saved = openSaved(photo);

        saved.btnSetLiveWallpaper.performClick();

        Intent chooser = shadowOf(saved).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals(Uri.fromFile(photo), attach.getData());
    }

    @Test
    public void tryTheTattooOpensTheEditorWithTheTattooTabFirst() {
        SavedPhotoActivity saved = openSaved(photo);

        saved.btnTryItOutTattooDesign.performClick();

        Intent edit = shadowOf(saved).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), edit.getStringExtra("BUNDLE_KEY_PATH_FILE_EDITOR"));
        assertEquals(PhotoMode.PHOTO_EDITOR, edit.getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"));
        // The default is false, so only a true extra passes.
        assertTrue(edit.getBooleanExtra("IS_SORT_TAB", false));
        assertEquals(StickerTab.TATTOO, edit.getSerializableExtra("BUNDLE_KEY_FIRST_TAB_NAME"));
    }

    @Test
    public void homeGoesToTheMenu() {
        SavedPhotoActivity saved = openSaved(photo);

        TestApp.tap(saved.btnHome);

        assertMenuStarted(saved);
    }

    @Test
    public void backAsksYesBackToTheEditorHomeTheMenuNoStays() {
        SavedPhotoActivity saved = openSaved(photo);

        AlertDialog ask = pressBack(saved);
        assertEquals(saved.getString(R.string.message_confirm_back_to_editor), shadowOf(ask).getMessage().toString());
        // Negative keeps the screen open and starts nothing.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(saved.isFinishing());
        assertNull(shadowOf(saved).getNextStartedActivity());

        // Neutral goes to the menu, the same way home does.
        pressBack(saved).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertMenuStarted(saved);

        // A new screen is opened because neutral finished the first one.
        SavedPhotoActivity again = openSaved(photo);
        // Positive only finishes, returning to whatever lies beneath, and starts nothing.
        pressBack(again).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void theRateDialogHasItsChanceOnlyWhileNotRated() {
        // Rated: never, over many saves (each would otherwise have one chance in three).
        for (int i = 0; i < 12; i++) {
            // SHARED_SAVE_RATE is true from setUp, so no screen may carry a dialog.
            assertNull(openSaved(photo).rateDialog);
        }
        // Not yet rated: it comes up on some save (one in three; 60 saves miss it with odds below 1e-10).
        AdSizeUtils.putBoolean("SHARED_SAVE_RATE", false);
        SavedPhotoActivity saved = null;
        // Opens screens until one has the dialog, at most 60; with one chance in three each, all
        // 60 miss with odds of (2/3)^60, about 2.7e-11.
        for (int i = 0; i < 60 && (saved == null || saved.rateDialog == null); i++) {
            saved = openSaved(photo);
        }
        // saved is never null here, because the loop runs at least once.
        assertNotNull(saved.rateDialog);
        assertTrue(saved.rateDialog.isAdded());
        // The dialog is added under the same tag that the menu's rate dialog uses.
        assertEquals(saved.rateDialog, saved.getSupportFragmentManager().findFragmentByTag("rateUsDialogFragment"));
    }

    private static AlertDialog pressBack(SavedPhotoActivity saved) {
        saved.onBackPressed();
        ShadowLooper.idleMainLooper();
        // getLatestDialog returns the last AlertDialog shown, so the isShowing check ensures it is
        // the one this back press raised and still open.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void assertMenuStarted(SavedPhotoActivity saved) {
        Intent menu = shadowOf(saved).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        // Exactly these two flags: the menu starts in a new task that replaces the old one, so
        // back from the menu cannot return to this screen.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, menu.getFlags());
        assertTrue(saved.isFinishing());
    }
}
