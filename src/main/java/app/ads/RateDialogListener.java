package app.ads;

import android.app.Activity;
import android.content.DialogInterface;

import c.f.b.d.i.a.CommonHelpers;

/**
 * "Open settings" button of the permission-denied dialog: opens this app's settings page.
 */
public class RateDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public RateDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CommonHelpers.openAppSettings(activity, activity.getPackageName());
    }
}
