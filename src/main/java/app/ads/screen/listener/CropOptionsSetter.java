/*
 * When a LoadTask becomes ready, stores it in the crop activity's cropTask field and replaces any
 * task stored there before.
 */
package app.ads.screen.listener;

import app.listener2.LoadTask;
import app.listener2.TaskReadyListener;

import com.dallavan.photoeditor.catface.ui.activity.CropActivity;

public class CropOptionsSetter implements TaskReadyListener {
    public final CropActivity activity;

    public CropOptionsSetter(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady(LoadTask task) {
        activity.cropTask = task;
    }
}
