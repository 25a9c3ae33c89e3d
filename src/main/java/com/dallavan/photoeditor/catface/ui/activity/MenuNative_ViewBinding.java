/*
 * Copies views from a source view into MenuNative's public fields by resource id, and clears them
 * again on unbind. The constructor looks up each of the 31 view fields; a missing id stops binding
 * with an error message built from the description string, and the typed lookups also check the
 * view's class. unbind nulls the same 31 fields and drops the target, so a second unbind throws.
 * MenuNative's activity, rateDialog and lastClickTime fields are never touched here.
 */
package com.dallavan.photoeditor.catface.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavan.photoeditor.catface.R;

public class MenuNative_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings have already been
   * released.
   */
  public MenuNative target;

  @UiThread
  public MenuNative_ViewBinding(MenuNative target, View source) {
    this.target = target;

    target.imgTitleCatFace = Utils.findRequiredViewAsType(source, R.id.imgTitleCatFace, "field 'imgTitleCatFace'", ImageView.class);
    target.btnPolicy = Utils.findRequiredViewAsType(source, R.id.btnPolicy, "field 'btnPolicy'", ImageView.class);
    target.layoutPhotoMenu = Utils.findRequiredViewAsType(source, R.id.layoutPhotoMenu, "field 'layoutPhotoMenu'", FrameLayout.class);
    // The resource id here differs from the field name: image_menu_photo_top fills imgPhotoTop,
    // just as btn_text_privacy fills txtPrivacy and layoutPhotoSponsored fills imgAdHouse below.
    target.imgPhotoTop = Utils.findRequiredViewAsType(source, R.id.image_menu_photo_top, "field 'imgPhotoTop'", ImageView.class);
    target.layoutAdsNative = Utils.findRequiredViewAsType(source, R.id.layoutAdsNative, "field 'layoutAdsNative'", LinearLayout.class);
    target.btnPhotoEditor = Utils.findRequiredViewAsType(source, R.id.btnPhotoEditor, "field 'btnPhotoEditor'", LinearLayout.class);
    target.btnPhotoCollage = Utils.findRequiredViewAsType(source, R.id.btnPhotoCollage, "field 'btnPhotoCollage'", LinearLayout.class);
    target.btnPhotoFrame = Utils.findRequiredViewAsType(source, R.id.btnPhotoFrame, "field 'btnPhotoFrame'", LinearLayout.class);
    target.btnTattoo = Utils.findRequiredViewAsType(source, R.id.btnTattoo, "field 'btnTattoo'", LinearLayout.class);
    target.btnAlbum = Utils.findRequiredViewAsType(source, R.id.btnAlbum, "field 'btnAlbum'", LinearLayout.class);
    target.btnGiftAds = Utils.findRequiredViewAsType(source, R.id.btnGiftAds, "field 'btnGiftAds'", LinearLayout.class);
    target.icon_photo_editor = Utils.findRequiredViewAsType(source, R.id.icon_photo_editor, "field 'icon_photo_editor'", ImageView.class);
    target.icon_collage = Utils.findRequiredViewAsType(source, R.id.icon_collage, "field 'icon_collage'", ImageView.class);
    target.icon_photo_frame = Utils.findRequiredViewAsType(source, R.id.icon_photo_frame, "field 'icon_photo_frame'", ImageView.class);
    target.icon_tattoo = Utils.findRequiredViewAsType(source, R.id.icon_tattoo, "field 'icon_tattoo'", ImageView.class);
    target.icon_my_album = Utils.findRequiredViewAsType(source, R.id.icon_my_album, "field 'icon_my_album'", ImageView.class);
    target.icon_giftAds = Utils.findRequiredViewAsType(source, R.id.icon_giftAds, "field 'icon_giftAds'", ImageView.class);
    target.iconLike = Utils.findRequiredViewAsType(source, R.id.icon_like, "field 'iconLike'", ImageView.class);
    target.iconShop = Utils.findRequiredViewAsType(source, R.id.icon_shop, "field 'iconShop'", ImageView.class);
    // The three line fields are plain View fields, so these lookups only check that the view
    // exists and skip the class check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.line_1 = Utils.findRequiredView(source, R.id.line_1, "field 'line_1'");
    target.line_2 = Utils.findRequiredView(source, R.id.line_2, "field 'line_2'");
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", ImageView.class);
    target.layoutButtonBottom = Utils.findRequiredViewAsType(source, R.id.layoutButtonBottom, "field 'layoutButtonBottom'", LinearLayout.class);
    target.btnRate = Utils.findRequiredViewAsType(source, R.id.btnRate, "field 'btnRate'", LinearLayout.class);
    target.btnShop = Utils.findRequiredViewAsType(source, R.id.btnShop, "field 'btnShop'", LinearLayout.class);
    target.layoutRateMenu = Utils.findRequiredViewAsType(source, R.id.layoutRateMenu, "field 'layoutRateMenu'", LinearLayout.class);
    target.photoRateMenu = Utils.findRequiredViewAsType(source, R.id.photoRateMenu, "field 'photoRateMenu'", ImageView.class);
    target.btnLayoutRate = Utils.findRequiredViewAsType(source, R.id.btnLayoutRate, "field 'btnLayoutRate'", Button.class);
    target.txtPrivacy = Utils.findRequiredViewAsType(source, R.id.btn_text_privacy, "field 'txtPrivacy'", TextView.class);
    target.imgAdHouse = Utils.findRequiredViewAsType(source, R.id.layoutPhotoSponsored, "field 'imgAdHouse'", ImageView.class);
  }

  /**
   * Subclasses overriding this must call super so that these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy before clearing the field, so the lines below can still reach the old
    // target.
    MenuNative target = this.target;
    // Guards against a second call: after the first unbind the field is null and this throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the old target no longer holds
    // references to the views.
    target.imgTitleCatFace = null;
    target.btnPolicy = null;
    target.layoutPhotoMenu = null;
    target.imgPhotoTop = null;
    target.layoutAdsNative = null;
    target.btnPhotoEditor = null;
    target.btnPhotoCollage = null;
    target.btnPhotoFrame = null;
    target.btnTattoo = null;
    target.btnAlbum = null;
    target.btnGiftAds = null;
    target.icon_photo_editor = null;
    target.icon_collage = null;
    target.icon_photo_frame = null;
    target.icon_tattoo = null;
    target.icon_my_album = null;
    target.icon_giftAds = null;
    target.iconLike = null;
    target.iconShop = null;
    target.line = null;
    target.line_1 = null;
    target.line_2 = null;
    target.btnAdd = null;
    target.layoutButtonBottom = null;
    target.btnRate = null;
    target.btnShop = null;
    target.layoutRateMenu = null;
    target.photoRateMenu = null;
    target.btnLayoutRate = null;
    target.txtPrivacy = null;
    target.imgAdHouse = null;
  }
}
