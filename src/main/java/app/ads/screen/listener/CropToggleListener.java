/*
 * Forwards a crop toggle event to CropActivity.returnToCaller, passing the activity held by the
 * given CropSaveTask together with the open flag.
 */
package app.ads.screen.listener;

import app.ads.CropToggleCallback;

import com.dallavan.photoeditor.catface.ui.activity.CropActivity;

public class CropToggleListener implements CropToggleCallback {

    public final CropSaveTask holder;

    public CropToggleListener(CropSaveTask holder) {
        this.holder = holder;
    }

    @Override
    public void onToggle(boolean open) {
        CropActivity.returnToCaller(holder.activity, open);
    }
}
