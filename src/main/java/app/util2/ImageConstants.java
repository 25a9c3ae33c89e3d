package app.util2;

import com.dallavan.photoeditor.catface.R;

/**
 * Drawable ids the image loads use as placeholder and error image.
 */
public class ImageConstants {
    public static final int mylibsutil_bg_null = R.drawable.mylibsutil_bg_null;
}
