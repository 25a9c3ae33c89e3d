/*
 * Finds each control of a ManagerToolsBlur layout by resource id inside a given root view and
 * stores it in the matching field of the target. The constructor fills every field, including the
 * five blur-level images both as single fields and as an ordered list, and unbind later nulls
 * every field. Binding must come first and unbind may run only once per binding; a second call
 * fails.
 */
package com.dallavan.photoeditor.catface.ui.components.blur;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavan.photoeditor.catface.R;

/**
 * Keeps the bound target only until unbind, so a null target marks a binding that has already been
 * cleared.
 */
public class ManagerToolsBlur_ViewBinding implements Unbinder {
  public ManagerToolsBlur target;

  /**
   * The source must contain every listed id with the stated view type, or the lookup throws;
   * fields assigned before the failing lookup stay set on the target.
   */
  @UiThread
  public ManagerToolsBlur_ViewBinding(ManagerToolsBlur target, View source) {
    this.target = target;

    // The quoted "field '...'" text only labels the error raised when the id is absent or the view
    // has another type.
    target.layoutToolsPhoto = Utils.findRequiredViewAsType(source, R.id.layoutToolsPhoto, "field 'layoutToolsPhoto'", LinearLayout.class);
    target.seekBarToolsPhoto = Utils.findRequiredViewAsType(source, R.id.seekBarToolsPhoto, "field 'seekBarToolsPhoto'", SeekBar.class);
    // The field name and the resource id differ here (btnColor to btn_chose_color_blur), so match
    // by id when changing the layout.
    target.btnColor = Utils.findRequiredViewAsType(source, R.id.btn_chose_color_blur, "field 'btnColor'", LinearLayout.class);
    target.btnBorder_none = Utils.findRequiredViewAsType(source, R.id.btnBorder_none, "field 'btnBorder_none'", LinearLayout.class);
    target.btnBorder_1 = Utils.findRequiredViewAsType(source, R.id.btnBorder_1, "field 'btnBorder_1'", LinearLayout.class);
    target.btnBorder_2 = Utils.findRequiredViewAsType(source, R.id.btnBorder_2, "field 'btnBorder_2'", LinearLayout.class);
    target.btnBorder_3 = Utils.findRequiredViewAsType(source, R.id.btnBorder_3, "field 'btnBorder_3'", LinearLayout.class);
    target.btnBorder_4 = Utils.findRequiredViewAsType(source, R.id.btnBorder_4, "field 'btnBorder_4'", LinearLayout.class);
    target.imgBorder_1 = Utils.findRequiredViewAsType(source, R.id.image_border_1, "field 'imgBorder_1'", ImageView.class);
    target.imgBorder_2 = Utils.findRequiredViewAsType(source, R.id.image_border_2, "field 'imgBorder_2'", ImageView.class);
    target.imgBorder_3 = Utils.findRequiredViewAsType(source, R.id.image_border_3, "field 'imgBorder_3'", ImageView.class);
    target.imgBorder_4 = Utils.findRequiredViewAsType(source, R.id.image_border_4, "field 'imgBorder_4'", ImageView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.blurCancel, "field 'btnCancel'", LinearLayout.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.blurApply, "field 'btnApply'", LinearLayout.class);
    target.layoutBlur = Utils.findRequiredViewAsType(source, R.id.layoutBlur, "field 'layoutBlur'", LinearLayout.class);
    target.txtSeekBar = Utils.findRequiredViewAsType(source, R.id.txt_seek_bar, "field 'txtSeekBar'", TextView.class);
    target.blurLevel1 = Utils.findRequiredViewAsType(source, R.id.blurLevel1, "field 'blurLevel1'", ImageView.class);
    target.blurLevel2 = Utils.findRequiredViewAsType(source, R.id.blurLevel2, "field 'blurLevel2'", ImageView.class);
    target.blurLevel3 = Utils.findRequiredViewAsType(source, R.id.blurLevel3, "field 'blurLevel3'", ImageView.class);
    target.blurLevel4 = Utils.findRequiredViewAsType(source, R.id.blurLevel4, "field 'blurLevel4'", ImageView.class);
    target.blurLevel5 = Utils.findRequiredViewAsType(source, R.id.blurLevel5, "field 'blurLevel5'", ImageView.class);
    // Looks up the same five ids again in order 1 to 5, so blurLevel.get(0) is the same view as
    // blurLevel1. Required lookups never return null, so the list always holds all five views.
    target.blurLevel = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.blurLevel1, "field 'blurLevel'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.blurLevel2, "field 'blurLevel'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.blurLevel3, "field 'blurLevel'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.blurLevel4, "field 'blurLevel'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.blurLevel5, "field 'blurLevel'", ImageView.class));
  }

  /**
   * Nulls every field so the target holds no views once this layout is discarded. Overrides must
   * call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    ManagerToolsBlur target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call hit the check above and throw.
    this.target = null;

    target.layoutToolsPhoto = null;
    target.seekBarToolsPhoto = null;
    target.btnColor = null;
    target.btnBorder_none = null;
    target.btnBorder_1 = null;
    target.btnBorder_2 = null;
    target.btnBorder_3 = null;
    target.btnBorder_4 = null;
    target.imgBorder_1 = null;
    target.imgBorder_2 = null;
    target.imgBorder_3 = null;
    target.imgBorder_4 = null;
    target.btnCancel = null;
    target.btnApply = null;
    target.layoutBlur = null;
    target.txtSeekBar = null;
    target.blurLevel1 = null;
    target.blurLevel2 = null;
    target.blurLevel3 = null;
    target.blurLevel4 = null;
    target.blurLevel5 = null;
    target.blurLevel = null;
  }
}
