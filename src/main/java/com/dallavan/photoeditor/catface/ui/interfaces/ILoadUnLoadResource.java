/*
 * Pair of no-argument hooks for loading resources and releasing them again.
 */
package com.dallavan.photoeditor.catface.ui.interfaces;

public interface ILoadUnLoadResource {
    void loadResource();

    void unLoadResource();
}
