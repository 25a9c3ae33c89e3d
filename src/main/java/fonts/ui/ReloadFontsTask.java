/*
 * Runnable that shows the download error dialog with the path, URL and MD5 read from the activity
 * when it runs.
 */
package fonts.ui;

import com.privoza.libpackfonts.FontsManagerActivity;

public class ReloadFontsTask implements Runnable {

    public final FontsManagerActivity activity;

    public ReloadFontsTask(FontsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FontsManagerActivity.showDownloadErrorDialog(activity, activity.downloadPath, activity.downloadUrl, activity.expectedMd5);
    }
}
