/*
 * Click listener that ignores every click; it stores the activity reference but never reads it.
 */
package fonts.ui;

import android.content.DialogInterface;

import com.privoza.libpackfonts.FontsManagerActivity;

public class DismissListener implements DialogInterface.OnClickListener {

    public final FontsManagerActivity activity;

    public DismissListener(FontsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        return;
    }
}
