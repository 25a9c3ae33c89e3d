/*
 * Butter Knife binder for FrameCategoryFragment. The constructor fills the fragment's ad container
 * and list fields from the inflated view. unbind nulls those fields and its own target so the view
 * tree can be freed.
 */
package com.dallavan.photoeditor.catface.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavan.photoeditor.catface.R;

public class FrameCategoryFragment_ViewBinding implements Unbinder {
    public FrameCategoryFragment target;

    @UiThread
    public FrameCategoryFragment_ViewBinding(FrameCategoryFragment target, View source) {
        // The target is kept so that unbind can clear the same fragment later.
        this.target = target;

        target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads_category_empty, "field 'layoutAds'", LinearLayout.class);
        target.mListCate = Utils.findRequiredViewAsType(source, R.id.list_frame_category, "field 'mListCate'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FrameCategoryFragment target = this.target;
        // A second unbind finds target null and throws instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The reference is cleared first, so any later call fails at the check above.
        this.target = null;

        target.layoutAds = null;
        target.mListCate = null;
    }
}
