/*
 * Wires BlurActivity's fifteen annotated widget fields to views found by id under a root view, and
 * clears them again on unbind. Each lookup checks that the view exists and has the expected type,
 * naming the field in the error if not. The target is held from construction until unbind, which
 * may run only once.
 */
package com.dallavan.photoeditor.catface.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.custom.ParallelogramView;

public class BlurActivity_ViewBinding implements Unbinder {
  public BlurActivity target;

  @UiThread
  public BlurActivity_ViewBinding(BlurActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set with
    // setContentView before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlurActivity_ViewBinding(BlurActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is of
    // another type, so a layout change that drops any of these ids fails here at bind time.
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", RelativeLayout.class);
    target.blurPhoto = Utils.findRequiredViewAsType(source, R.id.image_blur_photo, "field 'blurPhoto'", ImageView.class);
    target.overlayPhoto = Utils.findRequiredViewAsType(source, R.id.image_photo_overlay, "field 'overlayPhoto'", ImageView.class);
    target.overlayBorder = Utils.findRequiredViewAsType(source, R.id.view_border_overlay, "field 'overlayBorder'", ParallelogramView.class);
    target.rootOverlay = Utils.findRequiredViewAsType(source, R.id.root_overlay, "field 'rootOverlay'", FrameLayout.class);
    target.containerBlur = Utils.findRequiredViewAsType(source, R.id.frame_container_blur, "field 'containerBlur'", FrameLayout.class);
    target.layoutBorderSize = Utils.findRequiredViewAsType(source, R.id.linear_border_blur, "field 'layoutBorderSize'", LinearLayout.class);
    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ad_blur, "field 'layoutAds'", LinearLayout.class);
    target.icBlurApply = Utils.findRequiredViewAsType(source, R.id.ic_blur_apply, "field 'icBlurApply'", ImageView.class);
    target.icBlurCancel = Utils.findRequiredViewAsType(source, R.id.ic_blur_cancel, "field 'icBlurCancel'", ImageView.class);
    target.imageBorderNone = Utils.findRequiredViewAsType(source, R.id.image_border_none, "field 'imageBorderNone'", ImageView.class);
    target.imgBorder_1 = Utils.findRequiredViewAsType(source, R.id.image_border_1, "field 'imgBorder_1'", ImageView.class);
    target.imgBorder_2 = Utils.findRequiredViewAsType(source, R.id.image_border_2, "field 'imgBorder_2'", ImageView.class);
    target.imgBorder_3 = Utils.findRequiredViewAsType(source, R.id.image_border_3, "field 'imgBorder_3'", ImageView.class);
    target.imgBorder_4 = Utils.findRequiredViewAsType(source, R.id.image_border_4, "field 'imgBorder_4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlurActivity target = this.target;
    // A second unbind throws, because the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds its views after unbinding.
    target.layoutBottom = null;
    target.blurPhoto = null;
    target.overlayPhoto = null;
    target.overlayBorder = null;
    target.rootOverlay = null;
    target.containerBlur = null;
    target.layoutBorderSize = null;
    target.layoutAds = null;
    target.icBlurApply = null;
    target.icBlurCancel = null;
    target.imageBorderNone = null;
    target.imgBorder_1 = null;
    target.imgBorder_2 = null;
    target.imgBorder_3 = null;
    target.imgBorder_4 = null;
  }
}
