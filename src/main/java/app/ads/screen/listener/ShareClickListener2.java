package app.ads.screen.listener;

import android.content.DialogInterface;
import android.support.v4.media.session.MediaSessionCompat;

import com.dallavan.photoeditor.catface.ui.activity.BlurActivity;

/**
 * Dialog click listener that passes the activity, path and colour to MediaSessionCompat.requestPermission.
 */
public class ShareClickListener2 implements DialogInterface.OnClickListener {

    public final BlurActivity activity;
    public final String path;
    public final int color;

    public ShareClickListener2(BlurActivity activity, String path, int color) {
        this.activity = activity;
        this.path = path;
        this.color = color;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Which button was pressed is ignored; every click makes the same call.
        MediaSessionCompat.requestPermission(activity, path, color);
    }
}
