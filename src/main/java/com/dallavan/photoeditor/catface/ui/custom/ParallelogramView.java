/*
 * Paints a solid colour over its children and then erases a shape from that fill, leaving a
 * coloured border around a transparent hole. setBorder chooses a BorderStyle and a thickness
 * value, and draw turns the thickness into a pixel inset from the view width and the screen
 * density. BORDER_1 and BORDER_4 remember the rectangle they last cleared and branch on it in the
 * next frame. reset and any size change empty that memory, so the next draw restarts at a 10 pixel
 * inset.
 */
package com.dallavan.photoeditor.catface.ui.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.util2.Logger;

public class ParallelogramView extends FrameLayout {

    /**
     * On the platform's scale, density is densityDpi / 160, so the quotient that draw uses is
     * about 160 on any screen.
     */
    public float densityDpi = 1.0f;
    public float density = 1.0f;

    public float startX = 0.0f;
    public float maxWidth = 0.0f;
    public float centerX = 0.0f;

    public int color = Color.WHITE;
    public BorderStyle borderType = BorderStyle.BORDER_1;
    /**
     * A thickness value, not pixels; draw divides by it, so setBorder stores 1 in place of 0.
     */
    public int borderWidth = 10;

    public Paint paint;

    /**
     * An empty rect means the next draw of that style clears at the fixed 10 pixel inset.
     */
    public RectF border1Rect = new RectF();
    public RectF border4Rect = new RectF();


    public ParallelogramView(Context context) {
        super(context);
        init();
    }

    public ParallelogramView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ParallelogramView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public enum BorderStyle {
        NONE,
        COLOR,
        BORDER_1,
        BORDER_2,
        BORDER_3,
        BORDER_4,
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }


    /**
     * Zero maps to 1 to keep centerX / borderWidth finite; negative values pass through unchanged.
     */
    public void setBorder(int thickness, BorderStyle borderStyle) {
        this.borderType = borderStyle;
        this.borderWidth = thickness;

        this.borderWidth = (thickness == 0) ? 1 : thickness;

        invalidate();
    }

    /**
     * Forgets the last drawn border rectangles, so the next border starts from its first inset.
     */
    public void reset() {
        border1Rect.setEmpty();
        border4Rect.setEmpty();
        invalidate();
    }

    /**
     * Example: an inset of 10 on a 1010 by 800 view gives 10,10 to 1000,790, which is 990 wide.
     */
    public final RectF createInsetRect(float inset) {
        return new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
    }


    public final void init() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        densityDpi = metrics.densityDpi;
        density = metrics.density;

        Logger.debug("OnSeekBarChange", "DPI: " + metrics.densityDpi);
        Logger.debug("OnSeekBarChange", "DENSITY: " + metrics.density);

        // Without this a ViewGroup skips its own draw. The hardware layer gives CLEAR its own
        // buffer to punch transparent pixels into.
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The stored rects fit the old bounds, so they are dropped.
        border1Rect.setEmpty();
        border4Rect.setEmpty();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // NONE and COLOR stop at this fill; the other styles erase their shape from it with the
        // CLEAR paint.
        canvas.drawColor(color);

        // Example: a width of 1010 gives maxWidth 1000 and centerX of about 500 + 160 = 660. The
        // inset maxWidth / (centerX / borderWidth) is then about 15.2 for thickness 10, 75.8 for
        // 50 and 1.5 for 1.
        maxWidth = getWidth() - 10.0f;
        centerX = maxWidth * 0.5f;
        centerX += densityDpi / density;
        startX = centerX;

        float left = 0;

        switch (borderType) {
            case NONE: {
                break;
            }

            case COLOR: {
                break;
            }

            case BORDER_1: {
                RectF resultRect;
                // The first draw after a reset or resize clears at a fixed 10 pixel inset and
                // stores that rect.
                if (border1Rect.isEmpty()) {
                    left = 10.0f;
                    Logger.debug("OnSeekBarChange", "LEFT: " + left);
                    resultRect = createInsetRect(left);
                    canvas.drawRect(resultRect, paint);
                    border1Rect = resultRect;
                }
                else {
                    Logger.debug("OnSeekBarChange", "LAST WIDTH: " + border1Rect.width());
                    Logger.debug("OnSeekBarChange", "MAX WITH: " + maxWidth);
                    // Every stored rect is at least 10 pixels in from each side, so its width
                    // stays below maxWidth and this test passes.
                    if (border1Rect.width() <= maxWidth) {
                        // left is 0 here, so the inset is the ratio alone and is not added to the
                        // previous inset.
                        left += maxWidth / (centerX / borderWidth);
                        resultRect = createInsetRect(left);
                        float newWidth = resultRect.width();
                        Logger.error("OnSeekBarChange", "NEW WIDTH: " + newWidth);
                        // This is true only when the inset is under 5, since width minus twice the
                        // inset must exceed width minus 10. Thickness 1, at about 1.5, lands here
                        // and simply clears the previous rect again.
                        if (newWidth > maxWidth) {
                            Logger.error("OnSeekBarChange", "NEW WIDTH 000: " + newWidth);
                            canvas.drawRect(border1Rect, paint);
                        }
                        else {
                            Logger.debug("OnSeekBarChange", "WIDTH = " + getWidth());
                            Logger.debug("OnSeekBarChange", "MIN MAX [" + startX + "][" + maxWidth + "]");
                            Logger.debug("OnSeekBarChange", "RECT WIDTH  = " + resultRect.width());
                            Logger.error("OnSeekBarChange", "LEFT FINAL: " + left);

                            // Insets from 5 to 10 become 10, so this branch never clears closer
                            // than 10 pixels to an edge.
                            if (left < 10.0f) {
                                left = 10.0f;
                                resultRect = createInsetRect(left);
                            }

                            canvas.drawRect(resultRect, paint);
                            border1Rect = resultRect;
                        }
                    }
                }

                break;
            }

            case BORDER_2: {
                Path path = new Path();
                float deep = 10.0f;
                // The inset is recomputed on every draw with no stored rect, and raised to at
                // least 10.
                left = maxWidth / (centerX / borderWidth);
                if (left < deep) {
                    left = deep;
                }
                Logger.error("OnSeekBarChange", "LEFT: " + left);
                // Each corner comes in by the full inset on one axis and by half of it on the
                // other, which skews the hole. An inset of 20 on a 1010 by 800 view gives
                // (1000,20), (20,10), (10,780), (990,790).
                path.moveTo(getWidth() - left / 2.0f, left);
                path.lineTo(left, left / 2.0f);
                path.lineTo(left / 2.0f, getHeight() - left);
                path.lineTo(getWidth() - left, getHeight() - left / 2.0f);
                path.lineTo(getWidth() - left / 2.0f, left);

                canvas.drawPath(path, paint);
                break;
            }

            case BORDER_3: {
                Path path = new Path();
                float deep = 10.0f;
                left = maxWidth / (centerX / borderWidth);
                if (left < deep) left = deep;
                Logger.debug("OnSeekBarChange", "LEFT: " + left);
                // Two opposite corners sit a full inset in from both edges and the other two only
                // 30 percent of it, so the hole leans diagonally.
                path.moveTo(getWidth() - left, left);
                path.lineTo(left * 0.30f, left * 0.30f);
                path.lineTo(left, getHeight() - left);
                path.lineTo(getWidth() - left * 0.30f, getHeight() - left * 0.30f);
                path.lineTo(getWidth() - left, left);
                canvas.drawPath(path, paint);
                break;
            }

            case BORDER_4: {
                RectF resultRect;
                // The radius uses the same ratio as the inset. It is applied only in the growth
                // branch, after being raised to 20, while the first draw uses a fixed radius of
                // 20.
                float radius = maxWidth / (centerX / borderWidth);
                Logger.error("OnSeekBarChange", ">>> radiusCorner: " + radius);

                // These are the same stored-rect steps as BORDER_1, with rounded corners.
                if (border4Rect.isEmpty()) {
                    left = 10.0f;
                    Logger.debug("OnSeekBarChange", "LEFT: " + left);
                    resultRect = createInsetRect(left);
                    canvas.drawRoundRect(resultRect, 20.0f, 20.0f, paint);
                    border4Rect = resultRect;
                }
                else {
                    Logger.debug("OnSeekBarChange", "LAST WIDTH: " + border4Rect.width());
                    Logger.debug("OnSeekBarChange", "MAX WITH: " + maxWidth);
                    if (border4Rect.width() <= maxWidth) {
                        left += maxWidth / (centerX / borderWidth);
                        resultRect = createInsetRect(left);
                        float newWidth = resultRect.width();
                        Logger.error("OnSeekBarChange", "NEW WIDTH: " + newWidth);
                        if (newWidth > maxWidth) {
                            Logger.error("OnSeekBarChange", "NEW WIDTH 000: " + newWidth);
                            canvas.drawRoundRect(border4Rect, 20.0f, 20.0f, paint);
                        }
                        else {
                            Logger.debug("OnSeekBarChange", "WIDTH = " + getWidth());
                            Logger.debug("OnSeekBarChange", "MIN MAX [" + startX + "][" + maxWidth + "]");
                            Logger.debug("OnSeekBarChange", "RECT WIDTH  = " + resultRect.width());
                            Logger.error("OnSeekBarChange", "LEFT FINAL: " + left);

                            if (left < 10.0f) {
                                left = 10.0f;
                                resultRect = createInsetRect(left);
                            }

                            if (radius < 20.0f) {
                                radius = 20.0f;
                            }
                            canvas.drawRoundRect(resultRect, radius, radius, paint);
                            border4Rect = resultRect;
                        }
                    }
                }

                break;
            }

            default: {
                break;
            }
        }
    }
}
