package fonts.ui;

import com.dallavan.photoeditor.catface.R;

/** The app's R.layout ids that the font store uses. */
public final class LayoutRes {
    public static final int layout_font_packs = R.layout.layout_font_packs;
}
