/*
 * Task that reloads the editor's photo. In the background it rescales the filter list, if one
 * exists, and loads the photo at pathFileEditor. On completion it dismisses loading, resets the
 * zoom, hides the filter panel and logs the path.
 */
package app.ads.screen.listener;

import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;

import app.listener2.TaskListener;
import app.util2.AppHelper;
import app.util2.Logger;

public class PhotoEditorTaskListener implements TaskListener {

    public final PhotoEditorActivity activity;

    public PhotoEditorTaskListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDoBackGround(boolean isAsyncTask) {
        // The filter list may not be created yet, so its rescale is skipped when it is null.
        if (activity.listFilter != null) {
            activity.listFilter.scaleBitmap();
        }
        // The path is read from the activity when the task runs, so it loads whatever path is set
        // at that moment.
        activity.loadPhoto(activity.pathFileEditor, true);
    }

    @Override
    public void onCompleted() {
        AppHelper.getInstance().dismissLoading();
        PhotoEditorActivity.resetZoomOf(activity);
        activity.showPhotoFilter(false);
        Logger.debug("PhotoEditorActivity1",
                "NEW PHOTO LOADED" + activity.pathFileEditor);
    }

}
