/*
 * On any dialog button, passes the activity and its own package name to
 * CommonHelpers.openAppSettings.
 */
package fonts.ui;

import android.content.DialogInterface;

import c.f.b.d.i.a.CommonHelpers;

import com.privoza.libpackfonts.FontsManagerActivity;

public class RateAppListener implements DialogInterface.OnClickListener {

    public final FontsManagerActivity activity;

    public RateAppListener(FontsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        CommonHelpers.openAppSettings(activity, activity.getPackageName());
    }
}
