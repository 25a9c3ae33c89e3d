/*
 * Holds a photo editor activity as its EditorStepCallback and declares no methods of its own.
 */
package app.ads.screen.listener;

import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;

public class EditorListener implements PhotoEditorActivity.EditorStepCallback {
    public final PhotoEditorActivity activity;

    public EditorListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }
}
