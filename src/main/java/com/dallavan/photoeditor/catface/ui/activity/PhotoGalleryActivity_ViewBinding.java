/*
 * Binds PhotoGalleryActivity's views in the ButterKnife style and wires the image_back click to
 * target.onClick through a DebouncingOnClickListener, which drops extra clicks that arrive before
 * the first one has been handled. unbind clears the fields and detaches that listener, and may run
 * only once.
 */
package com.dallavan.photoeditor.catface.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavan.photoeditor.catface.R;

public class PhotoGalleryActivity_ViewBinding implements Unbinder {
  public PhotoGalleryActivity target;

  /**
   * Keeps the image_back view, so unbind can remove its click listener.
   */
  public View view7f09019e;

  @UiThread
  public PhotoGalleryActivity_ViewBinding(PhotoGalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoGalleryActivity_ViewBinding(final PhotoGalleryActivity target, View source) {
    this.target = target;

    target.mLayoutAds = Utils.findRequiredViewAsType(source, R.id.layoutAdMob, "field 'mLayoutAds'", LinearLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_action_bar_title, "field 'textTitle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", LinearLayout.class);
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btnHome, "field 'btnHome'", ImageView.class);
    target.txtAd = Utils.findRequiredViewAsType(source, R.id.text_ad_top, "field 'txtAd'", TextView.class);
    // Looked up as a plain View, so there is no type check for this field.
    target.viewShadow = Utils.findRequiredView(source, R.id.view_shadow_top_common, "field 'viewShadow'");
    target.rootEmptyPhoto = Utils.findRequiredViewAsType(source, R.id.linear_root_photo_empty, "field 'rootEmptyPhoto'", LinearLayout.class);
    target.gridPhoto = Utils.findRequiredViewAsType(source, R.id.grid_gallery_photo, "field 'gridPhoto'", GridView.class);
    view7f09019e = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
    view7f09019e.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the click with the view that was clicked.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoGalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutAds = null;
    target.textTitle = null;
    target.btnBack = null;
    target.btnHome = null;
    target.txtAd = null;
    target.viewShadow = null;
    target.rootEmptyPhoto = null;
    target.gridPhoto = null;

    // Removing the listener before dropping the reference means the view no longer holds the
    // anonymous listener, which holds the activity.
    view7f09019e.setOnClickListener(null);
    view7f09019e = null;
  }
}
