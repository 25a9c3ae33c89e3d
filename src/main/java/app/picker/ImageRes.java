package app.picker;

import com.dallavan.photoeditor.catface.R;

/**
 * The picker's drawable resource ids, as aapt numbers them.
 */
public final class ImageRes {
    public static final int piclist_icon_default = R.drawable.piclist_icon_default;
}
