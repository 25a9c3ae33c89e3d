/*
 * Fills the index and name TextViews of a ListFontAdapter.ViewHolder from a font row and nulls
 * them on unbind. Each lookup is required and throws IllegalStateException if the row lacks the
 * id.
 */
package com.dallavan.photoeditor.catface.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavan.photoeditor.catface.R;

public class ListFontAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ListFontAdapter.ViewHolder target;

  @UiThread
  public ListFontAdapter$ViewHolder_ViewBinding(ListFontAdapter.ViewHolder target, View source) {
    this.target = target;

    // txtIndex is bound from the id txtStt, and txtContent from txt_name.
    target.txtIndex = Utils.findRequiredViewAsType(source, R.id.txtStt, "field 'txtIndex'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFontAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, since target is now null.
    this.target = null;

    target.txtIndex = null;
    target.txtContent = null;
  }
}
