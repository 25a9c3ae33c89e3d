/*
 * Connects one LoadWork's TaskListener to LoadTask: the background step gets the task's cancel
 * state, completion goes to onCompleted, and both cancel hooks do nothing.
 */
package app.util2;

import app.listener2.LoadTask;
import app.listener2.TaskCallback;

public class LoadTaskCallback extends TaskCallback {
    public final LoadWork work;
    public final LoadTask task;

    public LoadTaskCallback(LoadWork work, Object extra, LoadTask task) {
        super(null);
        this.work = work;
        this.task = task;
    }

    @Override
    public void runInBackground() {
        // The cancel state is read once, when the background step begins.
        work.listener.onDoBackGround(task.isCancelled());
    }

    @Override
    public void onFinished() {
        work.listener.onCompleted();
    }

    @Override
    public void onCancelledResult(boolean await) {

    }

    @Override
    public void onCancelled() {

    }
}
