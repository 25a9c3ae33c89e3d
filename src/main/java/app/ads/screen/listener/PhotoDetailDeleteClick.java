/*
 * Dialog click listener that, on any button, asks PhotoDetailActivity's static helper to request
 * storage permission for the given activity.
 */
package app.ads.screen.listener;

import android.content.DialogInterface;

import com.dallavan.photoeditor.catface.ui.activity.PhotoDetailActivity;

public class PhotoDetailDeleteClick implements DialogInterface.OnClickListener {

    public final PhotoDetailActivity activity;

    public PhotoDetailDeleteClick(PhotoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PhotoDetailActivity.requestStoragePermission(activity);
    }

}
