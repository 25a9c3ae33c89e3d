/*
 * Builds a cancelable save-confirmation AlertDialog for PhotoEditorActivity with three buttons.
 * Save calls back into the activity, cancel only dismisses, and discard returns to the menu
 * screen. Each button's listener reads activity from this helper. The dialog is only created here,
 * not shown, and is exposed through the dialog field.
 */
package app.rate.dialog;

import androidx.appcompat.app.AlertDialog;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;

public class ExitDialogHelper {
    /**
     * -1 means no theme, so the builder falls back to the activity's default theme.
     */
    public int themeRes = -1;
    public PhotoEditorActivity activity;
    public AlertDialog dialog;

    public ExitDialogHelper(PhotoEditorActivity activity, int themeRes) {
        this.activity = activity;
        this.themeRes = themeRes;
        AlertDialog.Builder builder = themeRes != -1 ? new AlertDialog.Builder(activity, themeRes) : new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setMessage(R.string.message_confirm_save);
        builder.setPositiveButton(R.string.text_button_save, new SaveClickListener(this));
        NoOpClickListener noOpClickListener = new NoOpClickListener(this);
        builder.setNeutralButton(com.renrenix.R.string.text_button_cancel_dialog, noOpClickListener);
        builder.setNegativeButton(R.string.text_button_discard_photo, new HomeClickListener(this));
        AlertDialog alertDialog = builder.create();
        this.dialog = alertDialog;
        // Feature 1 is FEATURE_NO_TITLE; it is requested after create() but before the dialog
        // first shows and sets its content.
        alertDialog.getWindow().requestFeature(1);
    }
}
