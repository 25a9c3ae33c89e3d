/*
 * Dialog click handler that, whichever button was pressed, passes the sticker activity and that
 * activity's own package name to CommonHelpers.openAppSettings.
 */
package app.sticker;

import android.app.Activity;
import android.content.DialogInterface;

import c.f.b.d.i.a.CommonHelpers;

import com.libsticker.StickerActivityLibSticker;

public class RateAppListener implements DialogInterface.OnClickListener {
    public final StickerActivityLibSticker activity;

    public RateAppListener(StickerActivityLibSticker activity) {
            this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
            Activity activity = this.activity;
            CommonHelpers.openAppSettings(activity, activity.getPackageName());
    }
}
