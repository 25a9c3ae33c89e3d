/*
 * Reports the index of a clicked item in a layout list.
 */
package com.dallavan.photoeditor.catface.ui.interfaces;

public interface OnListLayout {
    public void OnItemLayoutClick(int index);
}
