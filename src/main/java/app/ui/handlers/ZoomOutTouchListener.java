/*
 * Turns a press on the zoom-out control into a start/stop pair. ToolsBottom.onZoomClick gets 0 on
 * touch down and 1 when the press ends by lifting, cancelling or sliding outside the view.
 * iconZoomOut shows the orange image while the press lasts. The pressed and actionDone flags keep
 * the stop to a single call per press, even if more events follow.
 */
package app.ui.handlers;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import app.util2.Logger;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.components.ToolsBottom;

public class ZoomOutTouchListener implements View.OnTouchListener {
    public final ToolsBottom toolsBottom;
    public final View view;
    public boolean actionDone;
    public boolean pressed;
    /**
     * Parent-space rectangle of the view, taken at each ACTION_DOWN and null before the first
     * press, which keeps early move events from testing it.
     */
    public Rect bounds;

    public ZoomOutTouchListener(ToolsBottom toolsBottom, View view) {
        this.toolsBottom = toolsBottom;
        this.view = view;
        actionDone = false;
        pressed = false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // DOWN
            Logger.debug("ToolsBottom", "ACTION_DOWN");
            pressed = true;
            actionDone = false;
            bounds = new Rect(v.getLeft(), v.getTop(), v.getRight(),
                    v.getBottom());
            toolsBottom.onZoomClick(id, 0);
            toolsBottom.iconZoomOut.setImageResource(R.drawable.icon_zoom_out_orange);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE
                && bounds != null && !bounds.contains(
                (int) event.getX() + v.getLeft(),
                (int) event.getY() + v.getTop())) {
            // Adding getLeft and getTop turns view-relative event coordinates into the parent
            // space that bounds uses. For bounds (100, 200, 180, 280), a y of 85 becomes 285,
            // which is past the bottom, so zoom-out stops here.
            if (!actionDone && pressed) {
                pressed = false;
                actionDone = true;
                toolsBottom.onZoomClick(id, 1);
                Logger.debug("ToolsBottom", "ACTION_UP 0");
                toolsBottom.iconZoomOut.setImageResource(R.drawable.icon_zoom_out_new);
            }
            // Only an outside move goes unconsumed; all other events return true so the rest of
            // the gesture still arrives.
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // UP
            if (!actionDone && pressed) {
                // If a slide-off already sent the stop, actionDone is set and the final lift or
                // cancel does nothing.
                pressed = false;
                actionDone = true;
                toolsBottom.onZoomClick(id, 1);
                Logger.debug("ToolsBottom", "ACTION_UP 1");
                toolsBottom.iconZoomOut.setImageResource(R.drawable.icon_zoom_out_new);
            }
        }
        return true;
    }

}
