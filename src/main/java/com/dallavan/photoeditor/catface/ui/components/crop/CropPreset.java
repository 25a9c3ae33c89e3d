package com.dallavan.photoeditor.catface.ui.components.crop;

/**
 * Crop presets; CropFragment gives RECT and CUSTOM the same layout.
 */
public enum CropPreset
{
    RECT,
    CIRCULAR,
    CUSTOMIZED_OVERLAY,
    MIN_MAX_OVERRIDE,
    SCALE_CENTER_INSIDE,
    CUSTOM
}
