/*
 * An ImageView that moves itself while dragged, along one axis chosen by typeMove. Both
 * constructors run readAttributes, which loads the two axis codes from integer resources, reads
 * typeMove from the layout attributes with the up-down code as default, and installs the view as
 * its own touch listener. onTouch then shifts the view by the finger's offset from the down point
 * on each move.
 */
package com.telvivo.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.util2.Logger;

import lib.collage.R;

public class IconMoveImageView extends ImageView implements View.OnTouchListener {
    public PointF touchDownPoint = new PointF();
    /**
     * 1 while a finger is down and 0 otherwise; moves are ignored at 0.
     */
    public int dragging = 0;
    /**
     * Compared against the two resource codes; a value matching neither leaves the view still
     * during moves.
     */
    public int typeMove = -1;
    public int typeMoveLeftRight, typeMoveUpDown;

    public IconMoveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public IconMoveImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, @Nullable AttributeSet attrs) {
        typeMoveUpDown = context.getResources().getInteger(R.integer.TYPE_ICON_MOVE_UP_DOWN);
        typeMoveLeftRight = context.getResources().getInteger(R.integer.TYPE_ICON_MOVE_LEFT_RIGHT);
        Logger.error("IconMove", "TYPE_ICON_MOVE_UP_DOWN = " + typeMoveUpDown);
        Logger.error("IconMove", "TYPE_ICON_MOVE_LEFT_RIGHT = " + typeMoveLeftRight);
        setOnTouchListener(this);
        // The TypedArray is recycled in finally, so it is released even when reading the attribute
        // throws.
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconMoveImageView);
            typeMove = typedArray.getInteger(R.styleable.IconMoveImageView_typeMove, typeMoveUpDown);
            Logger.error("IconMove", "typeMove = " + typeMove);
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    public void setTypeMove(int value) {
        this.typeMove = value;
    }

    public int getTypeMove() {
        return typeMove;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int actionMasked = event.getAction() & MotionEvent.ACTION_MASK;
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                touchDownPoint.set(event.getX(), event.getY());
                dragging = 1;
                break;
            case MotionEvent.ACTION_UP:
            // Lifting a second finger also stops the drag.
            case MotionEvent.ACTION_POINTER_UP:
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 1) {
                    // Event coordinates are relative to this view, which itself follows the
                    // finger. Each move therefore shifts the view by how far the finger has got
                    // ahead of the touched spot, keeping that spot under the finger.
                    float dX = event.getX() - touchDownPoint.x;
                    float dY = event.getY() - touchDownPoint.y;
                    if (typeMove == typeMoveLeftRight) {
                        v.setX(v.getX() + dX);
                    }
                    if (typeMove == typeMoveUpDown) {
                        v.setY(v.getY() + dY);
                    }
                }
                break;

        }
        return true;
    }
}
