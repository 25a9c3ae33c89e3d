/*
 * Binds the swatch view of a color-list row holder, and releases it again. The constructor finds
 * view_color inside the row view without any type check and stores it on the holder. unbind clears
 * the stored target first, so any later unbind call throws IllegalStateException.
 */
package com.dallavan.photoeditor.catface.ui.components;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavan.photoeditor.catface.R;

public class ListBackground$ListColorAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ListBackground.ListColorAdapter.ViewHolder target;

  @UiThread
  public ListBackground$ListColorAdapter$ViewHolder_ViewBinding(
      ListBackground.ListColorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.viewColor = Utils.findRequiredView(source, R.id.view_color, "field 'viewColor'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ListBackground.ListColorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewColor = null;
  }
}
