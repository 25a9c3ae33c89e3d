package app.ads.screen.listener;

import android.graphics.Bitmap;

import app.listener2.Work;
import app.ui.handlers.ListFrameController;

import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;

/**
 * A Work step that builds a new frame list controller over the editor's main view and frames, then
 * hands the stored bitmap to the editor's setFrameBitmap.
 */
public class EditorLoadTask implements Work {
    public final PhotoEditorActivity activity;
    public final Bitmap bitmap;

    public EditorLoadTask(PhotoEditorActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void doWork() {
        // Replaces any previous frameMenu; the controller exists before the bitmap is applied.
        activity.frameMenu =
                new ListFrameController(activity, activity.mainView, activity.photoFrames);

        PhotoEditorActivity.setFrameBitmap(activity, bitmap);
    }
}
