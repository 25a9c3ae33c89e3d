/*
 * Runnable that swaps a new bitmap into PhotoEditorActivity. It calls the static recyclePhoto
 * first, then sets the new photo. It then clears all stickers and shows the tool bar on top, so
 * the editor starts fresh on the new image.
 */
package app.ads.screen.listener;

import android.graphics.Bitmap;

import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;

public class PhotoEditorRefreshRunnable implements Runnable {

    public final PhotoEditorActivity activity;
    public final Bitmap bitmap;

    public PhotoEditorRefreshRunnable(PhotoEditorActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        PhotoEditorActivity.recyclePhoto(activity);
        activity.setPhotoBitmap(bitmap);
        activity.clearStickers();
        activity.showToolOnTop(true);
    }

}
