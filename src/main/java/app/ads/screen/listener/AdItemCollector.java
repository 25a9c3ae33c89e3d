/*
 * Receives a ready LoadTask and appends it to the photo editor activity's asyncTasks collection,
 * so the activity holds each task reported to this listener.
 */
package app.ads.screen.listener;

import app.listener2.LoadTask;
import app.listener2.TaskReadyListener;

import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;

public class AdItemCollector implements TaskReadyListener {

    public final PhotoEditorActivity activity;

    public AdItemCollector(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady(LoadTask task) {
        activity.asyncTasks.add(task);
    }
}
