package app.ads.screen.listener;

import android.content.DialogInterface;
import android.support.v4.media.session.MediaSessionCompat;

import com.dallavan.photoeditor.catface.ui.activity.CropActivity;

/**
 * Uses message and which fixed at construction; the button id passed to onClick is ignored.
 */
public class ShareClickListener implements DialogInterface.OnClickListener {
    public final CropActivity activity;
    public final String message;
    public final int which;

    public ShareClickListener(CropActivity activity, String message, int which) {
        this.activity = activity;
        this.message = message;
        this.which = which;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        MediaSessionCompat.requestPermission(activity, message, which);
    }
}
