/*
 * Cancel-button handler that only dismisses the dialog; the helper passed to the constructor is
 * not stored.
 */
package app.rate.dialog;

import android.content.DialogInterface;

public class NoOpClickListener implements DialogInterface.OnClickListener {
    public NoOpClickListener(ExitDialogHelper helper) {
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
