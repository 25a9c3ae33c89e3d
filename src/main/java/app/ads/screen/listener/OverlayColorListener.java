/*
 * When the color picker reports a choice, it sets that color on the blur activity's overlay border
 * and invalidates the view so it redraws with the new color.
 */
package app.ads.screen.listener;

import com.dallavan.photoeditor.catface.ui.activity.BlurActivity;

import lib.colorpicker.ColorPicker;

public class OverlayColorListener implements ColorPicker.OnColorSelectedListener {

    public final BlurActivity activity;

    public OverlayColorListener(BlurActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int color) {
        activity.overlayBorder.setColor(color);
        activity.overlayBorder.invalidate();
    }
}
