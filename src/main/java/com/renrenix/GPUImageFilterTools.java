/*
 * Describes the effect screen's seven effects as parallel lists built by initFilterType, and makes
 * a GPUImage filter for each type. FilterAdjuster wraps a created filter and turns a 0 to 100
 * strength into that filter's own parameter. A screen takes an effect's type and default strength
 * from the same index in the lists, creates the filter, and then adjusts it.
 */
package com.renrenix;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;

/**
 * The effects of the effect screen: their filters, names, default strengths and locks, and the
 * adjuster that maps the seek bar (0..100) onto a filter's own parameter.
 */
public class GPUImageFilterTools {

    public enum FilterType {
        LOOKUP_AMATORKA, COLOR_BALANCE, SHARPEN, MONOCHROME, SKETCH, TOON, SMOOTH_TOON
    }

    /**
     * Parallel lists, one entry an effect. A default strength of -1 means the effect has none.
     */
    public static class FilterList {
        /**
         * The four lists always grow together in addFilter, so one index names one effect in all
         * of them.
         */
        public final List<FilterType> filters = new ArrayList<>();
        public final List<String> names = new ArrayList<>();
        public final List<Integer> defaultAdjusters = new ArrayList<>();
        public final List<LayoutEffects.UnLock> unlocks = new ArrayList<>();

        /**
         * The order of calls sets each effect's index and its position on screen.
         */
        public void addFilter(String name, FilterType filter, int defaultAdjuster, LayoutEffects.UnLock unlock) {
            names.add(name);
            filters.add(filter);
            defaultAdjusters.add(defaultAdjuster);
            unlocks.add(unlock);
        }
    }

    /**
     * The names double as the server's thumbnail names, spaces removed.
     */
    public static FilterList initFilterType() {
        FilterList list = new FilterList();
        // Lookup starts at full strength, 100; the others start at their own defaults.
        list.addFilter("Lookup", FilterType.LOOKUP_AMATORKA, 100, LayoutEffects.UnLock.NONE);
        list.addFilter("Color Balance", FilterType.COLOR_BALANCE, 70, LayoutEffects.UnLock.NONE);
        list.addFilter("Sharpness", FilterType.SHARPEN, 75, LayoutEffects.UnLock.NONE);
        list.addFilter("Monochrome", FilterType.MONOCHROME, 100, LayoutEffects.UnLock.RATE);
        // Sketch has -1 because canAdjust is false for GPUImageSketchFilter, so no strength
        // applies to it.
        list.addFilter("Sketch", FilterType.SKETCH, -1, LayoutEffects.UnLock.ADS);
        list.addFilter("Toon", FilterType.TOON, 20, LayoutEffects.UnLock.ADS);
        list.addFilter("Smooth Toon", FilterType.SMOOTH_TOON, 50, LayoutEffects.UnLock.RATE);
        return list;
    }

    /**
     * Each call builds a new filter; the lookup filter also decodes its lookup_amatorka table
     * image each time.
     */
    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        switch (type) {
            case LOOKUP_AMATORKA:
                GPUImageLookupFilter lookup = new GPUImageLookupFilter();
                lookup.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_amatorka));
                return lookup;
            case COLOR_BALANCE:
                return new GPUImageColorBalanceFilter();
            case SHARPEN:
                return new GPUImageSharpenFilter();
            case MONOCHROME:
                return new GPUImageMonochromeFilter();
            case SKETCH:
                return new GPUImageSketchFilter();
            case TOON:
                return new GPUImageToonFilter();
            case SMOOTH_TOON:
                return new GPUImageSmoothToonFilter();
            default:
                // Needed because a switch over an enum does not prove that every path returns;
                // none of the seven types reaches it.
                throw new IllegalArgumentException("No filter of type " + type);
        }
    }

    /**
     * Sets the one parameter of a filter that the seek bar controls; a filter without one cannot
     * be adjusted.
     */
    public static class FilterAdjuster {
        public final GPUImageFilter filter;

        public FilterAdjuster(GPUImageFilter filter) {
            this.filter = filter;
        }

        public boolean canAdjust() {
            // True for six of the seven types; only the sketch filter is left out.
            return filter instanceof GPUImageLookupFilter || filter instanceof GPUImageColorBalanceFilter
                    || filter instanceof GPUImageSharpenFilter || filter instanceof GPUImageMonochromeFilter
                    || filter instanceof GPUImageToonFilter || filter instanceof GPUImageSmoothToonFilter;
        }

        /**
         * Strength runs from 0 to 100 and is scaled to 0 to 1 first; strengths outside that range
         * are not clamped.
         */
        public void adjust(int percentage) {
            float value = percentage / 100f;
            // Intensity, threshold and blur take the scaled value as it is, so 75 gives 0.75.
            // Colour balance shifts red and blue by equal and opposite amounts: 70 gives {0.12, 0,
            // -0.12}, and 0 or 100 give ±0.3. Sharpness maps to -4 through 4: 50 gives 0 and 75
            // gives 2.
            if (filter instanceof GPUImageLookupFilter) {
                ((GPUImageLookupFilter) filter).setIntensity(value);
            } else if (filter instanceof GPUImageColorBalanceFilter) {
                // 50 is neutral; lower values cool the midtones and higher ones warm them.
                float shift = (value - 0.5f) * 0.6f;
                ((GPUImageColorBalanceFilter) filter).setMidtones(new float[]{shift, 0f, -shift});
            } else if (filter instanceof GPUImageSharpenFilter) {
                ((GPUImageSharpenFilter) filter).setSharpness(value * 8f - 4f);
            } else if (filter instanceof GPUImageMonochromeFilter) {
                ((GPUImageMonochromeFilter) filter).setIntensity(value);
            } else if (filter instanceof GPUImageToonFilter) {
                ((GPUImageToonFilter) filter).setThreshold(value);
            } else if (filter instanceof GPUImageSmoothToonFilter) {
                ((GPUImageSmoothToonFilter) filter).setBlurSize(value);
            }
        }
    }
}
