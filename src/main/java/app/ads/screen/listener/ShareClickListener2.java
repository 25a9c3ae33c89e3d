/*
 * Dialog button handler for the blur screen. Any press starts the permission request with the
 * permission name and request code fixed at construction, whatever dialog or button index arrives.
 */
package app.ads.screen.listener;

import android.content.DialogInterface;
import android.support.v4.media.session.MediaSessionCompat;

import com.dallavan.photoeditor.catface.ui.activity.BlurActivity;

/**
 * Dialog click listener that passes the activity, permission and request code to MediaSessionCompat.requestPermission.
 */
public class ShareClickListener2 implements DialogInterface.OnClickListener {

    public final BlurActivity activity;
    public final String permission;
    public final int requestCode;

    public ShareClickListener2(BlurActivity activity, String permission, int requestCode) {
        this.activity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MediaSessionCompat.requestPermission(activity, permission, requestCode);
    }
}
