package app.ads.screen.listener;

import app.listener2.LoadTask;
import app.listener2.TaskReadyListener;

import com.dallavan.photoeditor.catface.ui.activity.PhotoGalleryActivity;

/**
 * Adds each LoadTask that becomes ready to the gallery activity's loadingTasks collection. It adds
 * the task itself, not a copy.
 */
public class GalleryItemBinder implements TaskReadyListener {
    public final PhotoGalleryActivity activity;

    public GalleryItemBinder(PhotoGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady(LoadTask task) {
        activity.loadingTasks.add(task);
    }
}
