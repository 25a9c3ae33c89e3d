/*
 * Starts the overlay's pinch tutorial animation on both pinch views, passing true for pinchOneView
 * and false for pinchTwoView.
 */
package app.ui.tabs;

import com.dallavan.photoeditor.catface.ui.custom.TutPinchZoomOverlay;

public class TutPinchZoomRunnable implements Runnable {
    public final TutPinchZoomOverlay overlay;

    public TutPinchZoomRunnable(TutPinchZoomOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        TutPinchZoomOverlay.animatePinch(this.overlay, this.overlay.pinchOneView, true);
        TutPinchZoomOverlay.animatePinch(this.overlay, this.overlay.pinchTwoView, false);
    }
}
