package app.ads;

/**
 * The update check's timeout: if the fetch has not answered, the cached update is shown and the
 * late answer is ignored.
 */
public class UpdateTimeoutTask implements Runnable {
    public final CheckUpdateController controller;

    public UpdateTimeoutTask(CheckUpdateController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.fetchCompleted) return;
        controller.timedOut = true;
        controller.log("TIMES OUT");
        CheckUpdateController.loadCachedUpdate(controller);
    }
}
