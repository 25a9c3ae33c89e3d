package app.ads.screen.listener;

import android.content.DialogInterface;
import android.support.v4.media.session.MediaSessionCompat;

import com.dallavan.photoeditor.catface.ui.activity.PhotoFrameActivity;

/**
 * Like ShareClickListener for the frame screen: the permission and request code come from
 * construction, the button id is ignored.
 */
public class PhotoFrameShareListener implements DialogInterface.OnClickListener {
    public final PhotoFrameActivity activity;
    public final String permission;
    public final int requestCode;

    public PhotoFrameShareListener(PhotoFrameActivity activity, String permission, int requestCode) {
        this.activity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        MediaSessionCompat.requestPermission(activity, permission, requestCode);
    }
}
