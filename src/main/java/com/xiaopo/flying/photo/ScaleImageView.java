/*
 * Measures the image view to the full width its parent offers, with a height that keeps the
 * drawable's aspect ratio. It stores both values for getScaleSize. With no drawable, or one with a
 * zero intrinsic side, it measures like a normal AppCompatImageView.
 */
package com.xiaopo.flying.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 根据原图标宽高比,进行对应缩放
 */
public class ScaleImageView extends AppCompatImageView {
    public int scaleWidth = 0;
    public int scaleHeight = 0;

    /**
     * Returns a new array holding the sizes from the last measure that had a usable drawable, or
     * zeros before any such measure.
     */
    public int[] getScaleSize() {
        int[] wh = new int[2];
        wh[0] = scaleWidth;
        wh[1] = scaleHeight;
        return wh;
    }

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        // Requiring both intrinsic sides to be nonzero keeps the height computation from dividing
        // by zero.
        if (d != null && d.getIntrinsicHeight() != 0 && d.getIntrinsicWidth() != 0) {
            scaleWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            // The multiplication happens before the integer division. For example, width 1080 with
            // a 400 x 300 drawable gives 1080 * 300 / 400 = 810.
            scaleHeight = scaleWidth * d.getIntrinsicHeight() / d.getIntrinsicWidth();

            setMeasuredDimension(scaleWidth, scaleHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
