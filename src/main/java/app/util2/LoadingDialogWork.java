/*
 * Shows the shared loading dialog for AppHelper when none is held, and stores it in
 * helper.loadingDialog so dismissLoading can close it. The dialog is not cancelable, so
 * super.onBackPressed leaves it on screen. The optional CancelCallback still runs on each back
 * press and can react while the dialog stays up.
 */
package app.util2;

import android.app.Activity;
import android.app.ProgressDialog;

import app.listener2.CancelCallback;
import app.listener2.Work;

import com.dallavan.photoeditor.catface.R;

public class LoadingDialogWork implements Work {
    public final AppHelper helper;
    public final Activity activity;
    public final CancelCallback callback;

    public LoadingDialogWork(AppHelper helper, Activity activity, CancelCallback callback) {
        this.helper = helper;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void doWork() {
        if (helper.loadingDialog == null) {
            helper.loadingDialog = new ProgressDialog(activity) {
                @Override
                public void onBackPressed() {
                    // Because setCancelable(false) is set, this default handling does not close
                    // the dialog.
                    super.onBackPressed();
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            };
            helper.loadingDialog.setMessage(activity.getString(R.string.message_loading));
            helper.loadingDialog.setCancelable(false);
            helper.loadingDialog.show();
        }
    }
}
