/*
 * Dialog button handler that asks again for one runtime permission through
 * AppHelper.requestPermission, so the result reaches the activity with the stored request code.
 * Below API 23 a click does nothing. The context must be an Activity.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public class RequestPermissionListener implements DialogInterface.OnClickListener {
    public final AppHelper helper;
    public final Context context;
    public final String permission;
    public final int requestCode;

    public RequestPermissionListener(AppHelper helper, Context context, String permission, int requestCode) {
        this.helper = helper;
        this.context = context;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        helper.requestPermission((Activity) context, permission, requestCode);
    }
}
