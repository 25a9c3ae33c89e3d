/*
 * Handles its own touches as a listener on itself: a single finger pans the first child, while a
 * second finger switches to zoom mode, in which moves change no view. Lifting any finger resets
 * the mode, so panning resumes only after the next ACTION_DOWN.
 */
package com.telvivo.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Drags child 0 by adding each move's offset from the previous touch point to its translation.
 * Needs at least one child, since getChildAt(0) is dereferenced on every drag move.
 */
public class TestMoveView extends FrameLayout implements View.OnTouchListener{

    /**
     * Only drag mode changes anything; zoom mode just stops drag moves until the mode is reset.
     */
    public int touchMode = MODE_NONE;
    static final int MODE_NONE = 0;
    static final int MODE_DRAG =  1;
    static final int MODE_ZOOM =  2;

    /**
     * Point of the previous event, updated after each drag move so offsets are per event: with
     * translation 0, a touch down at x 50 and moves to 60 then 65 add 10 and then 5, for a total
     * of 15. Touch coordinates are relative to this layout, which does not move itself, so the
     * increments stay consistent.
     */
    public PointF startPoint = new PointF();
    public PointF midPoint = new PointF();

    public float oldDistance = 1f;

    public float[] pointerCoords = null;

    @SuppressLint("ClickableViewAccessibility")
    public TestMoveView(@NonNull Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public TestMoveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    public TestMoveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                startPoint.set(event.getX(), event.getY());
                touchMode = MODE_DRAG;
                pointerCoords = null;
                break;

            // A second finger more than 10 px from the first switches to zoom; otherwise the drag
            // from ACTION_DOWN continues on pointer 0.
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDistance = getPointerDistance(event);
                if (oldDistance > 10f) {
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    touchMode = MODE_ZOOM;
                }

                // ----------------- ROTATE -------------------

                pointerCoords = new float[4];
                pointerCoords[0] = event.getX(0);
                pointerCoords[1] = event.getX(1);
                pointerCoords[2] = event.getY(0);
                pointerCoords[3] = event.getY(1);

                double deltaX = event.getX(0) - event.getX(1);
                double deltaY = event.getY(0) - event.getY(1);
                double startRotation = Math.atan2(deltaY, deltaX);
                startRotation = Math.toDegrees(startRotation);

                break;

            case MotionEvent.ACTION_MOVE:

                if (touchMode == MODE_DRAG) {
                    float dx = event.getX() - startPoint.x;
                    float dy = event.getY() - startPoint.y;
                    getChildAt(0).setTranslationX(getChildAt(0).getTranslationX() + dx);
                    getChildAt(0).setTranslationY(getChildAt(0).getTranslationY() + dy);
                    startPoint.set(event.getX(), event.getY());
                } else if (touchMode == MODE_ZOOM) {
                    float newDistance = getPointerDistance(event);
                    if (newDistance > 10f) {

                    }

                    // ----------------- ROTATE -------------------
                    if(pointerCoords != null && event.getPointerCount() >= 2){

                    }
                }

                break;

            // Lifting any finger ends the gesture, so a remaining finger does not resume dragging
            // until a new ACTION_DOWN.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = MODE_NONE;
                pointerCoords = null;
                break;
        }
        return true;
    }

    /**
     * Distance between pointers 0 and 1; the event must carry at least two pointers. Example: (0,
     * 0) and (30, 40) give 50.
     */
    public final float getPointerDistance(MotionEvent event){
        double x = event.getX(0) - event.getX(1);
        double y = event.getY(0) - event.getY(1);

        return (float) Math.sqrt(y * y + x * x);
    }
}
