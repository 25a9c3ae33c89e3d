/*
 * Robolectric tests that reach the menu screen as a user does and then drive it through its
 * buttons: the intro's Skip, the splash's wait, then the menu. Each test opens the menu with
 * openMenu, or builds it directly, and taps views through tap, which first idles the main looper
 * for a second. Results are read back from the menu's shadow, so the assertions check the intents
 * a button started, with their extras and request codes, and the dialogs it left in the fragment
 * manager. start and stop reset the ad singletons and the load-failure switches, because that
 * state outlives a single test.
 */
package com.dallavan.photoeditor.catface.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.TestApp;
import com.dallavan.photoeditor.catface.ui.intro.IntroActivity;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.piclistphotofromgallery.activity.PickImageExtendsActivity;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.ads.AdSizeUtils;
import app.ads2.AdmobFullAdUtils;
import app.ads3.AdManager;
import app.photo.options.PhotoMode;
import app.rate.dialog.DiscardDialogFragment;
import app.rate.dialog.RateDialogFragment;
import app.sticker.model.StickerTab;
import app.util2.AppHelper;
import dg.admob.AppOpenAdsUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The menu's buttons, each tapped on the menu the splash opens. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
    /**
     * The menu under test, set by openMenu or by a test that builds it directly; every helper
     * reads it.
     */
    private MenuActivity menu;

    @Before
    public void start() throws Exception {
        TestApp.start();
        // Singletons outlive a test: start each from what a fresh process holds.
        AdManager.getInstance().lastInterstitialTime = 0;
        // Clearing the ready flags, the cached ad and the loading flag keeps ads loaded by one
        // test from deciding whether the next test shows an interstitial.
        AdManager.getInstance().adMobInterstitialReady = AdManager.getInstance().facebookInterstitialReady = false;
        AdmobFullAdUtils.getInstance().interstitialAd = null;
        AdmobFullAdUtils.getInstance().adLoading = false;
        // The app-open ad and its callback are cleared for the same reason.
        AppOpenAdsUtils.getInstance().appOpenAd = null;
        AppOpenAdsUtils.getInstance().adCallbackBase = null;
    }

    @After
    public void stop() {
        // The failure switches are set through static calls, so they are turned back off here or
        // later tests would see failing loads.
        MobileAds.setLoadsFail(false);
        AudienceNetworkAds.setLoadsFail(false);
        ContentServer.stop();
    }

    /** From the launcher: the intro's Skip, the splash, then the menu it opens. */
    private void openMenu() {
        // setup() takes the intro through create, start and resume, so its Skip view is laid out
        // and takes a tap.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        TestApp.tap(intro.tvSkip);
        Activity splash = TestApp.next(intro);
        // The main looper's clock moves on four seconds so the splash's delayed step runs before
        // its next activity is read.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // The cast fails the test if the splash opened anything other than the menu.
        menu = (MenuActivity) TestApp.next(splash);
    }

    /** A tap on the menu's view; the menu takes one tap a second. */
    private void tap(int id) {
        // A full second of idle before every tap keeps two taps in a row from landing inside the
        // menu's one-second window, where the second tap would be dropped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestApp.tap(menu.findViewById(id));
    }

    /** The next activity started whose class is the given one (an ad may start before it). */
    private Intent started(Class<?> cls) {
        // Drains the queue of started activities and discards those of other classes, such as an
        // interstitial, so a later call sees only what started after the match.
        for (Intent i = shadowOf(menu).getNextStartedActivity(); i != null; i = shadowOf(menu).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        // Reaching the end of the queue without a match fails the test instead of returning null.
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    /** Taps the button, checks the picker it opens, and answers it as the picker does. */
    private Intent pickThenEditor(int button, int action, Intent pickerResult) {
        tap(button);
        // The picker is started for a result, so it is read from the for-result queue, not from
        // getNextStartedActivity.
        ShadowActivity.IntentForResult picker = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(PickImageExtendsActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(110, picker.requestCode);
        // The tests expect KEY_ACTION 1 from the single-photo buttons and 0 from the collage
        // button.
        assertEquals(action, picker.intent.getIntExtra("KEY_ACTION", -1));
        // receiveResult delivers RESULT_OK and the picker's extras to the menu against this same
        // started intent, as if the user had picked.
        shadowOf(menu).receiveResult(picker.intent, Activity.RESULT_OK, pickerResult);
        // The idle lets whatever the menu posts after the result run before the editor intent is
        // looked for.
        ShadowLooper.idleMainLooper();
        return started(PhotoEditorActivity.class);
    }

    @Test
    public void editorButtonsPickOnePhotoThenOpenTheEditorWithTheirStickerTab() {
        openMenu();
        // Each row holds a button id, the expected IS_SORT_TAB and the expected first sticker tab;
        // the two plain editor buttons expect no sort and the NONE tab.
        Object[][] buttons = {
                {R.id.btnPhotoEditor, false, StickerTab.NONE}, {R.id.btnAdd, false, StickerTab.NONE},
                {R.id.btnTattoo, true, StickerTab.TATTOO}, {R.id.btnFavoritesTattoo, true, StickerTab.TATTOO},
                {R.id.btnFavoritesGhosty, true, StickerTab.GHOSTY}, {R.id.btnFavoritesCrown, true, StickerTab.CROWN},
                {R.id.btnFavoritesAnime, true, StickerTab.ANIME}, {R.id.btnFavoritesSixPack, true, StickerTab.SIX_PACK}};
        for (Object[] b : buttons) {
            // Putting the tab into the path gives every button its own pick, so a stale path left
            // from the previous row fails the path check.
            String photo = "/sdcard/DCIM/cat-" + b[2] + ".jpg";
            Intent editor = pickThenEditor((Integer) b[0], 1, new Intent().putExtra("KEY_PATH_IMAGE_RESULT", photo));
            assertEquals(PhotoMode.PHOTO_EDITOR, editor.getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"));
            assertEquals(photo, editor.getStringExtra("BUNDLE_KEY_PATH_FILE_EDITOR"));
            // The default is the opposite of the expected value, so a missing extra fails; for
            // btnTattoo the default is false and only a true extra passes.
            assertEquals(b[1], editor.getBooleanExtra("IS_SORT_TAB", !(Boolean) b[1]));
            assertEquals(b[2], editor.getSerializableExtra("BUNDLE_KEY_FIRST_TAB_NAME"));
        }
    }

    @Test
    public void collagePicksSeveralPhotosThenOpensTheEditorInCollageMode() {
        openMenu();
        ArrayList<String> photos = new ArrayList<>(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg", "/sdcard/DCIM/c.jpg"));
        Intent editor = pickThenEditor(R.id.btnPhotoCollage, 0, new Intent().putStringArrayListExtra("KEY_DATA_RESULT", photos));
        assertEquals(PhotoMode.PHOTO_COLLAGE, editor.getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"));
        // The default of 0 makes a missing extra fail; for this pick of three photos the expected
        // grid style is 3.
        assertEquals(3, editor.getIntExtra("BUNDLE_KEY_GRID_STYLE", 0));
        assertEquals(photos, editor.getStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK"));
    }

    @Test
    public void photoFrameOpensTheFramesScreen() {
        openMenu();
        tap(R.id.btnPhotoFrame);
        ShadowActivity.IntentForResult frames = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(PhotoFrameActivity.class.getName(), frames.intent.getComponent().getClassName());
        // The frames screen is also started for a result, and its request code is checked as the
        // menu sends it.
        assertEquals(106, frames.requestCode);
    }

    @Test
    public void myAlbumShowsTheDueInterstitialThenTheGallery() {
        openMenu();
        // Precondition: an ad is due on a fresh menu, so the first album tap has to show the
        // interstitial.
        assertTrue(AppHelper.getInstance().shouldShowAd(menu));
        tap(R.id.btnAlbum);
        // start zeroed lastInterstitialTime, so any nonzero value after the tap means an
        // interstitial was shown.
        long shown = AdManager.getInstance().lastInterstitialTime;
        assertTrue(shown > 0);
        // started skips the interstitial's activity and finds the gallery started behind it.
        started(PhotoGalleryActivity.class);

        // The next interstitial is due only once AdManager.reloadTimer has passed.
        tap(R.id.btnAlbum);
        // An unchanged time means the second tap, within reloadTimer, showed no ad but still
        // opened the gallery.
        assertEquals(shown, AdManager.getInstance().lastInterstitialTime);
        started(PhotoGalleryActivity.class);
        // Moving the last show back by a whole reloadTimer makes the third tap act as if the
        // period had passed, without waiting for it.
        AdManager.getInstance().lastInterstitialTime = shown - AdManager.getInstance().reloadTimer;
        tap(R.id.btnAlbum);
        // The time has risen from shown minus reloadTimer back to at least shown, so the third tap
        // showed an ad again.
        assertTrue(AdManager.getInstance().lastInterstitialTime >= shown);
    }

    @Test
    public void myAlbumWithNoInterstitialLoadedOpensTheGalleryAtOnce() {
        // With both ad networks failing, no interstitial can load, so the album tap must not wait
        // for one.
        MobileAds.setLoadsFail(true);
        AudienceNetworkAds.setLoadsFail(true);
        openMenu();
        tap(R.id.btnAlbum);
        // Zero means no interstitial was recorded as shown.
        assertEquals(0, AdManager.getInstance().lastInterstitialTime);
        started(PhotoGalleryActivity.class);
    }

    @Test
    public void linkButtonsOpenTheirPages() {
        openMenu();
        String policy = "https://studio.example/privacy-policy/";
        String developer = "https://play.google.com/store/apps/developer?id=Example+Studio";
        // Each row pairs a view with the page its ACTION_VIEW intent must open; two views share
        // the policy page, two share the developer page, and the sponsored layout opens a store
        // page by package.
        Object[][] links = {
                {R.id.btnPolicy, policy}, {R.id.btn_text_privacy, policy},
                {R.id.btnGiftAds, developer}, {R.id.btnShop, developer},
                {R.id.layoutPhotoSponsored, "market://details?id=com.example.musicvideomaker"}};
        for (Object[] link : links) {
            tap((Integer) link[0]);
            // getNextStartedActivity consumes the intent it returns, so each row reads only the
            // start caused by its own tap.
            Intent page = shadowOf(menu).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(link[1], page.getDataString());
        }
    }

    private RateDialogFragment rateDialog() {
        // The idle lets a pending fragment transaction, whether an add or a removal, commit before
        // the lookup.
        ShadowLooper.idleMainLooper();
        // The exit dialog is stored under this same tag, hence the instanceof check; a null result
        // means no rate dialog is showing.
        Fragment dialog = menu.getSupportFragmentManager().findFragmentByTag("rateUsDialogFragment");
        return dialog instanceof RateDialogFragment ? (RateDialogFragment) dialog : null;
    }

    @Test
    public void fiveStarsOpenTheStoreAndAfterThatRateGoesStraightToTheStore() {
        openMenu();
        tap(R.id.btnRate);
        RateDialogFragment dialog = rateDialog();
        TestApp.tap(dialog.starFiveLayout);
        // Five stars then submit opens the store page for this package and records the rating
        // under SHARED_SAVE_RATE.
        TestApp.tap(dialog.rateButton);
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + menu.getPackageName(), store.getDataString());
        assertTrue(AdSizeUtils.getBoolean("SHARED_SAVE_RATE", false));
        assertNull(rateDialog());

        // Once rated, the rate entry skips the dialog and opens the store at once.
        tap(R.id.layoutRateMenu);
        assertNull(rateDialog());
        assertEquals("market://details?id=com.example.catface", shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void fewerStarsOpenTheFeedbackMail() {
        openMenu();
        // The same one-second idle that tap does, because this entry is clicked directly with
        // performClick.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        menu.findViewById(R.id.btnLayoutRate).performClick();
        RateDialogFragment dialog = rateDialog();
        TestApp.tap(dialog.rateButton);
        // Submitting with no star chosen leaves the dialog open.
        assertNotNull("submit waits for a star", rateDialog());
        TestApp.tap(dialog.starFourLayout);
        TestApp.tap(dialog.rateButton);
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // With four stars the chooser wraps a SENDTO intent with a mailto address instead of
        // opening the store page.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertNull(rateDialog());
    }

    @Test
    public void notNowClosesTheRateDialog() {
        openMenu();
        tap(R.id.btnRate);
        TestApp.tap(rateDialog().notNowText);
        assertNull(rateDialog());
    }

    @Test
    public void nativeAdFillsItsSlot() {
        openMenu();
        View slot = menu.findViewById(R.id.layoutAdsNative);
        // The slot has children only if a native ad loaded while the menu opened; the top image is
        // hidden in its place.
        assertTrue(((android.view.ViewGroup) slot).getChildCount() > 0);
        assertEquals(View.GONE, menu.findViewById(R.id.image_menu_photo_top).getVisibility());
    }

    private DiscardDialogFragment exitDialog() {
        // Back on the menu shows the exit dialog instead of finishing; it sits under the same tag
        // as the rate dialog.
        menu.onBackPressed();
        ShadowLooper.idleMainLooper();
        DiscardDialogFragment dialog = (DiscardDialogFragment) menu.getSupportFragmentManager().findFragmentByTag("rateUsDialogFragment");
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    @Test
    public void backAsksBeforeLeavingTheAdOpensItsStorePageHomeStaysAndNoLeaves() {
        openMenu();
        DiscardDialogFragment dialog = exitDialog();
        // The exit dialog's ad image opens a store page; only the prefix of its address is
        // checked.
        TestApp.tap(dialog.adsImage);
        assertTrue(shadowOf(menu).getNextStartedActivity().getDataString().startsWith("market://details?id="));
        // Home closes the dialog and keeps the menu open.
        TestApp.tap(dialog.homeButton);
        assertNull(menu.getSupportFragmentManager().findFragmentByTag("rateUsDialogFragment"));
        assertFalse(menu.isFinishing());

        // A fresh back brings the dialog up again, and No finishes the menu.
        TestApp.tap(exitDialog().noButton);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void afterTheSystemRebuildsTheMenuBackStillAsksAndNoLeaves() {
        // Built directly, without the intro and splash, so openMenu is not used here.
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        menu = controller.get();
        exitDialog();
        // recreate destroys the menu and builds a new instance from its saved state, as a
        // configuration change does.
        menu = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        assertNull(menu.getSupportFragmentManager().findFragmentByTag("rateUsDialogFragment")); // none without its listener
        // Back on the rebuilt menu must still raise a working dialog, and its No must finish the
        // new instance.
        TestApp.tap(exitDialog().noButton);
        assertTrue(menu.isFinishing());
    }
}
