/*
 * Binds PhotoFrameActivity's views in the ButterKnife style. The constructor looks up each
 * required view in the source view and stores it in the activity's public fields. unbind clears
 * those fields and may run only once.
 */
package com.dallavan.photoeditor.catface.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.custom.NonSwipeableViewPager;

public class PhotoFrameActivity_ViewBinding implements Unbinder {
  public PhotoFrameActivity target;

  @UiThread
  public PhotoFrameActivity_ViewBinding(PhotoFrameActivity target) {
    // With no source given, views are searched in the window's decor view, which covers the whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoFrameActivity_ViewBinding(PhotoFrameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has a
    // different type, so a layout change fails here rather than later.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_action_bar_title, "field 'textTitle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", LinearLayout.class);
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btnHome, "field 'btnHome'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imgBack'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_frames, "field 'mViewPager'", NonSwipeableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoFrameActivity target = this.target;
    // A second unbind throws. Nulling target first is what makes repeat calls detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.btnBack = null;
    target.btnHome = null;
    target.imgBack = null;
    target.mViewPager = null;
  }
}
