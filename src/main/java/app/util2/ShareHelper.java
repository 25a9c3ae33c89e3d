package app.util2;

import android.content.Context;
import android.os.StrictMode;

import com.dallavan.photoeditor.catface.R;

/**
 * Texts of the saved-photo share buttons, and the setting that lets a file:// uri of the saved
 * photo go to another app.
 */
public class ShareHelper {

    /** From API 24 a file:// uri in an intent throws unless the VM policy allows it. */
    public void prepare() {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    public String getChooserTitle(Context context, String appName) {
        return context.getString(R.string.text_share_with, appName);
    }

    public String getAppNotFoundMessage(Context context, String appName) {
        return context.getString(R.string.text_app_not_found, appName);
    }

    /** The app's name and its store page. */
    public String getShareText(Context context) {
        return context.getString(R.string.app_name) + " https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }
}
