/*
 * Pushes one progress value into the shared download dialog and ignores it when no dialog is
 * showing. With the default max of 100, a value of 45 fills 45 percent.
 */
package app.util2;

import app.listener2.Work;

public class DownloadProgressWork implements Work {
    public final AppHelper helper;
    public final int progress;

    public DownloadProgressWork(AppHelper helper, int progress) {
        this.helper = helper;
        this.progress = progress;
    }

    @Override
    public void doWork() {
        if (helper.downloadDialog != null && helper.downloadDialog.isShowing()) {

            helper.downloadDialog.setIndeterminate(false);
            helper.downloadDialog.setProgress(progress);

        }
    }
}
