package app.util2;

import android.view.MotionEvent;
import android.view.View;

import app.listener2.TouchListener;

/**
 * Hands each phase of a touch on a view to a TouchListener (down, move, up, cancel) and consumes
 * the touch.
 */
public class AdTouchListener implements View.OnTouchListener {
    public final TouchListener listener;

    public AdTouchListener(AppHelper helper, TouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onTouchDown(v, event);
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onTouchMove(v, event);
                break;
            case MotionEvent.ACTION_UP:
                listener.onTouchUp(v, event);
                break;
            case MotionEvent.ACTION_CANCEL:
                listener.onTouchCancel(v, event);
                break;
            default:
                break;
        }
        return true;
    }
}
