package app.ads.screen.listener;

import app.photo.zoom.listener.ZoomListener;

import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;

/**
 * Holds the editor activity for ZoomListener; declares no methods of its own.
 */
public class EditorCallback implements ZoomListener {
    public final PhotoEditorActivity activity;

    public EditorCallback(PhotoEditorActivity activity) {
        this.activity = activity;
    }
}
