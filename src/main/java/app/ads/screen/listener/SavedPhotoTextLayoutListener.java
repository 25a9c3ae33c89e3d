/*
 * One-shot layout listener that gives txtTattoo the same height as txtFrame once layout has
 * measured the frame. It then unregisters itself so the match is made only once.
 */
package app.ads.screen.listener;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import c.f.b.d.i.a.CommonHelpers;

import com.dallavan.photoeditor.catface.ui.activity.SavedPhotoActivity;

public class SavedPhotoTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final SavedPhotoActivity activity;

    public SavedPhotoTextLayoutListener(SavedPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup.LayoutParams layoutParams = activity.txtTattoo.getLayoutParams();
        // Only the height is copied; txtTattoo's width keeps whatever its layout params already
        // held.
        layoutParams.height = activity.txtFrame.getHeight();
        activity.txtTattoo.setLayoutParams(layoutParams);
        activity.txtTattoo.requestLayout();
        // Without this removal, each layout pass caused by requestLayout would call the listener
        // again.
        CommonHelpers.removeGlobalLayoutListener(activity.txtFrame,
                this);
    }

}
