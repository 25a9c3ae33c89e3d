/*
 * Republishes string resource ids from the app's generated R class under the same names, so
 * font-store code can reach them through fonts.ui without importing the app package. Each field
 * holds the same int as the matching R.string id, so a renamed resource breaks here at compile
 * time.
 */
package fonts.ui;

import com.dallavan.photoeditor.catface.R;

/** The app's R.string ids that the font store uses. */
public final class StringRes {
    public static final int message_download_error = R.string.message_download_error;
    public static final int message_download_font_dialog = R.string.message_download_font_dialog;
    public static final int message_loading_ads = R.string.message_loading_ads;
    public static final int message_network_not_available = R.string.message_network_not_available;
    public static final int text_button_no = R.string.text_button_no;
    public static final int text_button_yes = R.string.text_button_yes;
    public static final int title_dialog_download_error = R.string.title_dialog_download_error;
    public static final int title_download_font_dialog = R.string.title_download_font_dialog;
}
