/*
 * Handles remote config completion on the frame screen. It races PhotoFrameTimeout through the
 * activity's frameLoading and listLoaded flags. If the timeout fired first it returns; otherwise
 * it sets listLoaded and compares the fetched request count with previousTimes. A changed count is
 * stored and triggers fetchFrameCategories; an unchanged count or a failed fetch loads the frames
 * through loadFrames.
 */
package app.ads.screen.listener;

import androidx.annotation.NonNull;

import app.ads.AdSizeUtils;
import app.util2.Logger;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.dallavan.photoeditor.catface.ui.activity.PhotoFrameActivity;

public class PhotoFrameLoadListener implements OnCompleteListener<Void> {
    public final PhotoFrameActivity activity;
    public final FirebaseRemoteConfig task;
    public final int previousTimes;

    public PhotoFrameLoadListener(PhotoFrameActivity activity, FirebaseRemoteConfig task, int previousTimes) {
        this.activity = activity;
        this.task = task;
        this.previousTimes = previousTimes;
    }

    @Override
    public void onComplete(@NonNull Task<Void> result) throws NumberFormatException {
        // frameLoading is set only by a timeout that has already called loadFrames, so returning
        // here avoids loading twice.
        if (activity.frameLoading) return;

        activity.listLoaded = true;

        task.activate();

        if (result.isSuccessful()) {
            // Narrowed from long to int, so a value beyond the int range is truncated.
            final int newTimes = (int) task.getLong("CATFACE_REQUEST_LIST_PHOTO_FRAME");
            Logger.debug("PhotoFrameActivity", "TIMES CHANGED: " + newTimes);

            // For example, previous 3 and fetched 4 stores 4 and requests new categories; fetched
            // 3 falls through to loadFrames.
            if (newTimes != previousTimes) {
                Logger.debug("PhotoFrameActivity", ">> REQUEST NEW...");
                AdSizeUtils.putInt("RELOAD_PHOTO_FRAME", newTimes);
                activity.fetchFrameCategories();
                return;
            }
        } else {
            Logger.debug("PhotoFrameActivity", "Task UNSUCCESSFUL: ");
        }

        PhotoFrameActivity.loadFrames(activity);
    }
}
