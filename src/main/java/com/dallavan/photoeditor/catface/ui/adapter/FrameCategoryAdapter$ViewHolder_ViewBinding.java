/*
 * Fills the six view fields of a FrameCategoryAdapter.ViewHolder from one row view and clears them
 * again on unbind. Each lookup is required. A row layout that lacks one of these ids, or gives it
 * another widget type, throws IllegalStateException while the holder is built.
 */
package com.dallavan.photoeditor.catface.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavan.photoeditor.catface.R;

public class FrameCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FrameCategoryAdapter.ViewHolder target;

  @UiThread
  public FrameCategoryAdapter$ViewHolder_ViewBinding(FrameCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_frame_cover, "field 'imageCover'", ImageView.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_frame_icon, "field 'imageIcon'", ImageView.class);
    target.tvCateName = Utils.findRequiredViewAsType(source, R.id.text_category_name, "field 'tvCateName'", TextView.class);
    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads_category, "field 'layoutAds'", LinearLayout.class);
    target.rootAdsWaiting = Utils.findRequiredViewAsType(source, R.id.relative_ads_loading, "field 'rootAdsWaiting'", RelativeLayout.class);
    target.imgLoading = Utils.findRequiredViewAsType(source, R.id.image_ads_loading, "field 'imgLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrameCategoryAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views. A field added to the
    // constructor needs a matching line here.
    target.imageCover = null;
    target.imageIcon = null;
    target.tvCateName = null;
    target.layoutAds = null;
    target.rootAdsWaiting = null;
    target.imgLoading = null;
  }
}
