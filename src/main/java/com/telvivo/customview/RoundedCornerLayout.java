/*
 * Draws a white overlay over its children that leaves only a rounded rectangle visible, so the
 * content shows with rounded corners on a white ground. The overlay bitmap is built on the first
 * draw from the canvas size and reused for every later draw.
 */
package com.telvivo.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class RoundedCornerLayout extends FrameLayout {

    /**
     * Paint for the cached overlay; it has no transfer mode, so the overlay is drawn over the
     * children normally.
     */
    public Paint maskPaint;
    /**
     * Set to 100 on the first draw, overwriting any earlier value; later changes have no effect
     * because the mask is not rebuilt.
     */
    public float radius;
    public Bitmap maskBitmap;

    public RoundedCornerLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public RoundedCornerLayout(@NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundedCornerLayout(@NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init(){
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Lets the draw pass run for this layout even when it has no background.
        setWillNotDraw(false);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void draw(Canvas canvas) {
        // Children are drawn first, so the overlay lands on top of them.
        super.draw(canvas);

        if(maskBitmap == null){
            radius = 100;

            int width = canvas.getWidth();
            int height = canvas.getHeight();

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas shapeCanvas = new Canvas(bitmap);
            Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            shapePaint.setColor(Color.WHITE);
            shapeCanvas.drawRect(0, 0, width, height, shapePaint);

            shapePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            // CLEAR erases the rounded-rect area, leaving white only in the corners outside it.
            shapeCanvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, shapePaint);

            maskBitmap = bitmap;
        }

        canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
    }
}
