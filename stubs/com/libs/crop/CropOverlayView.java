package com.libs.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the image cropper library's overlay (com.libs.crop), which no registry serves; own
 * code written from its callers. Draws the crop window (rectangle or oval) over the image with the
 * outside dimmed and optional rule-of-thirds guidelines, and lets the user move it or drag its
 * edges and corners, keeping a fixed aspect ratio when asked and staying inside the image.
 */
public class CropOverlayView extends View
{
    private static final int NONE = 0, MOVE = 1, LEFT = 2, TOP = 4, RIGHT = 8, BOTTOM = 16;

    private final RectF window = new RectF();
    private final RectF bounds = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float touchRadius;
    private final float minSize;

    private CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    private boolean fixAspectRatio;
    private int aspectRatioX = 1, aspectRatioY = 1;
    private boolean initialized;

    private int handle = NONE;
    private float lastX, lastY;

    public CropOverlayView(Context context)
    {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        minSize = 42 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3 * density);
        borderPaint.setColor(0xFFFFFFFF);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeWidth(density);
        guidePaint.setColor(0xAAFFFFFF);
        dimPaint.setColor(0x99000000);
    }

    /** The crop window in this view's coordinates (a copy). */
    public RectF getCropWindow()
    {
        return new RectF(window);
    }

    /** Places the window, clipped to the image bounds and fitted to the aspect ratio when fixed. */
    public void setCropWindow(RectF rect)
    {
        window.set(rect);
        if (!window.intersect(bounds)) window.set(bounds);
        if (fixAspectRatio) fitRatioInside(new RectF(window));
        initialized = true;
        invalidate();
    }

    /** Sets the image's area in this view; the window starts over when reset or not yet placed. */
    void setBounds(RectF imageBounds, boolean reset)
    {
        bounds.set(imageBounds);
        if (reset || !initialized) initCropWindow();
        else setCropWindow(window);
    }

    /** Starts the window at the image's middle, 80% of its size (the largest fitting one of the ratio when fixed). */
    public void initCropWindow()
    {
        RectF inner = new RectF(bounds);
        inner.inset(bounds.width() * 0.1f, bounds.height() * 0.1f);
        window.set(inner);
        if (fixAspectRatio) fitRatioInside(inner);
        initialized = !bounds.isEmpty();
        invalidate();
    }

    /** Sets the window to the largest rectangle of the aspect ratio centred in the area. */
    private void fitRatioInside(RectF area)
    {
        float ratio = aspectRatioX / (float) aspectRatioY;
        float w = area.width();
        float h = w / ratio;
        if (h > area.height())
        {
            h = area.height();
            w = h * ratio;
        }
        window.set(area.centerX() - w / 2, area.centerY() - h / 2, area.centerX() + w / 2, area.centerY() + h / 2);
    }

    public CropImageView.CropShape getCropShape()
    {
        return cropShape;
    }

    public void setCropShape(CropImageView.CropShape shape)
    {
        if (shape != null) cropShape = shape;
        invalidate();
    }

    public CropImageView.Guidelines getGuidelines()
    {
        return guidelines;
    }

    public void setGuidelines(CropImageView.Guidelines lines)
    {
        if (lines != null) guidelines = lines;
        invalidate();
    }

    public int getAspectRatioX()
    {
        return aspectRatioX;
    }

    public int getAspectRatioY()
    {
        return aspectRatioY;
    }

    public void setAspectRatio(int x, int y)
    {
        if (x <= 0 || y <= 0) throw new IllegalArgumentException("Aspect ratio values must be positive");
        aspectRatioX = x;
        aspectRatioY = y;
        if (fixAspectRatio && initialized) initCropWindow();
    }

    public boolean isFixAspectRatio()
    {
        return fixAspectRatio;
    }

    public void setFixedAspectRatio(boolean fixed)
    {
        if (fixAspectRatio == fixed) return;
        fixAspectRatio = fixed;
        if (fixed && initialized) initCropWindow();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (window.isEmpty()) return;
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(bounds, Path.Direction.CW);
        if (cropShape == CropImageView.CropShape.OVAL) path.addOval(window, Path.Direction.CW);
        else path.addRect(window, Path.Direction.CW);
        canvas.drawPath(path, dimPaint);

        if (guidelines == CropImageView.Guidelines.ON
                || (guidelines == CropImageView.Guidelines.ON_TOUCH && handle != NONE))
        {
            float dx = window.width() / 3, dy = window.height() / 3;
            for (int i = 1; i < 3; i++)
            {
                canvas.drawLine(window.left + dx * i, window.top, window.left + dx * i, window.bottom, guidePaint);
                canvas.drawLine(window.left, window.top + dy * i, window.right, window.top + dy * i, guidePaint);
            }
        }
        if (cropShape == CropImageView.CropShape.OVAL) canvas.drawOval(window, borderPaint);
        else canvas.drawRect(window, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                handle = findHandle(x, y);
                lastX = x;
                lastY = y;
                if (handle == NONE) return false;
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (handle == NONE) return false;
                if (handle == MOVE) moveBy(x - lastX, y - lastY);
                else resize(x, y);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handle = NONE;
                invalidate();
                return true;
            default:
                return handle != NONE;
        }
    }

    private int findHandle(float x, float y)
    {
        int h = NONE;
        boolean inY = y > window.top - touchRadius && y < window.bottom + touchRadius;
        boolean inX = x > window.left - touchRadius && x < window.right + touchRadius;
        if (inY && Math.abs(x - window.left) < touchRadius) h |= LEFT;
        else if (inY && Math.abs(x - window.right) < touchRadius) h |= RIGHT;
        if (inX && Math.abs(y - window.top) < touchRadius) h |= TOP;
        else if (inX && Math.abs(y - window.bottom) < touchRadius) h |= BOTTOM;
        if (h == NONE && window.contains(x, y)) h = MOVE;
        return h;
    }

    private void moveBy(float dx, float dy)
    {
        dx = Math.max(bounds.left - window.left, Math.min(dx, bounds.right - window.right));
        dy = Math.max(bounds.top - window.top, Math.min(dy, bounds.bottom - window.bottom));
        window.offset(dx, dy);
    }

    /** Moves the dragged edges to the touch, keeping the minimum size, the bounds and a fixed ratio. */
    private void resize(float x, float y)
    {
        float min = Math.min(minSize, Math.min(bounds.width(), bounds.height()));
        RectF r = new RectF(window);
        if ((handle & LEFT) != 0) r.left = Math.max(bounds.left, Math.min(x, r.right - min));
        if ((handle & RIGHT) != 0) r.right = Math.min(bounds.right, Math.max(x, r.left + min));
        if ((handle & TOP) != 0) r.top = Math.max(bounds.top, Math.min(y, r.bottom - min));
        if ((handle & BOTTOM) != 0) r.bottom = Math.min(bounds.bottom, Math.max(y, r.top + min));
        if (fixAspectRatio)
        {
            float ratio = aspectRatioX / (float) aspectRatioY;
            boolean horizontal = (handle & (LEFT | RIGHT)) != 0;
            boolean vertical = (handle & (TOP | BOTTOM)) != 0;
            // A side edge sets the width, a top or bottom edge the height; a corner keeps the larger window.
            boolean byWidth = horizontal && (!vertical || r.width() / ratio >= r.height());
            float w = byWidth ? r.width() : r.height() * ratio;
            float h = w / ratio;
            // The other side grows from the dragged corner, or about the middle for a side edge.
            float cx = r.centerX(), cy = r.centerY();
            if (!horizontal) r.left = cx - w / 2;
            else if ((handle & LEFT) != 0) r.left = r.right - w;
            r.right = r.left + w;
            if (!vertical) r.top = cy - h / 2;
            else if ((handle & TOP) != 0) r.top = r.bottom - h;
            r.bottom = r.top + h;
            if (!bounds.contains(r) || w < min || h < min) return;
        }
        window.set(r);
    }
}
