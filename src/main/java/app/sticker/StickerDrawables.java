package app.sticker;

import com.dallavan.photoeditor.catface.R;

/** The app's R.drawable ids that the sticker pages use. */
public final class StickerDrawables {
    public static final int lib_sticker_bg_sticker_common = R.drawable.lib_sticker_bg_sticker_common;
}
