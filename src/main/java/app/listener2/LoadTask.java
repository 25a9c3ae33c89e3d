/*
 * Runs a batch of TaskCallbacks as an AsyncTask: each runInBackground runs in turn on the worker
 * thread, then each onFinished runs on the main thread. When cancelled, each callback gets
 * onCancelled and then onCancelledResult with the finished flag.
 */
package app.listener2;

import android.os.AsyncTask;

import app.util2.Logger;

public class LoadTask extends AsyncTask<TaskCallback, Void, Void> {
    /**
     * Becomes true only after every runInBackground has returned, and is reset in onPreExecute.
     */
    public boolean finished = false;
    public TaskCallback[] tasks;

    @Override
    public Void doInBackground(TaskCallback... remotes) {
        if (remotes != null) {
            // Kept for the main-thread callbacks. If the task is cancelled before this step, tasks
            // stays null and no callback is notified.
            tasks = remotes;
            for (TaskCallback r : remotes) {
                r.runInBackground();
            }
        }
        finished = true;
        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        finished = false;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        if (tasks != null) {
            for (TaskCallback remote : tasks) {
                if (remote != null) {
                    remote.onFinished();
                }
            }
        }
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        if (tasks != null) {
            for (TaskCallback remote : tasks) {
                if (remote != null) {
                    remote.onCancelled();
                }
            }
        }
        Logger.error("AsyncTaskLoader", "onCancelled");
    }

    @Override
    public void onCancelled(Void aVoid) {
        // The default onCancelled(Result) calls onCancelled(), so each callback gets onCancelled
        // before onCancelledResult.
        super.onCancelled(aVoid);
        if (tasks != null) {
            int l = tasks.length;
            for (int i = 0; i < l && tasks != null; i++) {
                if (tasks[i] != null) {
                    tasks[i].onCancelledResult(finished);
                }
            }
        }
        Logger.error("AsyncTaskLoader", "onCancelled result = " + aVoid);
    }

}
