/*
 * Gives press feedback for one view: touch down shrinks it to 90 percent, up or cancel restores
 * full size, and only up then fires the ClickListener. Move events change nothing.
 */
package app.util2;

import android.view.MotionEvent;
import android.view.View;

import app.listener2.ClickListener;
import app.listener2.TouchListener;

public class TouchHandler implements TouchListener {
    public final View view;
    public final ClickListener listener;

    public TouchHandler(AppHelper helper, View view, ClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onTouchUp(View v, MotionEvent event) {
        // Full size is restored before the click fires. No check is made that the finger ended
        // inside the view.
        setScale(1f);
        if (listener != null) {
            listener.OnCustomClick(v, event);
        }
    }

    @Override
    public void onTouchDown(View v, MotionEvent event) {
        setScale(0.9f);
    }

    @Override
    public void onTouchMove(View v, MotionEvent event) {
    }

    @Override
    public void onTouchCancel(View v, MotionEvent event) {
        setScale(1f);
    }

    /**
     * Scales the view stored at construction, not the v passed to each callback.
     */
    public final void setScale(float value) {
        view.setScaleX(value);
        view.setScaleY(value);
    }
}
