/*
 * Drives the font pack download screen under Robolectric, against a local content server reached
 * through the port in the http.proxyPort system property. setUp fetches the server's pack list
 * before each test so the screen can be compared with it, and tearDown stops the server. Each test
 * launches the screen with the extras the text tool sends and waits until the first list row is
 * bound. It then clicks that row's download button and waits for a dialog showing either the
 * success text or the error text. The checks then look at the font and zip folders under the
 * storage root, the recorded broadcasts and the adapter's list.
 */
package com.privoza.libpackfonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.TextView;

import app.ads.AdSizeUtils;
import app.font.pack.FontPackAdapter;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.TestApp;
import com.google.gson.Gson;
import com.libsticker.StoreTests;
import com.privoza.networklibs.core.model.Data;
import com.privoza.networklibs.core.model.FontPacks;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FontsManagerActivityTest {
    Context context;
    List<FontPacks> serverPacks;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Granted before anything starts, because the fonts and zips the tests read back live
        // under the external storage root.
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestApp.start();
        String server = "http://127.0.0.1:" + System.getProperty("http.proxyPort");
        // The reply is JSON whose top-level "data" object carries the pack list, and
        // try-with-resources closes the stream even if parsing throws.
        try (Reader list = new InputStreamReader(new URL(server + "/App/PhotoEditor/Fonts/ListFontPacks.php").openStream())) {
            serverPacks = new Gson().fromJson(list, ListAnswer.class).data.getFontPacks();
        }
    }

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    /**
     * Mirrors only the top-level "data" field of the list reply, and Gson skips any other fields.
     */
    static class ListAnswer {
        Data data;
    }

    /** The intent the text tool's "download fonts" footer (FontDownloadClickListener) builds. */
    Intent textToolIntent() {
        Intent intent = new Intent(context, FontsManagerActivity.class);
        intent.putExtra("ONLY_ADMOB_SHOW", true);
        intent.putExtra("PATH_TO_SAVE_FONT", MediaSessionCompat.getStorageRoot(context) + ".Font");
        intent.putExtra("PATH_TO_SAVE_ZIP", MediaSessionCompat.getStorageRoot(context) + ".Pack");
        intent.putExtra("KEY_FIREBASE_RELOAD_DATA", "ALL_REQUEST_RELOAD_FONTS");
        intent.putExtra("FIREBASE_DEFAULT_ID", MediaSessionCompat.remoteConfigDefaults());
        return intent;
    }

    /**
     * Polls until the adapter is set and row 0 has a view holder, so at least one row is bound and
     * the clicks on row 0 that follow can find their button.
     */
    static FontPackAdapter showPacks(FontsManagerActivity activity) throws InterruptedException {
        StoreTests.waitFor(() -> activity.recyclerView.getAdapter() != null
                && activity.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return (FontPackAdapter) activity.recyclerView.getAdapter();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so position must
     * be a row already on screen; the tests pass only 0, after showPacks.
     */
    static void tapDownload(FontsManagerActivity activity, int position) {
        activity.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btn_download_font_pack).performClick();
    }

    @Test
    public void downloadedPackLeavesItsFontsAndReloadsTheTextTool() throws Exception {
        FontsManagerActivity activity = Robolectric.buildActivity(FontsManagerActivity.class, textToolIntent()).setup().get();
        FontPackAdapter adapter = showPacks(activity);
        // The adapter must hold every server pack, in the server's order, compared by zip name.
        assertEquals(serverPacks.size(), adapter.getItemCount());
        for (int i = 0; i < serverPacks.size(); i++) {
            assertEquals(serverPacks.get(i).getNameZip(), adapter.packs.get(i).getNameZip());
        }

        FontPacks pack = adapter.packs.get(0);
        tapDownload(activity, 0);
        // The fonts are expected in a folder named by the pack's md5Code, under the ".Font" path
        // passed as PATH_TO_SAVE_FONT.
        File fonts = new File(MediaSessionCompat.getStorageRoot(context) + ".Font", pack.getMd5Code());
        // The wait ends only when a showing dialog's message view holds the success text, so a
        // dialog with any other text keeps it polling.
        StoreTests.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && context.getString(R.string.message_download_font_success).equals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));

        // The folder must hold exactly totalFonts entries, and its first entry must be a .ttf
        // file.
        assertEquals(pack.getTotalFonts(), fonts.list().length);
        assertTrue(fonts.list()[0].endsWith(".ttf"));
        // The zip under the ".Pack" path must not remain once the download has finished.
        assertFalse(new File(MediaSessionCompat.getStorageRoot(context) + ".Pack", pack.getNameZip() + ".zip").exists());
        // Any recorded broadcast with the reload action passes, whatever its extras.
        assertTrue(shadowOf((Application) context).getBroadcastIntents().stream()
                .anyMatch(intent -> "BAZOOKA_ACTION_RELOAD_FONTS".equals(intent.getAction())));

        // OK takes the installed pack off the list.
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The pack leaves the list after the click, so the count is polled rather than read at
        // once, and it must end one below the server list.
        StoreTests.waitFor(() -> adapter.getItemCount() == serverPacks.size() - 1);
        assertFalse(adapter.packs.contains(pack));
    }

    @Test
    public void packWhoseMd5DoesNotMatchShowsTheErrorDialog() throws Exception {
        // The first real zip name is reused so the server has an archive by that name, but it is
        // paired with a made-up md5Code and a single font.
        FontPacks real = serverPacks.get(0);
        AdSizeUtils.putString("CACHE_JSON_FONT_DATA", "{\"fontPacks\":[{\"nameZip\":\""
                + real.getNameZip() + "\",\"md5Code\":\"0123456789abcdef0123456789abcdef\",\"totalFonts\":1}]}");
        // The test expects the screen to show this cached entry at row 0, so both stored values
        // are set before the activity starts.
        AdSizeUtils.putInt("CACHE_RELOAD_FONT_DATA", 1);

        FontsManagerActivity activity = Robolectric.buildActivity(FontsManagerActivity.class, textToolIntent()).setup().get();
        showPacks(activity);
        tapDownload(activity, 0);
        StoreTests.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && context.getString(R.string.message_download_error).equals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));

        // No font folder may be left behind under the made-up md5Code after the error.
        assertFalse(new File(MediaSessionCompat.getStorageRoot(context) + ".Font", "0123456789abcdef0123456789abcdef").exists());
    }
}
