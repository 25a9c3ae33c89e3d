/*
 * Runs in the background to save the crop activity's cropped bitmap to croppedPath, then reports
 * the result on the UI thread. The pictures directory is created before the write. The loading
 * indicator is dismissed in both outcomes. On success the save dialog opens; on failure an error
 * toast appears.
 */
package app.ads.screen.listener;

import app.ads.DialogUtils;
import app.ads.AdSizeUtils;
import app.listener2.TaskListener;
import app.util2.AppHelper;
import app.util2.Logger;

import c.f.b.d.i.a.CommonHelpers;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.activity.CropActivity;

public class CropSaveTask implements TaskListener {
    public final CropActivity activity;

    public CropSaveTask(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDoBackGround(boolean print) {
        CommonHelpers.makeDirs(activity.picturesPath);

        boolean result = CommonHelpers.saveBitmap(activity.croppedBitmap, activity.croppedPath);
        // The boolean result is captured before switching threads, because dialogs, toasts and the
        // loading view are touched on the UI thread.
        activity.runOnUiThread(() -> {
            AppHelper.getInstance().dismissLoading();
            if (result) {
                // The toggle listener receives this task object, not the activity.
                DialogUtils.showSaveDialog(activity, new CropToggleListener(this));
                Logger.error("CropActivity", "save crop = " + activity.croppedPath);
            } else {
                AdSizeUtils.showToast(R.string.error_save_image);
            }
        });
    }

    /**
     * Does nothing; all the work happens in onDoBackGround.
     */
    @Override
    public void onCompleted() {}
}
