package app.ads.screen.listener;

import app.listener.a;

import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;
import com.dallavan.photoeditor.catface.ui.interfaces.OnLoadImageFromURL;

public class PhotoEditorLoadCallback implements a {

    public final PhotoEditorActivity activity;
    public final OnLoadImageFromURL loadListener;

    public PhotoEditorLoadCallback(
            PhotoEditorActivity activity,
            OnLoadImageFromURL listener) {
        this.activity = activity;
        this.loadListener = listener;
    }

}
