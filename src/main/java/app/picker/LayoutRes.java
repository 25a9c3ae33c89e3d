package app.picker;

import com.dallavan.photoeditor.catface.R;

/**
 * The picker's layout resource ids, as aapt numbers them.
 */
public final class LayoutRes {
    public static final int layout_ad_advanced = R.layout.layout_ad_advanced;
    public static final int piclist_item_sort = R.layout.piclist_item_sort;
    public static final int piclist_item_album = R.layout.piclist_item_album;
    public static final int piclist_item_image = R.layout.piclist_item_image;
}
