/*
 * Gets the LoadTask right after LoadWork starts it, so the task can be kept or cancelled.
 */
package app.listener2;

public interface TaskReadyListener {
    void onReady(LoadTask task);
}
