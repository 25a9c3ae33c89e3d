package app.ads.screen.listener;

import android.content.DialogInterface;
import android.support.v4.media.session.MediaSessionCompat;

import com.dallavan.photoeditor.catface.ui.activity.PhotoFrameActivity;

/**
 * Like ShareClickListener for the frame screen: message and which come from construction, the
 * button id is ignored.
 */
public class PhotoFrameShareListener implements DialogInterface.OnClickListener {
    public final PhotoFrameActivity activity;
    public final String message;
    public final int which;

    public PhotoFrameShareListener(PhotoFrameActivity activity, String message, int which) {
        this.activity = activity;
        this.message = message;
        this.which = which;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        MediaSessionCompat.requestPermission(activity, message, which);
    }
}
