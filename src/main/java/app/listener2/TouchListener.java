/*
 * Touch callbacks split by phase (down, move, up, cancel), implemented by TouchHandler for its
 * press-scale effect.
 */
package app.listener2;

import android.view.MotionEvent;
import android.view.View;

public interface TouchListener {
    void onTouchUp(View v, MotionEvent event);
    void onTouchDown(View v, MotionEvent event);
    void onTouchMove(View v, MotionEvent event);
    void onTouchCancel(View v, MotionEvent event);
}
