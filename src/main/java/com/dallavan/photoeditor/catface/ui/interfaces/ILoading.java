/*
 * Pair of no-argument hooks to show and then close a loading-completed indicator.
 */
package com.dallavan.photoeditor.catface.ui.interfaces;

public interface ILoading {
    void showLoadingCompleted();

    void closeLoadingCompleted();
}
