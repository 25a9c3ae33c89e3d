/*
 * Binds the three view fields of ToolsTop, the bar layout and its back and save buttons, to views
 * found by id in a source view, and nulls them on unbind. Each lookup is required and
 * type-checked, so a missing id or wrong widget class fails construction. unbind clears the stored
 * target first, so a second call throws.
 */
package com.dallavan.photoeditor.catface.ui.components;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavan.photoeditor.catface.R;

public class ToolsTop_ViewBinding implements Unbinder {
    public ToolsTop target;

    @UiThread
    public ToolsTop_ViewBinding(ToolsTop target, View source) {
        this.target = target;

        target.layoutTopPhotoEditor = Utils.findRequiredViewAsType(source, R.id.layoutTopPhotoEditor, "field 'layoutTopPhotoEditor'", RelativeLayout.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_top_back, "field 'btnBack'", LinearLayout.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_top_save, "field 'btnSave'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolsTop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes a second unbind fail the null check above.
        this.target = null;

        target.layoutTopPhotoEditor = null;
        target.btnBack = null;
        target.btnSave = null;
    }
}
