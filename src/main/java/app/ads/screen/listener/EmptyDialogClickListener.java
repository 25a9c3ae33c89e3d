/*
 * Dialog button handler for the blur screen whose onClick takes no action, so pressing the button
 * changes nothing in the activity.
 */
package app.ads.screen.listener;

import android.content.DialogInterface;

import com.dallavan.photoeditor.catface.ui.activity.BlurActivity;

public class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    public final BlurActivity activity;

    public EmptyDialogClickListener(BlurActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //do nothing
    }
}
