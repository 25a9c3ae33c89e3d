/*
 * Reports a clicked frame by its folder name and its index within that folder.
 */
package com.dallavan.photoeditor.catface.ui.interfaces;

public interface OnListFrame {

    public void OnItemFrameClick(String folder, int index);
}
