/*
 * Paints a fixed stroke on the layout: a straight line from the top-left corner to (500, 500) and
 * a separate 30-degree arc, drawn in black with a red blurred shadow. Coordinates are absolute
 * pixels and do not follow the view's size.
 */
package com.telvivo.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewShadowItemCollage extends FrameLayout {
    public ViewShadowItemCollage(@NonNull Context context) {
        super(context);
        // A layout without a background skips onDraw unless drawing is turned on.
        setWillNotDraw(false);
    }

    public ViewShadowItemCollage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public ViewShadowItemCollage(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * The paint and path are rebuilt on every draw, so nothing is kept between frames.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint mRoundedBorderPaint;
        mRoundedBorderPaint = new Paint();

        Path shadowPath = new Path();
        mRoundedBorderPaint.setStyle(Paint.Style.STROKE);
        mRoundedBorderPaint.setStrokeWidth(10);
        mRoundedBorderPaint.setColor(Color.BLACK);
        // Blur radius 50, with the shadow shifted 2 px to the right.
        mRoundedBorderPaint.setShadowLayer(50, 2, 0, Color.RED);
        shadowPath.moveTo(0 , 0);
        shadowPath.lineTo(500, 500);
        // addArc starts its own contour, so the arc is not joined to the line; it follows the oval
        // bounded by 100 and 400 on both axes and sweeps 30 degrees clockwise from the 3 o'clock
        // position.
        shadowPath.addArc(100, 100, 400, 400, 0, 30);
        canvas.drawPath(shadowPath, mRoundedBorderPaint);
    }
}
