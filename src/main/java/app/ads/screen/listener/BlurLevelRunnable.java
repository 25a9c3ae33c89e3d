/*
 * Runnable that captures a BlurActivity and a chosen StrengthLevel, so the level can be applied
 * later from a posted or queued run.
 */
package app.ads.screen.listener;

import app.photo.options.StrengthLevel;

import com.dallavan.photoeditor.catface.ui.activity.BlurActivity;

public class BlurLevelRunnable implements Runnable {

    public final BlurActivity activity;
    public final StrengthLevel level;

    public BlurLevelRunnable(BlurActivity activity, StrengthLevel level) {
        this.activity = activity;
        this.level = level;
    }

    @Override
    public void run() {
        // All work is delegated to the activity's static helper with the two captured values.
        BlurActivity.applyBlurLevelOnUi(activity, level);
    }
}
