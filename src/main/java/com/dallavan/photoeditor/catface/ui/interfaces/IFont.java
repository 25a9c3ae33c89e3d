/*
 * Callback that receives a Typeface from the code handling the font.
 */
package com.dallavan.photoeditor.catface.ui.interfaces;

import android.graphics.Typeface;

public interface IFont {
    void OnFont(Typeface font);
}
