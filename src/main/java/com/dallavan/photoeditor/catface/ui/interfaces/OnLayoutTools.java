/*
 * Receives layout tool actions: zoom and rotate steps given as integers, vertical and horizontal
 * flips, changing the photo, and showing or hiding the bottom tools by index.
 */
package com.dallavan.photoeditor.catface.ui.interfaces;

public interface OnLayoutTools {
    public void OnZoomIn(int value);

    public void OnZoomOut(int value);

    public void OnFlipV();

    public void OnFlipH();

    public void OnRotateL(int value);

    public void OnRotateR(int value);

    public void OnRotate360(int value);

    public void OnChangePhoto();

    public void OnShowHideLayoutToolsBottom(int index);
}
