/*
 * Callback that receives the final cropped bitmap from CropFragment.
 */
package com.dallavan.photoeditor.catface.ui.components.crop;

import android.graphics.Bitmap;

public interface OnCropListener
{
    void OnCropComplete(Bitmap bitmap);
}
