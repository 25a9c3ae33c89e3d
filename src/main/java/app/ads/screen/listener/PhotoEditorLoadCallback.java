/*
 * Progress listener that turns the image loader's byte counts into a whole-number percentage for
 * an OnLoadImageFromURL listener.
 */
package app.ads.screen.listener;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;
import com.dallavan.photoeditor.catface.ui.interfaces.OnLoadImageFromURL;

public class PhotoEditorLoadCallback implements ImageLoadingProgressListener {

    public final PhotoEditorActivity activity;
    public final OnLoadImageFromURL loadListener;

    public PhotoEditorLoadCallback(
            PhotoEditorActivity activity,
            OnLoadImageFromURL listener) {
        this.activity = activity;
        this.loadListener = listener;
    }


    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // A total of zero or less means the size is unknown, so no percentage is sent and division
        // by zero is avoided.
        if (total > 0) {
            // Integer math truncates: 512 of 2048 bytes gives 25, and 1000 of 3000 gives 33; the
            // int product holds only while current stays below about 21.4 million.
            loadListener.onDownloadProgress(current * 100 / total);
        }
    }
}
