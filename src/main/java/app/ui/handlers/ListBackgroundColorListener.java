/*
 * Applies a color chosen in the picker as the collage background. It records the color and the
 * colorPicked flag on the list, clears the activity's canExitDirectly flag, and paints both the
 * background view and the collage manager.
 */
package app.ui.handlers;

import com.dallavan.photoeditor.catface.ui.components.ListBackground;

import lib.colorpicker.ColorPicker;

public class ListBackgroundColorListener implements ColorPicker.OnColorSelectedListener {

    public final ListBackground listBackground;

    public ListBackgroundColorListener(ListBackground listBackground) {
        this.listBackground = listBackground;
    }

    @Override
    public void onColorSelected(int color) {
        listBackground.defaultColor = color;
        listBackground.colorPicked = true;
        listBackground.activity.canExitDirectly = false;
        listBackground.activity.viewBackgroundCollage.setBackgroundColor(color);
        listBackground.activity.managerCollage.setBackgroundColorCollage(color);
    }
}
