/*
 * On click, builds two storage paths and opens FontsManagerActivity from the fragment's
 * editorActivity. It passes the paths, a fixed reload key and
 * MediaSessionCompat.remoteConfigDefaults() as intent extras.
 */
package app.photo.text;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import app.ads.PickImageType;

import com.privoza.libpackfonts.FontsManagerActivity;
import com.dallavan.photoeditor.catface.ui.fragment.InputTextFragment;

public class FontDownloadClickListener implements View.OnClickListener {

    public final InputTextFragment fragment;

    public FontDownloadClickListener(InputTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Both paths share the base from MediaSessionCompat.getStorageRoot and differ only by suffix, so packs
        // and fonts sit side by side.
        String pathSaveZip = MediaSessionCompat.getStorageRoot(fragment.editorActivity)+".Pack";
        String pathSaveFont = MediaSessionCompat.getStorageRoot(fragment.editorActivity)+".Font";
        // Runs before the intent is built and started, with PICK_IMAGE_CATEGORY as its type.
        MediaSessionCompat.prepareNativeAdViews(fragment.editorActivity, PickImageType.PICK_IMAGE_CATEGORY);
        Intent intent = new Intent(fragment.editorActivity, FontsManagerActivity.class);
        // Extras travel under fixed string keys, so renaming a key here needs the same change
        // wherever FontsManagerActivity reads it. This listener always sends ONLY_ADMOB_SHOW as
        // true.
        intent.putExtra("ONLY_ADMOB_SHOW",true);
        intent.putExtra("PATH_TO_SAVE_FONT",pathSaveFont);
        intent.putExtra("PATH_TO_SAVE_ZIP",pathSaveZip);
        intent.putExtra("KEY_FIREBASE_RELOAD_DATA","ALL_REQUEST_RELOAD_FONTS");
        intent.putExtra("FIREBASE_DEFAULT_ID", MediaSessionCompat.remoteConfigDefaults());
        fragment.editorActivity.startActivity(intent);
    }

}
