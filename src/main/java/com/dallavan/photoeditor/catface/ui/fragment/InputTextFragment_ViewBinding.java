/*
 * Wires the views of the text-input layout into InputTextFragment's fields, then clears them again
 * on unbind. The constructor looks up each view by its resource id in source and casts it to the
 * field's type. Utils.findRequiredViewAsType throws if an id is missing or its view has another
 * type, and the message names the field. unbind nulls every field the constructor set and drops
 * target, so it can succeed only once per binding: a second call finds target null and throws
 * IllegalStateException.
 */
package com.dallavan.photoeditor.catface.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavan.photoeditor.catface.R;

public class InputTextFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  public InputTextFragment target;

  /**
   * Must run on the UI thread after the layout is inflated, because source has to contain every id
   * looked up below; a failing lookup throws and leaves the later fields unset.
   */
  @UiThread
  public InputTextFragment_ViewBinding(InputTextFragment target, View source) {
    this.target = target;

    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edit_txt_dialog_text, "field 'edtInput'", EditText.class);
    target.listFont = Utils.findRequiredViewAsType(source, R.id.list_font, "field 'listFont'", ListView.class);
    // viewColor is kept as a plain View, so it is found without any type check.
    target.viewColor = Utils.findRequiredView(source, R.id.viewColor, "field 'viewColor'");
    target.btn_show_dialog_font = Utils.findRequiredViewAsType(source, R.id.btn_show_dialog_font, "field 'btn_show_dialog_font'", RelativeLayout.class);
    target.layout_text_color = Utils.findRequiredViewAsType(source, R.id.layout_text_color, "field 'layout_text_color'", RelativeLayout.class);
    target.text_font_click = Utils.findRequiredViewAsType(source, R.id.text_font_click, "field 'text_font_click'", TextView.class);
    target.icon_click_font = Utils.findRequiredViewAsType(source, R.id.icon_click_font, "field 'icon_click_font'", ImageView.class);
    target.inputTextApply = Utils.findRequiredViewAsType(source, R.id.inputTextApply, "field 'inputTextApply'", ImageView.class);
    target.inputTextCancel = Utils.findRequiredViewAsType(source, R.id.inputTextCancel, "field 'inputTextCancel'", ImageView.class);
    target.image_text_size_minus = Utils.findRequiredViewAsType(source, R.id.image_text_size_minus, "field 'image_text_size_minus'", ImageView.class);
    target.image_text_size_plus = Utils.findRequiredViewAsType(source, R.id.image_text_size_plus, "field 'image_text_size_plus'", ImageView.class);
    target.image_text_bold = Utils.findRequiredViewAsType(source, R.id.image_text_bold, "field 'image_text_bold'", ImageView.class);
    target.frame_choose_color = Utils.findRequiredViewAsType(source, R.id.frame_choose_color, "field 'frame_choose_color'", FrameLayout.class);
    target.image_text_italic = Utils.findRequiredViewAsType(source, R.id.image_text_italic, "field 'image_text_italic'", ImageView.class);
    target.image_text_underline = Utils.findRequiredViewAsType(source, R.id.image_text_underline, "field 'image_text_underline'", ImageView.class);
    target.image_text_strike = Utils.findRequiredViewAsType(source, R.id.image_text_strike, "field 'image_text_strike'", ImageView.class);
    target.image_text_regular = Utils.findRequiredViewAsType(source, R.id.image_text_regular, "field 'image_text_regular'", ImageView.class);
    target.image_text_align_left = Utils.findRequiredViewAsType(source, R.id.image_text_align_left, "field 'image_text_align_left'", ImageView.class);
    target.image_text_align_center = Utils.findRequiredViewAsType(source, R.id.image_text_align_center, "field 'image_text_align_center'", ImageView.class);
    target.image_text_align_right = Utils.findRequiredViewAsType(source, R.id.image_text_align_right, "field 'image_text_align_right'", ImageView.class);
    target.layoutFunction = Utils.findRequiredViewAsType(source, R.id.layoutFunction, "field 'layoutFunction'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputTextFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its reference to the fragment; the fields are
    // then nulled through the local copy.
    this.target = null;

    // Nulling the view fields releases the fragment's references to the old view tree, so that
    // tree can be collected after the view is destroyed.
    target.edtInput = null;
    target.listFont = null;
    target.viewColor = null;
    target.btn_show_dialog_font = null;
    target.layout_text_color = null;
    target.text_font_click = null;
    target.icon_click_font = null;
    target.inputTextApply = null;
    target.inputTextCancel = null;
    target.image_text_size_minus = null;
    target.image_text_size_plus = null;
    target.image_text_bold = null;
    target.frame_choose_color = null;
    target.image_text_italic = null;
    target.image_text_underline = null;
    target.image_text_strike = null;
    target.image_text_regular = null;
    target.image_text_align_left = null;
    target.image_text_align_center = null;
    target.image_text_align_right = null;
    target.layoutFunction = null;
  }
}
