package app.ads.screen.listener;

import android.content.DialogInterface;

import com.dallavan.photoeditor.catface.ui.activity.PhotoGalleryActivity;

/**
 * Dialog click listener that starts the gallery activity's storage permission request, whichever
 * button id was clicked.
 */
public class GalleryRetryListener implements DialogInterface.OnClickListener {
    public final PhotoGalleryActivity activity;

    public GalleryRetryListener(PhotoGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        PhotoGalleryActivity.requestStoragePermission(activity);
    }
}
