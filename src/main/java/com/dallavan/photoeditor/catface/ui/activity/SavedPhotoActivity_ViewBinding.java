/*
 * Binds the saved-photo screen's views to the fields of a SavedPhotoActivity and later releases
 * them. The constructor looks up each view by resource id under a root view. It casts the view to
 * its expected widget type and stores it in the matching activity field. unbind sets every one of
 * those fields back to null. The binding must be created once the activity's layout is in place,
 * since every lookup is required, and unbind may run only once per binding.
 */
package com.dallavan.photoeditor.catface.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavan.photoeditor.catface.R;

public class SavedPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null after unbind, which is how a second unbind
   * call is detected.
   */
  public SavedPhotoActivity target;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole window content.
   * Calling this before the layout is set leaves the required views absent, and the first lookup
   * fails.
   */
  @UiThread
  public SavedPhotoActivity_ViewBinding(SavedPhotoActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Every lookup goes through findRequiredViewAsType. It throws IllegalStateException naming the
   * field when the id is absent under source or the view has another type. A layout change that
   * drops or retypes one of these ids therefore fails here instead of leaving a null field.
   */
  @UiThread
  public SavedPhotoActivity_ViewBinding(SavedPhotoActivity target, View source) {
    this.target = target;

    target.mainViewSavePhoto = Utils.findRequiredViewAsType(source, R.id.mainViewSavePhoto, "field 'mainViewSavePhoto'", LinearLayout.class);
    // Field names do not always follow the ids: textTitle comes from text_action_bar_title and
    // textAdIcon from text_ad_top. Search by id when tracing a view back to the layout.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_action_bar_title, "field 'textTitle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", LinearLayout.class);
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btnHome, "field 'btnHome'", ImageView.class);
    target.textAdIcon = Utils.findRequiredViewAsType(source, R.id.text_ad_top, "field 'textAdIcon'", TextView.class);
    target.textPhotoPath = Utils.findRequiredViewAsType(source, R.id.text_save_path, "field 'textPhotoPath'", TextView.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.txtFrame = Utils.findRequiredViewAsType(source, R.id.txt_describe_frame, "field 'txtFrame'", TextView.class);
    target.txtTattoo = Utils.findRequiredViewAsType(source, R.id.txt_describe_tattoo, "field 'txtTattoo'", TextView.class);
    // The share row is a horizontal scroller. Each share target has a FrameLayout button and a
    // separate ImageView icon, and each is bound under its own id.
    target.layoutHorizontalButtonShare = Utils.findRequiredViewAsType(source, R.id.layoutHorizontalButtonShare, "field 'layoutHorizontalButtonShare'", HorizontalScrollView.class);
    target.btnShareFacebook = Utils.findRequiredViewAsType(source, R.id.btnShareFacebook, "field 'btnShareFacebook'", FrameLayout.class);
    target.btnShareInstagram = Utils.findRequiredViewAsType(source, R.id.btnShareInstagram, "field 'btnShareInstagram'", FrameLayout.class);
    target.btnShareMessageDefault = Utils.findRequiredViewAsType(source, R.id.btnShareMessageDefault, "field 'btnShareMessageDefault'", FrameLayout.class);
    target.btnShareGooglePlus = Utils.findRequiredViewAsType(source, R.id.btnShareGooglePlus, "field 'btnShareGooglePlus'", FrameLayout.class);
    target.btnShareMessageFacebook = Utils.findRequiredViewAsType(source, R.id.btnShareMessageFacebook, "field 'btnShareMessageFacebook'", FrameLayout.class);
    target.btnShareMessageMore = Utils.findRequiredViewAsType(source, R.id.btnShareMessageMore, "field 'btnShareMessageMore'", FrameLayout.class);
    target.iconShareFacebook = Utils.findRequiredViewAsType(source, R.id.iconShareFacebook, "field 'iconShareFacebook'", ImageView.class);
    target.iconShareInstagram = Utils.findRequiredViewAsType(source, R.id.iconShareInstagram, "field 'iconShareInstagram'", ImageView.class);
    target.iconShareMessageDefault = Utils.findRequiredViewAsType(source, R.id.iconShareMessageDefault, "field 'iconShareMessageDefault'", ImageView.class);
    target.iconShareGooglePlus = Utils.findRequiredViewAsType(source, R.id.iconShareGooglePlus, "field 'iconShareGooglePlus'", ImageView.class);
    target.iconShareMessageFacebook = Utils.findRequiredViewAsType(source, R.id.iconShareMessageFacebook, "field 'iconShareMessageFacebook'", ImageView.class);
    target.iconShareMessageMore = Utils.findRequiredViewAsType(source, R.id.iconShareMessageMore, "field 'iconShareMessageMore'", ImageView.class);
    // The Twitter button and icon are bound after the other share pairs. Order here does not
    // matter, since each lookup is independent of the others.
    target.btnShareTwitter = Utils.findRequiredViewAsType(source, R.id.btnShareTwitter, "field 'btnShareTwitter'", FrameLayout.class);
    target.iconShareTwitter = Utils.findRequiredViewAsType(source, R.id.iconShareTwitter, "field 'iconShareTwitter'", ImageView.class);
    target.layoutPhotoRecommended = Utils.findRequiredViewAsType(source, R.id.layoutPhotoRecommended, "field 'layoutPhotoRecommended'", FrameLayout.class);
    target.imgPhotoRate = Utils.findRequiredViewAsType(source, R.id.img_photo_rate, "field 'imgPhotoRate'", ImageView.class);
    target.imgAdHouse = Utils.findRequiredViewAsType(source, R.id.img_ad_house_save, "field 'imgAdHouse'", ImageView.class);
    target.layoutAdRecommendedSave = Utils.findRequiredViewAsType(source, R.id.layoutAdRecommendedSave, "field 'layoutAdRecommendedSave'", LinearLayout.class);
    target.imagePhotoSaved = Utils.findRequiredViewAsType(source, R.id.image_photo_saved, "field 'imagePhotoSaved'", ImageView.class);
    target.btnSetLiveWallpaper = Utils.findRequiredViewAsType(source, R.id.btnSetLiveWallpaper, "field 'btnSetLiveWallpaper'", TextView.class);
    target.btnTryItOutTattooDesign = Utils.findRequiredViewAsType(source, R.id.btnTryItOutTattooDesign, "field 'btnTryItOutTattooDesign'", TextView.class);
    target.btnTryItOutPhotoFrame = Utils.findRequiredViewAsType(source, R.id.btnTryItOutPhotoFrame, "field 'btnTryItOutPhotoFrame'", TextView.class);
    target.lnSaveSuccess = Utils.findRequiredViewAsType(source, R.id.lnSaveSuccess, "field 'lnSaveSuccess'", LinearLayout.class);
    target.tattooThumb = Utils.findRequiredViewAsType(source, R.id.img_tattoo_thumb, "field 'tattooThumb'", ImageView.class);
    target.frameThumb = Utils.findRequiredViewAsType(source, R.id.img_frame_thumb, "field 'frameThumb'", ImageView.class);
    target.ic_view_img = Utils.findRequiredViewAsType(source, R.id.ic_view_img, "field 'ic_view_img'", ImageView.class);
    target.layout_image_photo_saved = Utils.findRequiredViewAsType(source, R.id.layout_image_photo_saved, "field 'layout_image_photo_saved'", RelativeLayout.class);
  }

  /**
   * Clears the bindings once. A second call throws IllegalStateException because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SavedPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled. From this point any further unbind call throws.
    this.target = null;

    // Each field assigned in the constructor is nulled here, so the activity stops referencing the
    // views. A field added to the constructor needs a matching line in this list.
    target.mainViewSavePhoto = null;
    target.textTitle = null;
    target.btnBack = null;
    target.btnHome = null;
    target.textAdIcon = null;
    target.textPhotoPath = null;
    target.imageBack = null;
    target.imgShare = null;
    target.txtFrame = null;
    target.txtTattoo = null;
    target.layoutHorizontalButtonShare = null;
    target.btnShareFacebook = null;
    target.btnShareInstagram = null;
    target.btnShareMessageDefault = null;
    target.btnShareGooglePlus = null;
    target.btnShareMessageFacebook = null;
    target.btnShareMessageMore = null;
    target.iconShareFacebook = null;
    target.iconShareInstagram = null;
    target.iconShareMessageDefault = null;
    target.iconShareGooglePlus = null;
    target.iconShareMessageFacebook = null;
    target.iconShareMessageMore = null;
    target.btnShareTwitter = null;
    target.iconShareTwitter = null;
    target.layoutPhotoRecommended = null;
    target.imgPhotoRate = null;
    target.imgAdHouse = null;
    target.layoutAdRecommendedSave = null;
    target.imagePhotoSaved = null;
    target.btnSetLiveWallpaper = null;
    target.btnTryItOutTattooDesign = null;
    target.btnTryItOutPhotoFrame = null;
    target.lnSaveSuccess = null;
    target.tattooThumb = null;
    target.frameThumb = null;
    target.ic_view_img = null;
    target.layout_image_photo_saved = null;
  }
}
