/*
 * Binds the photo-frame cell's holder to its image view by looking up the image_sticker id in the
 * cell's root view, and unbinds it by dropping both that view and the holder. The first unbind
 * call clears the holder reference, so any later call throws.
 */
package com.dallavan.photoeditor.catface.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavan.photoeditor.catface.R;

public class ListPhotoFramesAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ListPhotoFramesAdapter.ViewHolder target;

  @UiThread
  public ListPhotoFramesAdapter$ViewHolder_ViewBinding(ListPhotoFramesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgPhotoFrame = Utils.findRequiredViewAsType(source, R.id.image_sticker, "field 'imgPhotoFrame'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListPhotoFramesAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran. Throwing here stops a second call from silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhotoFrame = null;
  }
}
