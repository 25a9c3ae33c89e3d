package app.listener2;

import android.view.MotionEvent;
import android.view.View;

/**
 * Fired by TouchHandler on touch up, after the view returns to full size.
 */
public interface ClickListener {
    void OnCustomClick(View view, MotionEvent event);
}
