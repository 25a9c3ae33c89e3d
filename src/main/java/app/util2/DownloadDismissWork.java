package app.util2;

import app.listener2.Work;

public class DownloadDismissWork implements Work {
    public final AppHelper helper;

    public DownloadDismissWork(AppHelper helper) {
        this.helper = helper;
    }

    /**
     * Clears the shared reference after dismiss, even if it fails, so a new dialog can be shown later.
     */
    @Override
    public void doWork() {
        if (helper.downloadDialog != null && helper.downloadDialog.isShowing()) {

            try {

                helper.downloadDialog.dismiss();
                helper.downloadDialog = null;
            } catch (IllegalArgumentException e) {
                helper.downloadDialog = null;
                e.printStackTrace();
            }
        }
    }
}
