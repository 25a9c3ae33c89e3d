package app.ads.screen.listener;

import android.content.DialogInterface;
import android.support.v4.media.session.MediaSessionCompat;

import com.dallavan.photoeditor.catface.ui.activity.CropActivity;

/**
 * Asks again for the permission fixed at construction, under its request code; the button id
 * passed to onClick is ignored.
 */
public class ShareClickListener implements DialogInterface.OnClickListener {
    public final CropActivity activity;
    public final String permission;
    public final int requestCode;

    public ShareClickListener(CropActivity activity, String permission, int requestCode) {
        this.activity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        MediaSessionCompat.requestPermission(activity, permission, requestCode);
    }
}
