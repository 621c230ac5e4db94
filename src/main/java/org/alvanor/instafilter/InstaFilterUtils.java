/*
 * Owns the filter worker and main-thread handler shared across the package. applyFilter renders
 * synchronously; filterBitmap queues the same render on the worker and posts the result back, so
 * callbacks run on the main thread in request order.
 */
package org.alvanor.instafilter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.editor.base.view.listener.BitmapResultCallback;
import org.alvanor.lib.filter.gpu.father.GPUImageFilter;

/**
 * Runs filters over bitmaps: at once (applyFilter) or on one worker thread, in the order asked,
 * with the result handed back on the main thread (filterBitmap, filterThumbnail).
 */
public class InstaFilterUtils {
    /**
     * One daemon thread: jobs run one at a time in submission order, and the thread doesn't hold
     * up JVM exit.
     */
    static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "filter");
        thread.setDaemon(true);
        return thread;
    });
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Bitmap applyFilter(Bitmap src, GPUImageFilter filter) {
        return applyFilter(src, filter, false);
    }

    /**
     * Returns a new filtered bitmap (the source itself when there is no filter); recycles the
     * source when recycleSource is set.
     */
    public static Bitmap applyFilter(Bitmap src, GPUImageFilter filter, boolean recycleSource) {
        if (filter == null || src == null) {
            // With no filter the source comes back untouched and is not recycled, even when
            // recycleSource is set.
            return src;
        }
        Bitmap result = filter.render(src);
        if (recycleSource) {
            src.recycle();
        }
        return result;
    }

    public static void filterBitmap(final Bitmap src, final GPUImageFilter filter, final BitmapResultCallback callback) {
        worker.execute(() -> {
            // The source is never recycled here, so the caller still owns it.
            final Bitmap result = applyFilter(src, filter, false);
            mainHandler.post(() -> callback.onBitmapResult(result));
        });
    }

    public static void filterThumbnail(Bitmap src, GPUImageFilter filter, BitmapResultCallback callback) {
        filterBitmap(src, filter, callback);
    }
}
