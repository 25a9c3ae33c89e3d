/*
 * Resolves the tool panel's views by ID under a source view and stores each one in the matching
 * public field of a ToolsBottom. It nulls all of them again on unbind. Every lookup happens in the
 * constructor, so a layout that lacks one of these IDs, or holds a view of another class, fails at
 * bind time rather than at first use. unbind may succeed only once: it drops its own reference
 * first and then clears the fields it set, so the target stops holding the views.
 */
package com.dallavan.photoeditor.catface.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavan.photoeditor.catface.R;

/**
 * Implements the ButterKnife Unbinder contract, letting the owner release the bound views when
 * they are no longer needed.
 */
public class ToolsBottom_ViewBinding implements Unbinder {

    /**
     * Refers to the bound object until unbind runs; null afterwards, which is how a repeated
     * unbind is detected.
     */
    public ToolsBottom target;

    /**
     * Marked for the UI thread because it walks the view hierarchy of source.
     */
    @UiThread
    public ToolsBottom_ViewBinding(ToolsBottom target, View source) {
        this.target = target;

        // Each call finds the view with the given ID inside source and casts it to the given
        // class; the quoted text names the field in the error raised when the view is absent or of
        // another type.
        target.layoutToolsClick = Utils.findRequiredViewAsType(source, R.id.layoutToolsClick, "field 'layoutToolsClick'", LinearLayout.class);
        target.btnChangePhoto = Utils.findRequiredViewAsType(source, R.id.btnChangePhoto, "field 'btnChangePhoto'", LinearLayout.class);
        target.btnFlipV = Utils.findRequiredViewAsType(source, R.id.btnFlipV, "field 'btnFlipV'", LinearLayout.class);
        target.btnFlipH = Utils.findRequiredViewAsType(source, R.id.btnFlipH, "field 'btnFlipH'", LinearLayout.class);
        target.btnZoomIn = Utils.findRequiredViewAsType(source, R.id.btnZoomIn, "field 'btnZoomIn'", LinearLayout.class);
        target.btnZoomOut = Utils.findRequiredViewAsType(source, R.id.btnZoomOut, "field 'btnZoomOut'", LinearLayout.class);
        target.btnRotateL = Utils.findRequiredViewAsType(source, R.id.btnRotateL, "field 'btnRotateL'", LinearLayout.class);
        target.btnRotateR = Utils.findRequiredViewAsType(source, R.id.btnRotateR, "field 'btnRotateR'", LinearLayout.class);
        target.btnRotate360 = Utils.findRequiredViewAsType(source, R.id.btnRotate360, "field 'btnRotate360'", LinearLayout.class);
        target.layoutTools = Utils.findRequiredViewAsType(source, R.id.layoutTools, "field 'layoutTools'", RelativeLayout.class);
        target.iconChangePhoto = Utils.findRequiredViewAsType(source, R.id.iconChangePhoto, "field 'iconChangePhoto'", ImageView.class);
        target.iconFlipV = Utils.findRequiredViewAsType(source, R.id.iconFlipV, "field 'iconFlipV'", ImageView.class);
        target.iconFlipH = Utils.findRequiredViewAsType(source, R.id.iconFlipH, "field 'iconFlipH'", ImageView.class);
        target.iconZoomIn = Utils.findRequiredViewAsType(source, R.id.iconZoomIn, "field 'iconZoomIn'", ImageView.class);
        target.iconZoomOut = Utils.findRequiredViewAsType(source, R.id.iconZoomOut, "field 'iconZoomOut'", ImageView.class);
        target.iconRotateL = Utils.findRequiredViewAsType(source, R.id.iconRotateL, "field 'iconRotateL'", ImageView.class);
        target.iconRotateR = Utils.findRequiredViewAsType(source, R.id.iconRotateR, "field 'iconRotateR'", ImageView.class);
        target.toolsCancel = Utils.findRequiredViewAsType(source, R.id.toolsCancel, "field 'toolsCancel'", LinearLayout.class);
        target.toolsApply = Utils.findRequiredViewAsType(source, R.id.toolsApply, "field 'toolsApply'", LinearLayout.class);
        // From here the IDs use underscore names while the fields stay camel case; the field on
        // the left decides where each view is stored, not the ID.
        target.iconRotate360 = Utils.findRequiredViewAsType(source, R.id.icon_rotate_360, "field 'iconRotate360'", ImageView.class);
        target.iconBlurApplyNew = Utils.findRequiredViewAsType(source, R.id.icon_blur_apply_new, "field 'iconBlurApplyNew'", ImageView.class);
        target.iconBlurCancelNew = Utils.findRequiredViewAsType(source, R.id.icon_blur_cancel_new, "field 'iconBlurCancelNew'", ImageView.class);
        target.layoutClick = Utils.findRequiredViewAsType(source, R.id.layout_click, "field 'layoutClick'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Keeps a local copy before clearing the field, so the nulling below still reaches the
        // target.
        ToolsBottom target = this.target;
        // A second call finds the field already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the fields the constructor filled, so the target no longer keeps the
        // views reachable after unbinding.
        target.layoutToolsClick = null;
        target.btnChangePhoto = null;
        target.btnFlipV = null;
        target.btnFlipH = null;
        target.btnZoomIn = null;
        target.btnZoomOut = null;
        target.btnRotateL = null;
        target.btnRotateR = null;
        target.btnRotate360 = null;
        target.layoutTools = null;
        target.iconChangePhoto = null;
        target.iconFlipV = null;
        target.iconFlipH = null;
        target.iconZoomIn = null;
        target.iconZoomOut = null;
        target.iconRotateL = null;
        target.iconRotateR = null;
        target.toolsCancel = null;
        target.toolsApply = null;
        target.iconRotate360 = null;
        target.iconBlurApplyNew = null;
        target.iconBlurCancelNew = null;
        target.layoutClick = null;
    }
}
