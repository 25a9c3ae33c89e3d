/*
 * Binds fifteen of PhotoEditorActivity's view fields to the views with matching ids, searching the
 * window's decor view unless another root is passed. It installs no click listeners, so unbind
 * only releases the target and nulls the same fields it set; a second unbind throws.
 */
package com.dallavan.photoeditor.catface.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.custom.FrameView;
import com.dallavan.photoeditor.catface.ui.custom.TutPinchZoomOverlay;
import com.telvivo.ManagerCollage;
import com.xiaopo.flying.photo.ScaleImageView;
import com.xiaopo.flying.photo.ZoomLayout;
import com.xiaopo.flying.sticker.StickerView;

public class PhotoEditorActivity_ViewBinding implements Unbinder {

    /**
     * unbind sets this to null, which is how a repeated unbind is detected.
     */
    public PhotoEditorActivity target;

    @UiThread
    public PhotoEditorActivity_ViewBinding(PhotoEditorActivity target) {
        // With no root view given, the lookup searches the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoEditorActivity_ViewBinding(PhotoEditorActivity target, View view) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if its id is absent from the
        // layout or the view is not of the requested class. A layout missing any of these views
        // therefore fails at binding time rather than later.
        target.managerCollage = Utils.findRequiredViewAsType(view, R.id.managerCollage, "field 'managerCollage'", ManagerCollage.class);
        target.photoTutZoom = Utils.findRequiredViewAsType(view, R.id.photo_zoom_tutorial, "field 'photoTutZoom'", TutPinchZoomOverlay.class);
        target.mainView = Utils.findRequiredViewAsType(view, R.id.mainView, "field 'mainView'", FrameLayout.class);

        target.photoMain = Utils.findRequiredViewAsType(view, R.id.photo_main, "field 'photoMain'", ScaleImageView.class);
        target.photoFilter = Utils.findRequiredViewAsType(view, R.id.photo_filter_overlay, "field 'photoFilter'", ScaleImageView.class);
        target.layoutZoom = Utils.findRequiredViewAsType(view, R.id.layout_zoom_photo, "field 'layoutZoom'", ZoomLayout.class);
        target.layoutRootSticker = Utils.findRequiredViewAsType(view, R.id.root_layout_sticker_view, "field 'layoutRootSticker'", RelativeLayout.class);
        target.rootCollage = Utils.findRequiredViewAsType(view, R.id.root_collage, "field 'rootCollage'", FrameLayout.class);
        target.viewBackgroundCollage = Utils.findRequiredViewAsType(view, R.id.viewBackgroundCollage, "field 'viewBackgroundCollage'", RelativeLayout.class);

        target.stickerView = Utils.findRequiredViewAsType(view, R.id.sticker_view, "field 'stickerView'", StickerView.class);
        target.seekBarAlphaForStickerView = Utils.findRequiredViewAsType(view, R.id.seekBarAlphaStickerView, "field 'seekBarAlphaForStickerView'", SeekBar.class);
        target.frameView = Utils.findRequiredViewAsType(view, R.id.frameView, "field 'frameView'", FrameView.class);
        target.layoutBannerAds = Utils.findRequiredViewAsType(view, R.id.layoutBannerEditor, "field 'layoutBannerAds'", LinearLayout.class);
        target.imgIconBackEdit = Utils.findRequiredViewAsType(view, R.id.img_icon_back_edit, "field 'imgIconBackEdit'", ImageView.class);
        // The field FrameLayout has the same name as its type; in this file FrameLayout.class
        // still refers to the imported android.widget class.
        target.FrameLayout = Utils.findRequiredViewAsType(view, R.id.FrameLayout, "field 'FrameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoEditorActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any later unbind throws even though the local copy is still
        // used below.
        this.target = null;

        // Nulls exactly the fields the constructor assigned, dropping the activity's references to
        // these views; no listeners were set, so nothing else needs detaching.
        target.managerCollage = null;
        target.photoTutZoom = null;
        target.mainView = null;
        target.photoMain = null;
        target.photoFilter = null;
        target.layoutZoom = null;
        target.layoutRootSticker = null;
        target.rootCollage = null;
        target.viewBackgroundCollage = null;
        target.stickerView = null;
        target.seekBarAlphaForStickerView = null;
        target.frameView = null;
        target.layoutBannerAds = null;
        target.imgIconBackEdit = null;
        target.FrameLayout = null;

    }
}
