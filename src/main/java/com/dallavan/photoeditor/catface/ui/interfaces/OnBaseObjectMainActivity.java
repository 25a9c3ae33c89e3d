/*
 * Two no-argument hooks, onAttach and onLoadResource, for an implementer to handle.
 */
package com.dallavan.photoeditor.catface.ui.interfaces;

public interface OnBaseObjectMainActivity {
    public void onAttach();

    public void onLoadResource();
}
