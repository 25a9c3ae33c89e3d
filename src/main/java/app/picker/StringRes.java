package app.picker;

import com.dallavan.photoeditor.catface.R;

/**
 * The picker's string resource ids, as aapt numbers them.
 */
public final class StringRes {
    public static final int text_message_limit_pick_image = R.string.text_message_limit_pick_image;
}
