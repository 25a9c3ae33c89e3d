package app.photo.text;

import com.dallavan.photoeditor.catface.ui.fragment.InputTextFragment;

import k.b.a.a.c_2;

public class TextColorListener implements c_2.a {

    public final InputTextFragment fragment;

    public TextColorListener(InputTextFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Keeps the stored color, the input text and the preview swatch in sync.
     */
    @Override
    public void a(int colorSelected) {
        fragment.textColor = colorSelected;
        fragment.edtInput.setTextColor(colorSelected);
        fragment.viewColor.setBackgroundColor(colorSelected);

    }

}
