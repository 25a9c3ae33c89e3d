/*
 * Dialog button handler for the saved-photo screen. Pressing the button dismisses the dialog,
 * whichever button index is passed in.
 */
package app.ads.screen.listener;

import android.content.DialogInterface;

import com.dallavan.photoeditor.catface.ui.activity.SavedPhotoActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public final SavedPhotoActivity activity;

    public DismissDialogListener(SavedPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
