package com.telvivo.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.telvivo.types.BorderType;

import java.util.ArrayList;

/**
 * The collage's border and background layer, drawn over the cells: it paints the background
 * colour or bitmap over the whole collage and leaves each cell (its path, or its rounded rect) open,
 * so the space between the cells shows as the border.
 */
public class ViewBorder extends View {
    public int backgroundColor = Color.WHITE;
    public Bitmap backgroundBitmap;
    public Bitmap originalBackgroundBitmap;
    public int space;
    public int corner;
    public int size = 100;
    public int borderWidth;
    public int borderHeight;
    public BorderType typeBorderDraw = BorderType.NONE;
    public float borderScaleX = 1, borderScaleY = 1;
    public Path pathOneShape;
    public ArrayList<CollageItemContainer> listItemCollage;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewBorder(Context context) {
        this(context, null);
    }

    public ViewBorder(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public void init(int width, int height) {
        borderWidth = width;
        borderHeight = height;
    }

    public void setSpace(int space) {
        this.space = space;
        invalidate();
    }

    /** Sets the corner and re-applies the current space. */
    public void setCorner(int corner) {
        setCornerNotCallSetSpace(corner);
        setSpace(space);
    }

    public void setCornerNotCallSetSpace(int corner) {
        this.corner = corner;
    }

    /** The size slider's value, in percent of the collage. */
    public void setSize(int size) {
        this.size = size;
        invalidate();
    }

    public void setTypeBorderDraw(BorderType type) {
        typeBorderDraw = type;
    }

    /** A scale of -1 mirrors the border of a shaped layout on that axis. */
    public void setBorderScale(float scaleX, float scaleY, float unused) {
        borderScaleX = scaleX;
        borderScaleY = scaleY;
    }

    public void setPathOneShape(Path path) {
        pathOneShape = path;
        invalidate();
    }

    public void setListItemCollage(ArrayList<CollageItemContainer> list) {
        listItemCollage = list;
        invalidate();
    }

    /** Forgets the drawn layer; the next draw paints it afresh from the current values. */
    public void clearLayers() {
        invalidate();
    }

    public void redraw() {
        invalidate();
    }

    public void refresh() {
        redraw();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Frame mode hands the border no cells: then it has nothing to frame and paints nothing. A
        // single photo's background is viewBackgroundCollage's, behind the collage, and shows.
        if (pathOneShape != null || listItemCollage == null) return;
        int w = getWidth(), h = getHeight();
        int layer = canvas.saveLayer(0, 0, w, h, null);
        if (backgroundBitmap != null) {
            canvas.drawBitmap(backgroundBitmap, null, new Rect(0, 0, w, h), paint);
        } else {
            canvas.drawColor(backgroundColor);
        }
        for (CollageItemContainer item : listItemCollage) {
            canvas.save();
            canvas.translate(item.getRealPx(), item.getRealPy());
            if (item.getPathDefineWithCorner() != null) {
                // circle, heart and rounded rect cells keep half their doubled space as a band
                canvas.translate(item.getSpace() / 2, item.getSpace() / 2);
                canvas.drawPath(item.getPathDefineWithCorner(), clearPaint);
            } else if (item.getPathDefine() != null) {
                canvas.drawPath(item.getPathDefine(), clearPaint);
            } else {
                RectF r = new RectF(0, 0, item.getLayoutParams().width, item.getLayoutParams().height);
                canvas.drawRoundRect(r, item.getRadius(), item.getRadius(), clearPaint);
            }
            canvas.restore();
        }
        canvas.restoreToCount(layer);
    }
}
