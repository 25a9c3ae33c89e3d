/*
 * Dialog click listener that closes the dialog and then finishes the SavedPhotoActivity.
 */
package app.ads.screen.listener;

import android.content.DialogInterface;

import com.dallavan.photoeditor.catface.ui.activity.SavedPhotoActivity;

public class SavedPhotoExitClick implements DialogInterface.OnClickListener {

    public final SavedPhotoActivity activity;

    public SavedPhotoExitClick(SavedPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

}
