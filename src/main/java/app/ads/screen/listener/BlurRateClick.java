package app.ads.screen.listener;

import android.content.DialogInterface;

import c.f.b.d.i.a.wt;

import com.dallavan.photoeditor.catface.ui.activity.BlurActivity;

public class BlurRateClick implements DialogInterface.OnClickListener {

    public final BlurActivity activity;

    public BlurRateClick(BlurActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        wt.openAppSettings(activity, activity.getPackageName());
    }

}
