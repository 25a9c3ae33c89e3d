package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the sticker view library (com.xiaopo.flying.sticker), which no registry serves; own
 * code written from its callers (PhotoEditorActivity, ToolsSticker). One item on a
 * {@link StickerView}: content of a fixed size placed by a matrix (move, scale, rotate) and
 * optionally mirrored left to right.
 */
public abstract class Sticker
{
    /** Where {@link StickerView#addSticker(Sticker, int)} places a new sticker: the view's centre. */
    public static final int CENTER = 1;

    private final Matrix matrix = new Matrix();
    private boolean flippedHorizontally;

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getDrawable();

    public abstract void setAlpha(int alpha);

    /** Draws the content at (0, 0) to (width, height); the caller has applied the matrix and mirror. */
    protected abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas)
    {
        canvas.save();
        canvas.concat(matrix);
        if (flippedHorizontally) canvas.scale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
        drawContent(canvas);
        canvas.restore();
    }

    public Matrix getMatrix()
    {
        return matrix;
    }

    public void setMatrix(Matrix m)
    {
        matrix.set(m);
    }

    public boolean isFlippedHorizontally()
    {
        return flippedHorizontally;
    }

    public void setFlippedHorizontally(boolean flipped)
    {
        flippedHorizontally = flipped;
    }

    /** The four corners in view coordinates: left-top, right-top, left-bottom, right-bottom (x, y each). */
    public float[] getMappedBoundPoints()
    {
        float w = getWidth(), h = getHeight();
        float[] pts = {0, 0, w, 0, 0, h, w, h};
        matrix.mapPoints(pts);
        return pts;
    }

    public PointF getMappedCenterPoint()
    {
        float[] pt = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(pt);
        return new PointF(pt[0], pt[1]);
    }

    public boolean contains(float x, float y)
    {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) return false;
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        return pt[0] >= 0 && pt[0] <= getWidth() && pt[1] >= 0 && pt[1] <= getHeight();
    }
}
