/*
 * Wraps runtime permission checks and requests for an Activity, treating every permission as
 * granted below API 23, where none are requested at run time. It also shows the two confirm
 * dialogs used after a denial: one offers a retry, the other points the user to settings.
 */
package com.renrenix;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppUtilsEffects {
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isPermissionAllow(Activity activity, String nameOfPermission) {
        // Below Marshmallow there is nothing to check, so true is returned without asking the
        // system.
        int currentAPIVersion = Build.VERSION.SDK_INT;
        if (currentAPIVersion >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(nameOfPermission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            return true;
        } else {
            return true;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void requestPermission(Activity activity, String permission, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The single permission goes into a list and back into a one-element array for
            // requestPermissions; the result arrives in the activity's onRequestPermissionsResult
            // under requestCode, and below API 23 nothing is sent and no callback follows.
            String[] permissions = new String[]{permission};

            List<String> permissionList = new ArrayList<>();
            Collections.addAll(permissionList, permissions);

            activity.requestPermissions(permissionList.toArray(new String[permissionList.size()]), requestCode);
        }
    }

    public static void showDenyDialog(Activity activity, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        // The message comes from resources, while the button labels are fixed strings; the caller
        // decides what each button does.
        CommonDialogEffects.showDialogConfirm(activity, R.string.message_permission_denied, "Retry", "Cancel", positiveListener, negativeListener);
    }

    public static void showRememberDialog(Activity activity, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        CommonDialogEffects.showDialogConfirm(activity, R.string.message_permission_denied_remember, "Settings", "Cancel", positiveListener, negativeListener);
    }
}
