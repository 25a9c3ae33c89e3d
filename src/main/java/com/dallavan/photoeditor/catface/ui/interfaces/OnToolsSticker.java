/*
 * Sticker tool callbacks for applying or cancelling edits and for showing or hiding the sticker
 * tools.
 */
package com.dallavan.photoeditor.catface.ui.interfaces;

public interface OnToolsSticker {
    public void OnApplyToolsSticker();

    public void OnCancelToolsSticker();

    public void OnShowToolsSticker();

    void OnHideToolsSticker();
}
