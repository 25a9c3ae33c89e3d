package com.renrenix;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImageUtils {
    /**
     * Creates a fresh GPUImage for each call, so nothing is shared between calls. The filter comes from
     * createFilterForType(type), and the bitmap from getBitmapWithFilterApplied().
     */
    public static Bitmap applyFilterForBitmap(Context context, Bitmap bitmap, GPUImageFilterTools.FilterType type) {
        GPUImage mCurrentFilter;
        GPUImageFilter newFilter = GPUImageFilterTools.createFilterForType(context, type);//This is the filter you have chosen.

        mCurrentFilter = new GPUImage(context);

        mCurrentFilter.setImage(bitmap);
        mCurrentFilter.setFilter(newFilter);
        return mCurrentFilter.getBitmapWithFilterApplied();

    }
}
