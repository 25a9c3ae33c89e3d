/*
 * Timeout side of the race with PhotoFrameLoadListener. If the list has already loaded it clears
 * frameLoading and stops. Otherwise it sets frameLoading so that a late listener returns, and it
 * loads the frames itself.
 */
package app.ads.screen.listener;

import com.dallavan.photoeditor.catface.ui.activity.PhotoFrameActivity;

import app.util2.Logger;

public class PhotoFrameTimeout implements Runnable {
    public final PhotoFrameActivity activity;

    public PhotoFrameTimeout(PhotoFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.listLoaded) {
            activity.frameLoading = false;
            return;
        }

        activity.frameLoading = true;
        Logger.debug("PhotoFrameActivity", "TIMES OUT");

        PhotoFrameActivity.loadFrames(activity);
    }
}
