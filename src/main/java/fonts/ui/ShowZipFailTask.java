/*
 * Runnable that shows the zip extraction failure toast; it keeps the activity reference but never
 * uses it.
 */
package fonts.ui;

import com.privoza.libpackfonts.FontsManagerActivity;
import app.ads.AdSizeUtils;
import com.dallavan.photoeditor.catface.R;

public class ShowZipFailTask implements Runnable {
    public final FontsManagerActivity activity;

    public ShowZipFailTask(FontsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdSizeUtils.showToast(R.string.zip_extract_fail);
    }
}
