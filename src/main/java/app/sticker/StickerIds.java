package app.sticker;

import com.dallavan.photoeditor.catface.R;

/** The app's R.id ids that the sticker pages use. */
public final class StickerIds {
    public static final int grid_sticker_lib_sticker = R.id.grid_sticker_lib_sticker;
}
