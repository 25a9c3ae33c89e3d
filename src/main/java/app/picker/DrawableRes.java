package app.picker;

import com.dallavan.photoeditor.catface.R;

/**
 * The picker's drawable resource ids, as aapt numbers them.
 */
public final class DrawableRes {
    public static final int bg_bar_top_video_extends = R.drawable.bg_bar_top_video_extends;
}
