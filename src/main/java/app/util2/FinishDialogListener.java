/*
 * Dialog button handler that dismisses the dialog and, when finishOnClick is set, finishes the
 * owning activity. The context must then be an Activity, or the cast throws ClassCastException.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public class FinishDialogListener implements DialogInterface.OnClickListener {
    public final boolean finishOnClick;
    public final Context context;

    public FinishDialogListener(AppHelper helper, boolean finishOnClick, Context context) {
        this.finishOnClick = finishOnClick;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (finishOnClick) {
            ((Activity) context).finish();
        }
    }
}
