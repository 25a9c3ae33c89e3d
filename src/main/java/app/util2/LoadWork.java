/*
 * Work that creates a new LoadTask for its TaskListener, starts it on AsyncTask's thread pool, and
 * then hands the running task to the optional TaskReadyListener.
 */
package app.util2;

import android.os.AsyncTask;

import app.listener2.LoadTask;
import app.listener2.TaskListener;
import app.listener2.TaskReadyListener;
import app.listener2.Work;

public class LoadWork implements Work {
    public final TaskListener listener;
    public final TaskReadyListener readyListener;

    public LoadWork(AppHelper helper, TaskListener listener, TaskReadyListener readyListener) {
        this.listener = listener;
        this.readyListener = readyListener;
    }

    @Override
    public void doWork() {
        LoadTask loadTask = new LoadTask();
        // The thread pool lets several loads run at once instead of queuing on the serial
        // executor.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new LoadTaskCallback(this, null, loadTask));
        if (readyListener != null) {
            readyListener.onReady(loadTask);
        }
    }
}
