/*
 * Receives integer values for changes to border corner, size and spacing.
 */
package com.dallavan.photoeditor.catface.ui.interfaces;

public interface OnBorder {
    public void OnCornerChange(int value);

    public void OnSizeChange(int value);

    public void OnSpaceChange(int value);
}
