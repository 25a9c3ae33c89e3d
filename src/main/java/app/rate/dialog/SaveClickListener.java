/*
 * Save-button handler that first dismisses the dialog and then asks the helper's
 * PhotoEditorActivity to save through OnSaveClick. The save is skipped when the helper holds no
 * activity.
 */
package app.rate.dialog;

import android.content.DialogInterface;

import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;

public class SaveClickListener implements DialogInterface.OnClickListener {
    public final ExitDialogHelper helper;

    public SaveClickListener(ExitDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        PhotoEditorActivity activity = this.helper.activity;
        if (activity != null) {
            activity.OnSaveClick();
        }
    }
}
