/*
 * Closes the given dialog when its view is clicked; the update dialog's Later button uses it.
 */
package app.ads;

import android.app.AlertDialog;
import android.view.View;

/**
 * Listener đóng dialog khi click
 */
public class DismissDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogListener(CheckUpdateController controller, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
