/*
 * Dialog click handler that ignores both the dialog and the button pressed. It does not keep the
 * helper passed in, and it does not dismiss the dialog.
 */
package app.util2;

import android.content.Context;
import android.content.DialogInterface;

import c.f.b.d.i.a.CommonHelpers;

/**
 * On click, passes this app's own package name to CommonHelpers.openAppSettings.
 */
public class OpenStoreClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public OpenStoreClickListener(AppHelper helper, Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        CommonHelpers.openAppSettings(context, context.getPackageName());
    }
}
