/*
 * An image view that starts with no bitmap and, after its first layout pass, stores its own pixel
 * width and height in two public fields and logs both. A global layout listener takes the size
 * once and then removes itself. Until that pass runs, the fields stay 0 unless a setter assigns
 * them, and a value set before the pass is overwritten by it.
 */
package com.dallavan.photoeditor.catface.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import c.f.b.d.i.a.CommonHelpers;

import app.util2.Logger;

public class FrameView extends AppCompatImageView {
    public int widthFrameView;
    public int heightFrameView;

    public FrameView(Context context) {
        super(context);
        init();
    }

    public FrameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FrameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each constructor calls this, so one size listener is registered per call.
     */
    public final void init() {
        setImageBitmap(null);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // getWidth and getHeight only hold real values once layout has run, which is why
                // they are read here rather than in the constructor.
                widthFrameView = getWidth();
                heightFrameView = getHeight();
                Logger.error("PhotoEditorActivity2", "widthFrameView = " + widthFrameView);
                Logger.error("PhotoEditorActivity2", "heightFrameView = " + heightFrameView);
                // Measure only once: detach this listener after the first layout pass
                CommonHelpers.removeGlobalLayoutListener(FrameView.this, this);
            }
        });
    }

    public int getWidthFrameView() {
        return widthFrameView;
    }

    public void setWidthFrameView(int widthFrameView) {
        this.widthFrameView = widthFrameView;
    }

    public int getHeightFrameView() {
        return heightFrameView;
    }

    public void setHeightFrameView(int heightFrameView) {
        this.heightFrameView = heightFrameView;
    }

}
