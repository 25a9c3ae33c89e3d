/*
 * Dialog click listener that holds a crop activity; its onClick is empty, so a click runs no code
 * of its own.
 */
package app.ads.screen.listener;

import android.content.DialogInterface;

import com.dallavan.photoeditor.catface.ui.activity.CropActivity;

public class CropCancelListener implements DialogInterface.OnClickListener {
    public final CropActivity activity;

    public CropCancelListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {}
}
