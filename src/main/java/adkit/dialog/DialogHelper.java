package adkit.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.dallavan.photoeditor.catface.R;

/**
 * The short "loading ad" dialog shown before a full-screen ad, and its dismissal.
 */
public class DialogHelper {

    public static AlertDialog showProgressDialog(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.message_loading_ads)
                .setCancelable(false)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * A dialog whose activity is already gone is left alone; dismissing it would throw.
     */
    public static void dismissDialog(Activity activity, AlertDialog dialog) {
        if (dialog != null && dialog.isShowing() && activity != null && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
