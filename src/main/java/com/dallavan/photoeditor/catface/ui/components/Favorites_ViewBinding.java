/*
 * Looks up the menu's five favorite button views in a source view and assigns them to a Favorites
 * object. unbind sets those fields back to null.
 */
package com.dallavan.photoeditor.catface.ui.components;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavan.photoeditor.catface.R;

public class Favorites_ViewBinding implements Unbinder {
  public Favorites target;

  @UiThread
  public Favorites_ViewBinding(Favorites target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view is not an ImageView, and names the
    // field in its message.
    target.btnFavoritesAnime = Utils.findRequiredViewAsType(source, R.id.btnFavoritesAnime, "field 'btnFavoritesAnime'", ImageView.class);
    target.btnFavoritesTattoo = Utils.findRequiredViewAsType(source, R.id.btnFavoritesTattoo, "field 'btnFavoritesTattoo'", ImageView.class);
    target.btnFavoritesGhosty = Utils.findRequiredViewAsType(source, R.id.btnFavoritesGhosty, "field 'btnFavoritesGhosty'", ImageView.class);
    target.btnFavoritesCrown = Utils.findRequiredViewAsType(source, R.id.btnFavoritesCrown, "field 'btnFavoritesCrown'", ImageView.class);
    target.btnFavoritesSixPack = Utils.findRequiredViewAsType(source, R.id.btnFavoritesSixPack, "field 'btnFavoritesSixPack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Favorites target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException instead of a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the nulling below works through the local
    // reference.
    this.target = null;

    target.btnFavoritesAnime = null;
    target.btnFavoritesTattoo = null;
    target.btnFavoritesGhosty = null;
    target.btnFavoritesCrown = null;
    target.btnFavoritesSixPack = null;
  }
}
