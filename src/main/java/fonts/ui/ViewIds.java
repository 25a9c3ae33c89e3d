package fonts.ui;

import com.dallavan.photoeditor.catface.R;

/** The app's R.id ids that the font store uses. */
public final class ViewIds {
    public static final int list_font_packs = R.id.list_font_packs;
    public static final int linear_empty_fonts = R.id.linear_empty_fonts;
    public static final int btnBackTitleTextOnPhoto = R.id.btnBackTitleTextOnPhoto;
}
