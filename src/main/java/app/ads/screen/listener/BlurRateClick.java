/*
 * Dialog click listener that, on any button, opens the system settings screen for this app's own
 * package.
 */
package app.ads.screen.listener;

import android.content.DialogInterface;

import c.f.b.d.i.a.CommonHelpers;

import com.dallavan.photoeditor.catface.ui.activity.BlurActivity;

public class BlurRateClick implements DialogInterface.OnClickListener {

    public final BlurActivity activity;

    public BlurRateClick(BlurActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CommonHelpers.openAppSettings(activity, activity.getPackageName());
    }

}
