/*
 * A single callback asking the implementer to hide a centre view.
 */
package com.dallavan.photoeditor.catface.ui.interfaces;

public interface OnManagerViewCenter {
    public void onHideViewCenter();
}
