/*
 * Dialog click listener that starts a font download with the name, path and URL captured at
 * construction, whatever button id the click carries.
 */
package fonts.ui;

import android.content.DialogInterface;

import com.privoza.libpackfonts.FontsManagerActivity;

public class ConfirmDownloadListener implements DialogInterface.OnClickListener {

    public final FontsManagerActivity activity;
    public final String fontName;
    public final String fontPath;
    public final String fontUrl;

    public ConfirmDownloadListener(FontsManagerActivity activity, String fontName, String fontPath, String fontUrl) {
        this.activity = activity;
        this.fontName = fontName;
        this.fontPath = fontPath;
        this.fontUrl = fontUrl;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // runOnUiThread runs the download at once when the click arrives on the UI thread, and
        // posts it to that thread otherwise.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FontsManagerActivity.startDownload(activity, fontName, fontPath, fontUrl);
            }
        });
    }
}
