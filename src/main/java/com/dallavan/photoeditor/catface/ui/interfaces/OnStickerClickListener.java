/*
 * Reports a clicked sticker's data object together with its list position.
 */
package com.dallavan.photoeditor.catface.ui.interfaces;

public interface OnStickerClickListener {
    void onStickerClick(Object object, int pos);
}
