/*
 * Receives the back and save clicks of a top tool bar.
 */
package com.dallavan.photoeditor.catface.ui.interfaces;

public interface OnToolsTop {
    public void OnBackClick();

    public void OnSaveClick();
}
