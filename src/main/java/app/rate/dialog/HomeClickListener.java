/*
 * Handles the discard button: it dismisses the dialog, then brings up MenuActivity and finishes
 * the editor activity.
 */
package app.rate.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.dallavan.photoeditor.catface.ui.activity.MenuActivity;

public class HomeClickListener implements DialogInterface.OnClickListener {
    public final ExitDialogHelper helper;

    public HomeClickListener(ExitDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        Activity activity = this.helper.activity;
        // When no activity is set, only the dismissal happens.
        if (activity != null) {
            Intent intent = new Intent(activity, MenuActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing MenuActivity in the back stack and
            // removes the activities above it, instead of starting a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
