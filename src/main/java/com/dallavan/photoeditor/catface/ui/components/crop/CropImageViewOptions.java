package com.dallavan.photoeditor.catface.ui.components.crop;

import android.util.Pair;

import com.libs.crop.CropImageView;

/**
 * The crop view's settings as one bag: CropFragment copies them from the view when it is created
 * and applies them back with setCropImageViewOptions; CropActivity and the ratio list change them.
 */
public final class CropImageViewOptions
{
    public CropImageView.ScaleType scaleType = CropImageView.ScaleType.FIT_CENTER;
    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    public Pair<Integer, Integer> aspectRatio = new Pair<>(1, 1);
    public boolean fixAspectRatio;
    public boolean showCropOverlay = true;
    public boolean showProgressBar = true;
    public boolean autoZoomEnabled = true;
    public int maxZoomLevel = 4;
}
