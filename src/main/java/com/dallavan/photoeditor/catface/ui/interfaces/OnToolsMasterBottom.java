/*
 * Receives clicks from the bottom tool bar, one no-argument method per tool, from filter and
 * layout through crop, border and share.
 */
package com.dallavan.photoeditor.catface.ui.interfaces;

public interface OnToolsMasterBottom {
    public void OnFilterClick();

    public void OnLayoutClick();

    public void OnStickerClick();

    public void OnEffectClick();

    public void OnColorClick();

    public void OnTextClick();

    public void OnBlurClick();

    public void OnFrameClick();

    public void OnCropClick();

    public void OnAddPhotoClick();

    public void OnBorderClick();

    public void OnShareClick();
}
