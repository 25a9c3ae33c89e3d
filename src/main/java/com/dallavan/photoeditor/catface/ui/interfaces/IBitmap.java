/*
 * Callback that receives a Bitmap once the work producing it has finished.
 */
package com.dallavan.photoeditor.catface.ui.interfaces;

import android.graphics.Bitmap;

public interface IBitmap {
    public void onCompleted(Bitmap bitmap);
}
