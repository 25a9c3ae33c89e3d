/*
 * Runs one delayed task after timeoutMillis, three seconds unless changed. Scheduling again
 * cancels the pending task first, so at most one task waits at a time.
 */
package app.config;

import android.os.Handler;

import app.util2.Logger;

public class TimeoutTask {

    public Handler handler;
    public Runnable task;
    public long timeoutMillis = 3_000;


    public void cancel() {
        Logger.debug("TimeoutUtils", "Remove CallBack");
        if (handler != null && task != null)
            handler.removeCallbacks(task);
        handler = null;
        task = null;
    }

    public void schedule(Runnable task) {
        if (handler != null || this.task != null)
            cancel();

        this.task = task;
        // The no-argument Handler binds to the calling thread's Looper, so schedule must be called
        // on a thread that has one.
        handler = new Handler();
        handler.postDelayed(this.task, timeoutMillis);
    }
}
