package app.util2;

import com.dallavan.photoeditor.catface.R;

/**
 * String ids of the two storage-permission dialogs (denied once: retry; denied for good: settings).
 */
public class DialogStrings {
    public static final int message_permission_denied = R.string.message_permission_denied;
    public static final int message_permission_denied_remember = R.string.message_permission_denied_remember;
    public static final int text_button_retry = R.string.text_button_retry;
    public static final int text_button_cancel = R.string.text_button_cancel;
    public static final int text_button_setting = R.string.text_button_setting;
}
