/*
 * Image view that shows a faint red multiply tint while pressed as touch feedback.
 */
package com.dallavan.photoeditor.catface.ui.components.crop;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewOnclick extends AppCompatImageView {

    public ImageViewOnclick(Context context) {
        super(context);
    }

    public ImageViewOnclick(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewOnclick(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // A disabled view gets no tint; the 0x33 alpha keeps the tint faint.
            if (isEnabled()) setColorFilter(0x33ff0000, PorterDuff.Mode.MULTIPLY);

        }

        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

            // Cleared on release or cancel whether the view is enabled or not.
            setColorFilter(null);

        }
        // The base class still handles the event, so click handling is unchanged.
        return super.onTouchEvent(event);
    }
}
