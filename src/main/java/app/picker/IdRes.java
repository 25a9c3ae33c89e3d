/*
 * Exposes the picker's view ids as constants, each equal to the app's R.id entry of the same name.
 * Picker code can then refer to them through this class.
 */
package app.picker;

import com.dallavan.photoeditor.catface.R;

/**
 * The picker's id resource ids, as aapt numbers them.
 */
public final class IdRes {
    /**
     * Each value is read from the app's R class at compile time, so renaming or removing one of
     * these ids in the layouts breaks the build here.
     */
    public static final int btnDelete_sort = R.id.btnDelete_sort;
    public static final int click = R.id.click;
    public static final int iconNext = R.id.iconNext;
    public static final int icon_album = R.id.icon_album;
    public static final int imageItem = R.id.imageItem;
    public static final int imageItem_sort = R.id.imageItem_sort;
    public static final int image_ads_loading = R.id.image_ads_loading;
    public static final int layoutItem = R.id.layoutItem;
    public static final int layoutNativeAds = R.id.layoutNativeAds;
    public static final int layoutRoot = R.id.layoutRoot;
    public static final int layoutRoot_sort = R.id.layoutRoot_sort;
    public static final int name_album = R.id.name_album;
    public static final int path_album = R.id.path_album;
    public static final int relative_ads_loading = R.id.relative_ads_loading;
}
