package app.ads.screen.listener;

import android.content.DialogInterface;

import c.f.b.d.i.a.CommonHelpers;

import com.dallavan.photoeditor.catface.ui.activity.PhotoFrameActivity;

/**
 * Dialog click listener that opens the system settings page for the frame activity's package,
 * ignoring which button was clicked.
 */
public class PhotoFrameRateListener implements DialogInterface.OnClickListener {
    public final PhotoFrameActivity activity;

    public PhotoFrameRateListener(PhotoFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        CommonHelpers.openAppSettings(activity, activity.getPackageName());
    }
}
