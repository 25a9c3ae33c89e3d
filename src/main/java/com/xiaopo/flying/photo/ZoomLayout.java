/*
 * Lets the user pinch-zoom and drag the first child view. Touch events drive the NONE/DRAG/ZOOM
 * mode and feed a ScaleGestureDetector, and applyTransform writes the clamped scale and offset
 * onto the child. The scale lives in scale, the live offset in dx/dy, and the offset at the end of
 * the last drag in prevDx/prevDy. The next ACTION_DOWN builds its drag origin from prevDx/prevDy.
 * The listener, when set, must be an EditorCallback, since it is cast without a check to reach the
 * editor activity.
 */
package com.xiaopo.flying.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.screen.listener.EditorCallback;
import app.photo.zoom.listener.ZoomListener;
import app.util2.Logger;

import com.dallavan.photoeditor.catface.ui.components.ToolsSticker;

public class ZoomLayout extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {
    private static final String TAG = "ZoomLayout";
    public float scale = 1.0f;
    /**
     * A value of 0 means there is no previous factor, so onScale accepts the next one
     * unconditionally.
     */
    public float lastScaleFactor = 0;
    /**
     * This holds the finger position minus the previous offset, so a drag continues from the old
     * offset. For example, with prevDx 40 and a down at x = 300, the origin is 260; a move to 350
     * then gives dx = 90.
     */
    public float dragOriginX = 0.0f, dragOriginY = 0.0f;
    public float dx = 0.0f, dy = 0.0f;
    public float prevDx = 0.0f, prevDy = 0.0f;
    public ZoomListener listener;
    /**
     * When false, touches are consumed without changing mode or feeding the detector.
     */
    public boolean touchEnabled = true;
    public enum TouchMode {
        NONE,//touch finger up
        DRAG, // finger on screen
        ZOOM
    }

    public TouchMode mode = TouchMode.NONE;

    public void setListener(ZoomListener listener) {
        this.listener = listener;
    }

    public ZoomLayout(Context context) {
        super(context);
        setupGestures(context);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupGestures(context);
    }

    public ZoomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupGestures(context);
    }

    /**
     * The zoom math operates on child 0, so applyTransform requires a child at that index.
     */
    public View getContentView() {
        return this.getChildAt(0);
    }

    public final void setupGestures(Context context) {
        final ScaleGestureDetector gestureDectector = new ScaleGestureDetector(context, this);

        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!ZoomLayout.this.touchEnabled) {
                    return true;
                }
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        setTouch(1);
                        Log.i(TAG, "DOWN");
                        // Dragging starts only when zoomed in; at scale 1 the mode stays NONE.
                        if (scale > 1.0f) {
                            mode = TouchMode.DRAG;
                            dragOriginX = event.getX() - prevDx;
                            dragOriginY = event.getY() - prevDy;
                        }
                        break;

                    // A second finger switches to ZOOM, even in the middle of a drag.
                    case MotionEvent.ACTION_POINTER_DOWN:
                        mode = TouchMode.ZOOM;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (mode == TouchMode.DRAG) {
                            dx = event.getX() - dragOriginX;
                            dy = event.getY() - dragOriginY;
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        Log.i(TAG, "UP");
                        setTouch(2);
                        mode = TouchMode.NONE;
                        // The final offset becomes the base that the next ACTION_DOWN subtracts
                        // from the touch point.
                        prevDx = dx;
                        prevDy = dy;
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        mode = TouchMode.NONE;
                        break;
                }

                // The detector runs after the mode update, so any scale change from this event is
                // in place before the transform check below.
                gestureDectector.onTouchEvent(event);

                if ((mode == TouchMode.DRAG && scale >= 1) || mode == TouchMode.ZOOM) {
                    applyTransform();
                }

                return true;
            }
        });
    }

    // 1 = finger down, 2 = finger up; only touch down needs handling
    private void setTouch(int touchState) {
        if (listener != null) {
            if (touchState == 1) {
                EditorCallback callback = (EditorCallback) listener;
                Logger.debug("PhotoEditorActivity1", "onTouchDown");
                ToolsSticker toolsSticker = callback.activity.toolsSticker;
                if (toolsSticker != null) {
                    if (toolsSticker.isShowing()) {
                        callback.activity.showToolsSticker(false);
                    } else {
                        callback.activity.showMainPhotoTools(true);
                    }
                }
            }
        }

    }

    public void applyTransform() {
        // Stops ancestors from intercepting the gesture while the child is being moved.
        getParent().requestDisallowInterceptTouchEvent(true);
        // This equals width * (scale - 1) / 2, half the extra width from scaling about the center.
        // For example, width 1000 at scale 2 gives (1000 - 500) / 2 * 2 = 500; at scale 1 it gives
        // 0, so no panning is possible.
        float maxDx = (getContentView().getWidth() - (getContentView().getWidth() / scale)) / 2 * scale;
        float maxDy = (getContentView().getHeight() - (getContentView().getHeight() / scale)) / 2 * scale;
        dx = Math.min(Math.max(dx, -maxDx), maxDx);
        dy = Math.min(Math.max(dy, -maxDy), maxDy);
        Log.i(TAG, "Width: " + getContentView().getWidth() + ", scale " + scale + ", dx " + dx + ", max " + maxDx);
        View imageView = this.getContentView();
        imageView.setScaleX(scale);
        imageView.setScaleY(scale);
        imageView.setTranslationX(dx);
        imageView.setTranslationY(dy);
    }

    /**
     * Ends a zoom made from outside (the zoom buttons): the offset is clamped to the new scale and
     * kept as the base of the next drag.
     */
    public void finishZoom() {
        applyTransform();
        prevDx = dx;
        prevDy = dy;
    }

    public float getDx() {
        return dx;
    }

    public float getDy() {
        return dy;
    }

    public float getPrevDx() {
        return prevDx;
    }

    public float getPrevDy() {
        return prevDy;
    }

    public void setDx(float dx) {
        this.dx = dx;
    }

    public void setDy(float dy) {
        this.dy = dy;
    }

    /**
     * Setting both the live and base offsets makes the next drag start from this position.
     */
    public void setDxDy(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
        this.prevDx = dx;
        this.prevDy = dy;
    }

    /**
     * The value is not clamped here and nothing is redrawn; finishZoom or applyTransform must run
     * to show it.
     */
    public void setLastScale(float scale) {
        this.scale = scale;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        Log.i(TAG, "onScaleBegin");
        // Returning true lets the detector go on to call onScale.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        Log.i(TAG, "onScaleEnd");
        if (listener != null) {
            EditorCallback callback = (EditorCallback) listener;
            Logger.debug("PhotoEditorActivity1", "onScaleFinished: " + lastScaleFactor);
            callback.activity.layoutZoom.getPrevDx();
            callback.activity.layoutZoom.getPrevDy();
            // Hands the activity the scale reached, which its zoom buttons and resetZoom read.
            callback.activity.zoomScale = scale;
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        Log.i(TAG, "onScale" + scaleFactor);

        // A factor whose sign differs from the previous one is ignored and resets lastScaleFactor
        // to 0, so the factor after it is accepted.
        if (lastScaleFactor == 0 || (Math.signum(scaleFactor) == Math.signum(lastScaleFactor))) {
            //CHANGE SCALE IN RANGE OF 1 TO 8
            scale *= scaleFactor;
            // For example, scale 6 times factor 1.5 gives 9, which is clamped to 8.
            scale = Math.max(1.0f, Math.min(scale, 8.0f));
            if (listener != null) {
                ((EditorCallback) listener).activity.stickerView.setZoomLayoutScale(scale);
            }
            lastScaleFactor = scaleFactor;
        } else
            lastScaleFactor = 0;
        if (listener != null) {
            Logger.debug("PhotoEditorActivity1", "SCALE FACTOR X: " + lastScaleFactor);
        }
        return true;
    }

    /**
     * Turning touch off freezes the current scale and offset, since touches stop reaching the
     * detector.
     */
    public void setEnableTouch(boolean enableTouch) {
        this.touchEnabled = enableTouch;
    }
}
