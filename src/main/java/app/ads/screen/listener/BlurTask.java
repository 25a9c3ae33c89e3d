/*
 * Background task that blurs the BlurActivity's scaled bitmap. The strength of the blur comes from
 * the chosen StrengthLevel. The result is shown in the blurPhoto view through a posted runnable.
 * When the task completes, the shared loading indicator is dismissed.
 */
package app.ads.screen.listener;

import android.graphics.Bitmap;
import android.support.v4.media.session.MediaSessionCompat;

import app.photo.options.StrengthLevel;

import com.dallavan.photoeditor.catface.ui.activity.BlurActivity;

import app.listener2.TaskListener;
import app.util2.AppHelper;

public class BlurTask implements TaskListener {

    public final BlurActivity activity;
    public final StrengthLevel level;

    public BlurTask(BlurActivity activity, StrengthLevel level) {
        this.activity = activity;
        this.level = level;
    }

    @Override
    public void onDoBackGround(boolean isAsyncTask) {
        // Reads the activity's current scaledBitmap at run time, so it blurs whatever bitmap is
        // there when the task actually executes.
        Bitmap bitmap = activity.scaledBitmap;
        Bitmap blurredBitmap = null;
        int radius;
        // Level-to-radius map: LEVEL_1 gives 20, LEVEL_2 40, LEVEL_3 50, LEVEL_4 60 and LEVEL_5
        // 80; picking LEVEL_3, for example, blurs with radius 50.
        if (level == StrengthLevel.LEVEL_1) {
            radius = 20;
            blurredBitmap = MediaSessionCompat.blur(bitmap, 1.0f, radius);
        } else if (level == StrengthLevel.LEVEL_2) {
            radius = 40;
            blurredBitmap = MediaSessionCompat.blur(bitmap, 1.0f, radius);
        } else if (level == StrengthLevel.LEVEL_3) {
            radius = 50;
            blurredBitmap = MediaSessionCompat.blur(bitmap, 1.0f, radius);
        } else if (level == StrengthLevel.LEVEL_4) {
            radius = 60;
            blurredBitmap = MediaSessionCompat.blur(bitmap, 1.0f, radius);
        } else if (level == StrengthLevel.LEVEL_5) {
            radius = 80;
            blurredBitmap = MediaSessionCompat.blur(bitmap, 1.0f, radius);
        }
        // Any other level value leaves this null, and the view is then set to no image.
        final Bitmap finalBlurredBitmap = blurredBitmap;
        // The view is updated through post so it is touched on the UI thread, since this method
        // may run on a background thread.
        activity.blurPhoto.post(new Runnable() {
            @Override
            public void run() {
                activity.blurPhoto.setImageBitmap(finalBlurredBitmap);
            }
        });
    }

    @Override
    public void onCompleted() {
        AppHelper.getInstance().dismissLoading();
    }

}
