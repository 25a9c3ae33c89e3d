/*
 * Background task that builds a blurred background image for PhotoEditorActivity from a file path.
 * It decodes the file, applies the EXIF rotation, scales the bitmap and blurs it with radius 50.
 * Each step's result is stored in activity.singleImageBitmap. On completion a non-null result is
 * applied as the collage background, and the loading indicator is dismissed.
 */
package app.ads.screen.listener;

import android.graphics.BitmapFactory;
import android.support.v4.media.session.MediaSessionCompat;

import app.ads.AdSizeUtils;

import c.f.b.d.i.a.CommonHelpers;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;

import app.listener2.TaskListener;
import app.util2.AppHelper;
import app.util2.DisplayUtils;

public class PhotoEditorDecodeTask implements TaskListener {


    public final PhotoEditorActivity activity;
    public final String imagePath;

    public PhotoEditorDecodeTask(PhotoEditorActivity activity, String path) {
        this.activity = activity;
        imagePath = path;
    }

    @Override
    public void onDoBackGround(boolean isAsyncTask) {
        try {
            // Each step overwrites the same field, so if an OutOfMemoryError hits midway the field
            // keeps the last finished step's bitmap, and onCompleted still applies it.
            activity.singleImageBitmap = BitmapFactory.decodeFile(imagePath);
            activity.singleImageBitmap = CommonHelpers
                    .rotateByExif(activity.singleImageBitmap,
                            imagePath);
            // Both bounds use half the screen width; on a screen 1080 px wide, for example, 540 is
            // passed for both width and height.
            activity.singleImageBitmap = AppHelper.getInstance()
                    .scaleBitmap(activity.singleImageBitmap,
                            DisplayUtils.screenWidth / 2,
                            DisplayUtils.screenWidth / 2);
            activity.singleImageBitmap = MediaSessionCompat.blur(activity.singleImageBitmap,
                    1.0f, 50);
        } catch (OutOfMemoryError e) {
            AdSizeUtils.showToast(R.string.error_view_photo);
            e.printStackTrace();
        }
    }

    @Override
    public void onCompleted() {
        // Skipped when no bitmap was produced, leaving the current background in place; loading is
        // dismissed either way.
        if (activity.singleImageBitmap != null) {
            PhotoEditorActivity.setCollageBackground(activity,
                    activity.singleImageBitmap, true);
        }
        AppHelper.getInstance().dismissLoading();
    }

}
