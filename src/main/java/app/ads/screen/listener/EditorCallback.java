package app.ads.screen.listener;

import app.tools.ToolCallback;

import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;

/**
 * Holds the editor activity for ToolCallback; declares no methods of its own.
 */
public class EditorCallback implements ToolCallback {
    public final PhotoEditorActivity activity;

    public EditorCallback(PhotoEditorActivity activity) {
        this.activity = activity;
    }
}
