package app.ads;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Cancel button of the permission dialogs: the click only closes the dialog.
 */
public class CloseDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public CloseDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
