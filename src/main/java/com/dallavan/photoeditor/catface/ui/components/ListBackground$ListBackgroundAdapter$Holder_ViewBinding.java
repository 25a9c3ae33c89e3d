/*
 * Binds the background-list row holder's single image view, and releases it again. The constructor
 * finds image_background inside the row view, checks that it is an ImageView and stores it on the
 * holder. unbind clears the stored target first, so a second call throws IllegalStateException.
 */
package com.dallavan.photoeditor.catface.ui.components;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavan.photoeditor.catface.R;

public class ListBackground$ListBackgroundAdapter$Holder_ViewBinding implements Unbinder {
  public ListBackground.ListBackgroundAdapter.Holder target;

  @UiThread
  public ListBackground$ListBackgroundAdapter$Holder_ViewBinding(
      ListBackground.ListBackgroundAdapter.Holder target, View source) {
    this.target = target;

    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.image_background, "field 'imgBackground'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListBackground.ListBackgroundAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackground = null;
  }
}
