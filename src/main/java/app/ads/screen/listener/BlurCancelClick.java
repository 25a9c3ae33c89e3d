/*
 * Dialog click listener tied to a BlurActivity. Its onClick body is empty, so the click starts no
 * app action.
 */
package app.ads.screen.listener;

import android.content.DialogInterface;

import com.dallavan.photoeditor.catface.ui.activity.BlurActivity;

public class BlurCancelClick implements DialogInterface.OnClickListener {

    public final BlurActivity activity;

    public BlurCancelClick(BlurActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
