/*
 * Lists the photo files in the background, then switches the gallery screen on the UI thread. If
 * files exist, a grid backed by a new adapter is shown; otherwise an empty placeholder is shown.
 * Each run replaces photoFiles and the adapter, so calling it again refreshes the screen.
 */
package app.ads.screen.listener;

import android.view.View;

import com.dallavan.photoeditor.catface.ui.activity.PhotoGalleryActivity;
import com.dallavan.photoeditor.catface.ui.adapter.GalleryAdapter;

import app.listener2.TaskListener;
import app.util2.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class GalleryLoader implements TaskListener {
    public final PhotoGalleryActivity activity;

    public GalleryLoader(PhotoGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDoBackGround(boolean print) {
        // Listing happens before the switch to the UI thread; the array is final so that the
        // anonymous runnable can read it.
        final File[] photos = PhotoGalleryActivity.listPhotoFiles(activity);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null array and an empty array both lead to the placeholder branch.
                if (photos != null && photos.length > 0) {
                    activity.rootEmptyPhoto.setVisibility(View.INVISIBLE);
                    activity.gridPhoto.setVisibility(View.VISIBLE);
                    // Copies into a new ArrayList, because Arrays.asList returns a fixed-size view
                    // over the array.
                    activity.photoFiles = new ArrayList<>(Arrays.asList(photos));

                    GalleryAdapter adapter = new GalleryAdapter(activity, activity.photoFiles);
                    activity.gridPhoto.setAdapter(adapter);
                    Logger.debug("PhotoGalleryActivity", "showListPhoto: DONE " + activity.photoFiles.size());
                } else {
                    // Clears the adapter so that items from an earlier listing do not stay in the
                    // hidden grid.
                    activity.gridPhoto.setAdapter(null);
                    activity.gridPhoto.setVisibility(View.INVISIBLE);
                    activity.rootEmptyPhoto.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onCompleted() {}
}
