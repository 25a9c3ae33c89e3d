package app.ads.screen.listener;

import android.view.View;

import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;

/**
 * Runnable that hides the corner view inside the editor's border layout. It uses GONE, so the view
 * also stops taking up layout space.
 */
public class HideBorderRunnable implements Runnable {
    public final PhotoEditorActivity activity;

    public HideBorderRunnable(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.borderLayout.layoutBorderCorner.setVisibility(View.GONE);
    }
}
