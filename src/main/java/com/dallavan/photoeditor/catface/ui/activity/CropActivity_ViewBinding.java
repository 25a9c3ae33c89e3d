/*
 * Fills CropActivity's view fields by id from a root view and clears them again on unbind; the
 * one-argument constructor uses the window's decor view as that root. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails when the id is absent or the view has the wrong type,
 * and names the field given in the quoted string.
 */
package com.dallavan.photoeditor.catface.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavan.photoeditor.catface.R;

/**
 * ButterKnife.bind locates this class by the target's class name plus "_ViewBinding", so the name
 * must track CropActivity.
 */
public class CropActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as its guard.
   */
  public CropActivity target;

  @UiThread
  public CropActivity_ViewBinding(CropActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropActivity_ViewBinding(CropActivity target, View source) {
    this.target = target;

    target.frameCrop = Utils.findRequiredViewAsType(source, R.id.frameCrop, "field 'frameCrop'", FrameLayout.class);
    target.cropCancel = Utils.findRequiredViewAsType(source, R.id.cropCancel, "field 'cropCancel'", LinearLayout.class);
    target.cropApply = Utils.findRequiredViewAsType(source, R.id.cropApply, "field 'cropApply'", LinearLayout.class);
    target.cropRec = Utils.findRequiredViewAsType(source, R.id.cropRec, "field 'cropRec'", ImageView.class);
    target.cropOval = Utils.findRequiredViewAsType(source, R.id.cropOval, "field 'cropOval'", ImageView.class);
    target.imageRotateCrop = Utils.findRequiredViewAsType(source, R.id.imageRotateCrop, "field 'imageRotateCrop'", ImageView.class);
    target.imgApplyCrop = Utils.findRequiredViewAsType(source, R.id.img_apply_crop, "field 'imgApplyCrop'", ImageView.class);
    target.imgCancelCrop = Utils.findRequiredViewAsType(source, R.id.img_cancel_crop, "field 'imgCancelCrop'", ImageView.class);
    target.btnCustomCrop = Utils.findRequiredViewAsType(source, R.id.btnCustomCrop, "field 'btnCustomCrop'", LinearLayout.class);
    target.cropRotate = Utils.findRequiredViewAsType(source, R.id.cropRotate, "field 'cropRotate'", LinearLayout.class);
    target.textRotateCrop = Utils.findRequiredViewAsType(source, R.id.textRotateCrop, "field 'textRotateCrop'", TextView.class);
    target.hRatio = Utils.findRequiredViewAsType(source, R.id.hRatio, "field 'hRatio'", HorizontalScrollView.class);
    target.listRatio = Utils.findRequiredViewAsType(source, R.id.listRatio, "field 'listRatio'", LinearLayout.class);
    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layoutAds, "field 'layoutAds'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CropActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same set that the constructor filled, so the activity keeps no
    // views after unbind.
    target.frameCrop = null;
    target.cropCancel = null;
    target.cropApply = null;
    target.cropRec = null;
    target.cropOval = null;
    target.imageRotateCrop = null;
    target.imgApplyCrop = null;
    target.imgCancelCrop = null;
    target.btnCustomCrop = null;
    target.cropRotate = null;
    target.textRotateCrop = null;
    target.hRatio = null;
    target.listRatio = null;
    target.layoutAds = null;
  }
}
