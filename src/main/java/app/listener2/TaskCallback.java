package app.listener2;

/**
 * One unit of a LoadTask: its background step, then either its completion or its cancellation,
 * reported on the main thread.
 */
public abstract class TaskCallback {
    /** Whatever the creator wants to keep with the unit; may be null. */
    public final Object tag;

    public TaskCallback(Object tag) {
        this.tag = tag;
    }

    public abstract void runInBackground();

    public abstract void onFinished();

    /** finished tells whether the background step had ended when the task was cancelled. */
    public abstract void onCancelledResult(boolean finished);

    public abstract void onCancelled();
}
