/*
 * Sends the reload broadcast and records the pack under zipName plus expectedMd5. It then shows a
 * non-cancelable success dialog whose OK button removes that pack from the list.
 */
package fonts.ui;

import androidx.appcompat.app.AlertDialog;

import com.privoza.libpackfonts.FontsManagerActivity;
import app.ads.AdSizeUtils;
import com.dallavan.photoeditor.catface.R;

public class ShowFontSuccessDialog implements Runnable {

    public final FontsManagerActivity activity;

    public ShowFontSuccessDialog(FontsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        FontsManagerActivity.sendReloadBroadcast(activity);
        FontsManagerActivity activity = this.activity;

        // The key joins the two strings; for example zipName "a.zip" and md5 "x" give "a.zipx".
        AdSizeUtils.putBoolean(activity.zipName + activity.expectedMd5, true);

        // A finishing activity gets no dialog, but the broadcast and flag above still apply.
        if (!activity.isFinishing()) {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.InfoDialogStyle);
            builder.setCancelable(false).setMessage(R.string.message_download_font_success).setPositiveButton(activity.getString(R.string.text_button_ok), new DeleteFontListener(activity));
            AlertDialog alert = builder.create();
            alert.show();
        }
    }
}
