/*
 * Runnable that starts a background load for a BlurActivity. It first shows the shared loading
 * indicator. It then gives the task listener to AppHelper.runLoadTask and records the created task
 * in the activity.
 */
package app.ads.screen.listener;

import com.dallavan.photoeditor.catface.ui.activity.BlurActivity;

import app.listener2.LoadTask;
import app.listener2.TaskListener;
import app.listener2.TaskReadyListener;
import app.util2.AppHelper;

public class BlurLoadRunnable implements Runnable {

    public final BlurActivity activity;
    public final TaskListener listener;

    public BlurLoadRunnable(BlurActivity activity,
                            TaskListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        AppHelper.getInstance().showLoading(activity);
        AppHelper.getInstance()
                .runLoadTask(listener, new TaskReadyListener() {
                    @Override
                    public void onReady(LoadTask task) {
                        // Each started task is appended to the activity's asyncTasks list, which
                        // keeps a reference to it inside the activity.
                        activity.asyncTasks.add(task);
                    }
                });
    }

}
