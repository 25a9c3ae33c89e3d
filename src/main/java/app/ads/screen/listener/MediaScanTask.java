package app.ads.screen.listener;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.media.session.MediaSessionCompat;

import app.listener2.TaskListener;
import app.util2.AppHelper;

import c.f.b.d.i.a.CommonHelpers;

import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;

import java.io.File;

/**
 * Saves the edited photo to path in the background, then has the media scanner index the file.
 */
public class MediaScanTask implements TaskListener {

    public final PhotoEditorActivity activity;
    public final String path;

    @Override
    public void onCompleted() {
        // The loading indicator is dismissed before the broadcast; this runs whether or not saving
        // reported an error.
        AppHelper.getInstance().dismissLoading();
        // Asks the media scanner to index this file so it shows up for other apps.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    @Override
    public void onDoBackGround(boolean isTrue) {
        boolean check = false;
        // With no filter list, or a scaled one, the plain photo bitmap is written; otherwise the
        // output of MediaSessionCompat.captureView for the sticker view is.
        if (activity.listFilter == null || activity.listFilter.scaled) {
            check = true;
        }
        // A true result from CommonHelpers.saveBitmap (saved) opens the saved screen for this path.
        if (check ? CommonHelpers.saveBitmap(activity.photoBitmap, path) : CommonHelpers.saveBitmap(MediaSessionCompat.captureView(activity.stickerView), path)) {
            PhotoEditorActivity.openSavedImage(activity, path);
        }
    }

    public MediaScanTask(PhotoEditorActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }
}
