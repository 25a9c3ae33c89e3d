package app.ads.screen.listener;

import android.graphics.Bitmap;

import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;

/**
 * Runnable that, when run, sets the bitmap captured at construction on the photo editor's frame
 * view. Each run sets the same bitmap again.
 */
public class FrameBitmapRunnable implements Runnable {
    public final PhotoEditorActivity activity;
    public final Bitmap bitmap;

    public FrameBitmapRunnable(PhotoEditorActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        activity.frameView.setImageBitmap(bitmap);
    }
}
