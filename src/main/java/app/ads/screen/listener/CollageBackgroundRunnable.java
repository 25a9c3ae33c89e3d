package app.ads.screen.listener;

import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;

/**
 * Shows the blurred copy of a single collage photo as the collage background, on the UI thread.
 */
public class CollageBackgroundRunnable implements Runnable {
    public final PhotoEditorActivity activity;

    public CollageBackgroundRunnable(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.singleImageBitmap != null) {
            PhotoEditorActivity.setCollageBackground(activity, activity.singleImageBitmap, true);
        }
    }
}
