/*
 * Reports the index of a clicked frame item.
 */
package com.dallavan.photoeditor.catface.ui.interfaces;

public interface OnFrame {
    void onItemFrameClick(int index);
}
