/*
 * Connects the eight panel views of ListBackground to their layout ids, and releases them again.
 * The constructor looks up each id in the source view, checks its type and stores it in the
 * matching public field. A missing id or a wrong type makes the lookup fail during construction.
 * unbind clears the target reference first, so a second call throws IllegalStateException. It then
 * sets every bound field to null.
 */
package com.dallavan.photoeditor.catface.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavan.photoeditor.catface.R;

public class ListBackground_ViewBinding implements Unbinder {
  public ListBackground target;

  @UiThread
  public ListBackground_ViewBinding(ListBackground target, View source) {
    this.target = target;

    target.backgroundCancel = Utils.findRequiredViewAsType(source, R.id.image_bkg_cancel, "field 'backgroundCancel'", ImageView.class);
    target.backgroundApply = Utils.findRequiredViewAsType(source, R.id.image_bkg_apply, "field 'backgroundApply'", ImageView.class);
    target.layoutBackground = Utils.findRequiredViewAsType(source, R.id.layout_background, "field 'layoutBackground'", RelativeLayout.class);
    target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linear_container_bkg, "field 'linearContainer'", LinearLayout.class);
    target.mListBkg = Utils.findRequiredViewAsType(source, R.id.recycle_list_bkg, "field 'mListBkg'", RecyclerView.class);
    target.mListColor = Utils.findRequiredViewAsType(source, R.id.recycle_list_color, "field 'mListColor'", RecyclerView.class);
    target.textReload = Utils.findRequiredViewAsType(source, R.id.text_reload_bkg, "field 'textReload'", TextView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading_bkg, "field 'progressLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListBackground target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here must match those set in the constructor, or a view reference would
    // remain after unbind.
    target.backgroundCancel = null;
    target.backgroundApply = null;
    target.layoutBackground = null;
    target.linearContainer = null;
    target.mListBkg = null;
    target.mListColor = null;
    target.textReload = null;
    target.progressLoading = null;
  }
}
