package fonts.ui;

import com.dallavan.photoeditor.catface.R;

/** The app's R.style ids that the font store uses. */
public final class StyleRes {
    public static final int InfoDialogStyle = R.style.InfoDialogStyle;
    public static final int ProgressDialogStyle = R.style.ProgressDialogStyle;
}
