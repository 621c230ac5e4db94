/*
 * A filter list item whose icon is read, passed through its filter type and handed to a callback.
 * The work is queued on the single filter worker, so icon loads finish in the order requested, and
 * the callback always runs on the main thread.
 */
package org.alvanor.instafilter;

import android.graphics.Bitmap;

import editor.lib.base.resource.BackgroundRes;
import lib.editor.base.resource.BitmapCallback;
import org.alvanor.lib.filter.gpu.GPUFilterType;

/**
 * A filter list item: its icon is shown through its filter type. The icon is read and filtered on
 * the filter worker thread and handed back on the main thread.
 */
public class AsyncFilterItem extends BackgroundRes {
    private GPUFilterType filterType = GPUFilterType.NOFILTER;

    public GPUFilterType getFilterType() {
        return filterType;
    }

    public void loadIconBitmap(final BitmapCallback callback) {
        InstaFilterUtils.worker.execute(() -> {
            final Bitmap icon = FilterProcessor.applyFilter(context, getIconBitmap(), filterType);
            InstaFilterUtils.mainHandler.post(() -> callback.onBitmapLoaded(icon));
        });
    }

    /**
     * Both aliases start the same load.
     */
    public void loadIconAsync(BitmapCallback callback) {
        loadIconBitmap(callback);
    }

    public void loadThumbnail(BitmapCallback callback) {
        loadIconBitmap(callback);
    }
}
