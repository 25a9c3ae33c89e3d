/*
 * Drives the sticker picker screen against the content server, whose sticker tree lives under the
 * local STICKERS folder. The intent is the one the photo editor builds. The list of categories
 * arrives off the main thread, so every check first waits for the pager adapter or for the screen
 * to finish. The tests cover four things: the tabs match the server folders, a tapped sticker is
 * copied into the temp folder and returned, a server that is down with nothing cached gives a
 * no-network toast, and the stored RELOAD_LIST_STICKER count decides between the cached list and a
 * new fetch. A recreated screen must still fill each page.
 */
package com.libsticker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ads.AdConstants;
import app.ads.AdSizeUtils;
import app.sticker.StickerFragment;
import app.sticker.model.StickerTab;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.TestApp;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StickerActivityLibStickerTest {
    /**
     * Each subfolder except Sticker_Icon is one category on the server, so counting those folders
     * gives the expected number of tabs.
     */
    static final File STICKERS = new File("stubs/content/App/PhotoEditor/Stickers");

    Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The picked sticker is written to external storage, so the permission is granted before
        // any screen is built.
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestApp.start();
    }

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    /** The intent PhotoEditorActivity.OnStickerClick builds when a menu button asked for a tab. */
    Intent editorIntent(StickerTab firstTab) {
        Intent intent = new Intent(context, StickerActivityLibSticker.class);
        intent.putExtra("IS_SORT_TAB", true);
        intent.putExtra("KEY_RELOAD", "CATFACE_REQUEST_LIST_STICKER");
        intent.putExtra("DEFAULT_ID", MediaSessionCompat.remoteConfigDefaults());
        intent.putExtra("BUNDLE_KEY_URL_STICKER", "App/PhotoEditor/Stickers/CatFace_Sample_Stickers.php");
        intent.putExtra("BUNDLE_KEY_COLOR_ITEMS", AdConstants.backgroundColors);
        intent.putExtra("BUNDLE_KEY_IS_RESKIN", true);
        intent.putExtra("FOLDER_STICKER_TEMP", MediaSessionCompat.getStorageRoot(context) + "/.IMG/Stickers");
        // The tab named here is shown first and selected, as the GHOSTY test checks; NONE is used
        // where the order does not matter.
        intent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", firstTab);
        intent.putExtra("BUNDLE_KEY_STICKER_INDEX_PAGE", AdSizeUtils.getInt("STICKER_INDEX_PAGE", 0));
        return intent;
    }

    static String[] tabTitles(StickerActivityLibSticker activity) {
        // Each child of the tab container is one tab's TextView, in display order.
        String[] titles = new String[activity.tabIndicator.tabContainer.getChildCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((TextView) activity.tabIndicator.tabContainer.getChildAt(i)).getText().toString();
        }
        return titles;
    }

    @Test
    public void listsServerCategoriesAndReturnsTappedSticker() throws Exception {
        StickerActivityLibSticker activity = Robolectric.buildActivity(StickerActivityLibSticker.class, editorIntent(StickerTab.GHOSTY)).setup().get();
        // The pager gets its adapter only after the category list has loaded.
        StoreTests.waitFor(() -> activity.viewPager.getAdapter() != null);

        String[] titles = tabTitles(activity);
        // One tab per server category, and the requested GHOSTY tab comes first and is selected.
        assertEquals(STICKERS.listFiles(f -> f.isDirectory() && !f.getName().equals("Sticker_Icon")).length, titles.length);
        assertEquals("GHOSTY", titles[0]);
        assertTrue(activity.tabIndicator.tabContainer.getChildAt(0).isSelected());

        GridView grid = null;
        // Pages are fragments, so the GHOSTY grid is found by each page's folder.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StickerFragment && ((StickerFragment) fragment).sticker.getFolder().equals("GHOSTY")) {
                grid = ((StickerFragment) fragment).gridView;
            }
        }
        // The laid-out cell is used when the grid has one; otherwise the adapter builds the view
        // for position 1.
        View cell = grid.getChildCount() > 1 ? grid.getChildAt(1) : grid.getAdapter().getView(1, null, grid);
        grid.performItemClick(cell, 1, grid.getItemIdAtPosition(1));
        // Saving the sticker runs off the main thread, and the screen finishes once the result is
        // set.
        StoreTests.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File sticker = new File(shadowOf(activity).getResultIntent().getStringExtra("BUNDLE_KEY_STICKER_PATH"));
        // Position 1 is the second sticker. It is served as image_2.png and saved under the GHOSTY
        // subfolder as .image_2.png, with a leading dot.
        assertEquals(new File(MediaSessionCompat.getStorageRoot(context) + "/.IMG/Stickers/GHOSTY", ".image_2.png"), sticker);
        // The saved file must match the server's file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(STICKERS, "GHOSTY/image_2.png").toPath()), Files.readAllBytes(sticker.toPath()));
    }

    @Test
    public void serverDownWithoutCacheShowsNoNetworkMessage() throws Exception {
        // The server goes down before the screen is built, and there is no cached list, so there
        // is nothing to show.
        StoreTests.stopServer();
        StickerActivityLibSticker activity = Robolectric.buildActivity(StickerActivityLibSticker.class, editorIntent(StickerTab.TATTOO)).setup().get();
        StoreTests.waitFor(activity::isFinishing);

        assertEquals(context.getString(R.string.message_not_connect_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void remoteCountDecidesBetweenCachedAndNewList() throws Exception {
        String cached = "{\"listSticker\":[{\"name\":\"Cached\",\"folder\":\"Cached\",\"icon\":\"Cached.png\",\"totalImage\":2}]}";

        // Unchanged count: the cached list shows, with no request to the (down) server.
        AdSizeUtils.putString("CACHE_LIST_STICKER", cached);
        // A stored count equal to the remote count (1, as the second half shows) means the cache
        // is used. With the server down, only the cache can produce this tab.
        AdSizeUtils.putInt("RELOAD_LIST_STICKER", 1);
        StoreTests.stopServer();
        StickerActivityLibSticker first = Robolectric.buildActivity(StickerActivityLibSticker.class, editorIntent(StickerTab.NONE)).setup().get();
        StoreTests.waitFor(() -> first.viewPager.getAdapter() != null);
        assertArrayEquals(new String[]{"Cached"}, tabTitles(first));

        // A changed count: the list is fetched again, cached, and the new count kept.
        ContentServer.start();
        // A stored count of 7 differs from the remote 1, which forces a fetch. Afterwards the
        // count is rewritten to 1 and the new list is cached.
        AdSizeUtils.putInt("RELOAD_LIST_STICKER", 7);
        StickerActivityLibSticker second = Robolectric.buildActivity(StickerActivityLibSticker.class, editorIntent(StickerTab.NONE)).setup().get();
        StoreTests.waitFor(() -> second.viewPager.getAdapter() != null);
        assertEquals(STICKERS.listFiles(f -> f.isDirectory() && !f.getName().equals("Sticker_Icon")).length, tabTitles(second).length);
        assertEquals(1, AdSizeUtils.getInt("RELOAD_LIST_STICKER", 0));
        assertTrue(AdSizeUtils.getString("CACHE_LIST_STICKER", "").contains("GHOSTY"));
    }

    @Test
    public void afterTheSystemRebuildsTheScreenEachPageListsItsStickers() throws Exception {
        ActivityController<StickerActivityLibSticker> controller = Robolectric.buildActivity(StickerActivityLibSticker.class, editorIntent(StickerTab.GHOSTY)).setup();
        StoreTests.waitFor(() -> controller.get().viewPager.getAdapter() != null);
        // recreate tears the screen down and rebuilds it, as a configuration change would. The
        // fragment manager restores the pages, and each one must get its grid adapter again.
        StickerActivityLibSticker activity = controller.recreate().get();
        StoreTests.waitFor(() -> activity.viewPager.getAdapter() != null);

        int pages = 0;
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof StickerFragment) {
                assertNotNull(((StickerFragment) page).gridView.getAdapter());
                pages++;
            }
        }
        assertTrue(pages > 0);
    }
}
