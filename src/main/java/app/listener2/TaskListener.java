/*
 * Background body and completion step that LoadTaskCallback drives, first on the worker thread and
 * then on the main thread.
 */
package app.listener2;

public interface TaskListener {
    void onDoBackGround(boolean taskCanceled);
    void onCompleted();
}
