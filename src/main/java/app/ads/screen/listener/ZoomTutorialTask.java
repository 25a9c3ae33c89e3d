/*
 * Runnable that shows or hides the pinch-zoom tutorial overlay on the photo editor. With show true
 * it checks the stored TUT_ZOOM_DONE flag: once the flag is set, the overlay is hidden through its
 * own hide method; otherwise the overlay is made visible and the zoom hint starts 300 ms later.
 * With show false the overlay becomes GONE and takes no layout space.
 */
package app.ads.screen.listener;

import android.os.Handler;
import android.view.View;

import app.ads.AdSizeUtils;
import app.ui.tabs.TutPinchZoomRunnable;

import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;
import com.dallavan.photoeditor.catface.ui.custom.TutPinchZoomOverlay;

public class ZoomTutorialTask implements Runnable {

    public final PhotoEditorActivity activity;
    public final boolean show;

    public ZoomTutorialTask(PhotoEditorActivity activity, boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void run() {
        if (show) {
            TutPinchZoomOverlay photoTutZoom = activity.photoTutZoom;
            if (AdSizeUtils.getBoolean("TUT_ZOOM_DONE", false)) {
                photoTutZoom.hide();
            } else {
                photoTutZoom.setVisibility(View.VISIBLE);
                // start the pinch-zoom hint after a short delay
                new Handler().postDelayed(new TutPinchZoomRunnable(photoTutZoom), 300L);
            }
        } else {
            activity.photoTutZoom.setVisibility(View.GONE);
        }
    }
}
