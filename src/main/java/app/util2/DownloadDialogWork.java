/*
 * Work that shows the shared download dialog on the handler's thread, as long as no dialog is held
 * and the activity is not finishing.
 */
package app.util2;

import android.app.Activity;
import android.app.ProgressDialog;

import app.listener2.Work;

import com.dallavan.photoeditor.catface.R;

public class DownloadDialogWork implements Work {
    public final AppHelper helper;
    public final Activity activity;

    public DownloadDialogWork(AppHelper helper, Activity activity){
        this.helper = helper;
        this.activity = activity;
    }
    @Override
    public void doWork() {
        if (helper.downloadDialog == null && !activity.isFinishing()) {
            helper.downloadDialog = new ProgressDialog(activity);
            // The horizontal style uses a default max of 100, so progress values from
            // DownloadProgressWork read as percentages.
            helper.downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            helper.downloadDialog.setMessage(activity.getString(R.string.message_download));
            helper.downloadDialog.setCancelable(false);
            helper.downloadDialog.show();
        }
    }
}
