/*
 * Dialog click listener that closes the dialog and then opens the menu through
 * SavedPhotoActivity's static openMenu.
 */
package app.ads.screen.listener;

import android.content.DialogInterface;

import com.dallavan.photoeditor.catface.ui.activity.SavedPhotoActivity;

public class SavedPhotoDeleteClick implements DialogInterface.OnClickListener {

    public final SavedPhotoActivity activity;

    public SavedPhotoDeleteClick(SavedPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SavedPhotoActivity.openMenu(activity);
    }

}
