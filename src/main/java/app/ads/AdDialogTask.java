/*
 * A Work step that closes the given dialog for the activity and then asks the AdManager singleton
 * to show an interstitial, which reports to the stored listener.
 */
package app.ads;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.ads3.AdManager;
import adkit.dialog.DialogHelper;
import app.listener2.AdLoadListener;
import app.listener2.Work;

public class AdDialogTask implements Work {
    public final Activity activity;
    public final AlertDialog dialog;
    public final AdLoadListener listener;

    public AdDialogTask(Activity activity, AlertDialog dialog, AdLoadListener listener) {
        this.activity = activity;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void doWork() {
        // The dialog is dismissed before the interstitial call starts.
        DialogHelper.dismissDialog(activity, dialog);
        AdManager.getInstance().showInterstitial(activity, listener);
    }
}
