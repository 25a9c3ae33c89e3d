/*
 * Binds eight view fields of a ToolsSticker to views found by id in a source view, and clears them
 * again on unbind. The constructor keeps the target and fills each field through
 * Utils.findRequiredViewAsType, which throws when the id is absent or the view has another type.
 * The quoted string names the field in that error message. unbind must run only once per binding:
 * it clears the stored target first, so a second call fails the null check.
 */
package com.dallavan.photoeditor.catface.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavan.photoeditor.catface.R;

public class ToolsSticker_ViewBinding implements Unbinder {
    public ToolsSticker target;

    /**
     * Every lookup is required, so the source layout must contain all eight ids with the matching
     * widget classes or construction fails on the first missing one.
     */
    @UiThread
    public ToolsSticker_ViewBinding(ToolsSticker target, View source) {
        this.target = target;

        target.layoutCancel = Utils.findRequiredViewAsType(source, R.id.image_sticker_cancel, "field 'layoutCancel'", ImageView.class);
        target.layoutApply = Utils.findRequiredViewAsType(source, R.id.image_sticker_apply, "field 'layoutApply'", ImageView.class);
        target.imageAddSticker = Utils.findRequiredViewAsType(source, R.id.image_add_sticker, "field 'imageAddSticker'", ImageView.class);
        target.layoutToolSticker = Utils.findRequiredViewAsType(source, R.id.layout_tool_sticker, "field 'layoutToolSticker'", LinearLayout.class);
        target.layoutListener = Utils.findRequiredViewAsType(source, R.id.layoutListener, "field 'layoutListener'", LinearLayout.class);
        target.layoutAlpha = Utils.findRequiredViewAsType(source, R.id.layoutAlphaStickerView, "field 'layoutAlpha'", LinearLayout.class);
        target.seekBarAlphaForStickerView = Utils.findRequiredViewAsType(source, R.id.seekBarAlphaStickerView, "field 'seekBarAlphaForStickerView'", SeekBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_sticker, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolsSticker target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes a repeated unbind throw instead of silently
        // nulling an already released ToolsSticker.
        this.target = null;

        target.layoutCancel = null;
        target.layoutApply = null;
        target.imageAddSticker = null;
        target.layoutToolSticker = null;
        target.layoutListener = null;
        target.layoutAlpha = null;
        target.seekBarAlphaForStickerView = null;
        target.tvTitle = null;
    }
}
