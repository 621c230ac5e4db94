/*
 * Builds the filter object for a filter type and runs it over a bitmap synchronously on the
 * calling thread, returning the result without recycling the source.
 */
package org.alvanor.instafilter;

import android.content.Context;
import android.graphics.Bitmap;

import org.alvanor.lib.filter.gpu.GPUFilterFactory;
import org.alvanor.lib.filter.gpu.GPUFilterType;

/**
 * Applies a filter type to a bitmap at once (callers run it off the main thread).
 */
public class FilterProcessor {

    public static Bitmap applyFilter(Context context, Bitmap src, GPUFilterType type) {
        return InstaFilterUtils.applyFilter(src, GPUFilterFactory.createFilterForType(context, type));
    }
}
