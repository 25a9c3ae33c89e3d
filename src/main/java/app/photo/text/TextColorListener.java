/*
 * Applies a picked color in three places: it stores the color in the fragment's textColor field,
 * then colors the input text and the swatch view with it.
 */
package app.photo.text;

import com.dallavan.photoeditor.catface.ui.fragment.InputTextFragment;

import lib.colorpicker.ColorPicker;

public class TextColorListener implements ColorPicker.OnColorSelectedListener {

    public final InputTextFragment fragment;

    public TextColorListener(InputTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(int colorSelected) {
        fragment.textColor = colorSelected;
        fragment.edtInput.setTextColor(colorSelected);
        fragment.viewColor.setBackgroundColor(colorSelected);

    }

}
