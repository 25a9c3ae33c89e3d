/*
 * Builds and immediately shows an AndroidX alert dialog with a resource message and two labelled
 * buttons, passing each button's click to the matching listener.
 */
package com.renrenix;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class CommonDialogEffects {

    public static void showDialogConfirm(Activity activity, int message, String titlePositiveButton,
                                         String titleNegativeButton, DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        // Cancelable, so the back button can close the dialog without calling either listener.
        builder.setCancelable(true);
        builder.setMessage(message);
        builder.setPositiveButton(titlePositiveButton, positiveListener);
        builder.setNegativeButton(titleNegativeButton, negativeListener);
        builder.create().show();
    }
}
