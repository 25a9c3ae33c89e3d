package com.renrenix;

import android.content.Context;
import android.graphics.Bitmap;

import g.a.a.a.a.b_2;
import g.a.a.a.a.s0;
import g.a.a.a.a.t0;
import g.a.a.a.a.u;

public class GPUImageUtils {
    /**
     * Creates a fresh b_2 for each call, so nothing is shared between calls. The filter comes from
     * createFilterForType(type), and the bitmap from a().
     */
    public static Bitmap applyFilterForBitmap(Context context, Bitmap bitmap, GPUImageFilterTools.FilterType type) {
        b_2 mCurrentFilter;
        u newFilter = GPUImageFilterTools.createFilterForType(context, type);//This is the filter you have chosen.

        mCurrentFilter = new b_2(context);

        mCurrentFilter.e = bitmap;
        mCurrentFilter.b.f(bitmap, false);
        mCurrentFilter.b();
        mCurrentFilter.d = newFilter;
        s0 renderer;
        mCurrentFilter.b.e(new t0(renderer = mCurrentFilter.b, newFilter));
        mCurrentFilter.b();
        return mCurrentFilter.a();

    }
}
