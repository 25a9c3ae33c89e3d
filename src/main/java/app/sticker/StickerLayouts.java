package app.sticker;

import com.dallavan.photoeditor.catface.R;

/** The app's R.layout ids that the sticker pages use. */
public final class StickerLayouts {
    public static final int lib_sticker_fragment_list_sticker = R.layout.lib_sticker_fragment_list_sticker;
    public static final int lib_sticker_fragment_list_sticker_catface = R.layout.lib_sticker_fragment_list_sticker_catface;
}
