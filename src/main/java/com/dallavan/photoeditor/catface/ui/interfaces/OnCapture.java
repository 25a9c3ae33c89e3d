/*
 * Reports the result of a capture: a path on success, or a failure without details.
 */
package com.dallavan.photoeditor.catface.ui.interfaces;

public interface OnCapture {
    public void onSuccess(String path);

    public void onFail();
}
