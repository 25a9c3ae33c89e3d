/*
 * Follows the loading of an image from a URL: its start, percent progress, the resulting Bitmap,
 * or failure.
 */
package com.dallavan.photoeditor.catface.ui.interfaces;

import android.graphics.Bitmap;

public interface OnLoadImageFromURL {
    void onStart(String url);

    void onCompleted(Bitmap bitmap);

    void onDownloadProgress(int percent);

    void onFail();
}
