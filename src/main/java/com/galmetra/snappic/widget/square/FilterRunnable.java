package com.galmetra.snappic.widget.square;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.galmetra.snappic.widget.square.render.CollageConfig;
import com.galmetra.snappic.widget.square.render.CollageRenderer;
import com.galmetra.snappic.widget.square.render.SquareImage;

import org.alvanor.instafilter.AsyncFilterItem;
import org.alvanor.instafilter.FilterProcessor;

/**
 * Worker-thread pipeline: first filter, second filter, then frame shape, each stage reading the
 * previous stage's result.
 */
class FilterRunnable implements Runnable {

    final BitmapEffectTask bitmapTask;

    FilterRunnable(BitmapEffectTask bitmapTask) {
        this.bitmapTask = bitmapTask;
    }

    @Override
    public void run() {
        try {
            // Starts as the source, so any skipped stage passes the image through unchanged. A
            // null source goes straight to posting.
            bitmapTask.result = bitmapTask.source;

            if (bitmapTask.source != null) {
                // try filter
                if (bitmapTask.filter != null) {
                    AsyncFilterItem filterItem = (AsyncFilterItem) bitmapTask.filter;
                    bitmapTask.result = FilterProcessor.applyFilter(bitmapTask.context, bitmapTask.source, filterItem.getFilterType());
                }

                // try second filter
                if (bitmapTask.secondFilter != null) {
                    AsyncFilterItem filterItem = (AsyncFilterItem) bitmapTask.secondFilter;
                    Bitmap secondResult = FilterProcessor.applyFilter(bitmapTask.context, bitmapTask.result, filterItem.getFilterType());
                    // Only an intermediate bitmap is recycled. The source belongs to the caller,
                    // and applyFilter may hand back its input.
                    if (bitmapTask.result != bitmapTask.source && bitmapTask.result != secondResult) {
                        bitmapTask.result.recycle();
                    }
                    bitmapTask.result = secondResult;
                }

                // try shape
                if (bitmapTask.shape != null) {
                    CollageConfig config = (CollageConfig) bitmapTask.shape;

                    if (!"b00".equals(config.getBottomRightPath())) {
                        // The frame is built at the source's size, so the scaled copy below
                        // matches the photo's dimensions.
                        SquareImage squareImage = CollageRenderer.buildCollage(bitmapTask.context, bitmapTask.source.getWidth(), bitmapTask.source.getHeight(), config);
                        // Right and bottom are used as insets from the far edges. For a 1000x800
                        // source with left 50, top 40, right 60 and bottom 30, the destination is
                        // Rect(50, 40, 940, 770).
                        int left = squareImage.getLeft();
                        int right = squareImage.getRight();
                        int top = squareImage.getTop();
                        int bottom = squareImage.getBottom();
                        // the result is drawn into the inner area left free by the insets
                        Rect rectDst = new Rect(left, top, bitmapTask.source.getWidth() - right, bitmapTask.source.getHeight() - bottom);
                        Bitmap bitmapSrc = squareImage.getBitmap();
                        // The unscaled frame is recycled right away, since only the scaled copy is
                        // drawn on; a frame already at that size comes back as the same object.
                        Bitmap scaledFrame = Bitmap.createScaledBitmap(bitmapSrc, bitmapTask.source.getWidth(), bitmapTask.source.getHeight(), false);
                        if (scaledFrame != bitmapSrc) {
                            bitmapSrc.recycle();
                        }
                        Canvas canvas = new Canvas(scaledFrame);
                        // With the DST_ATOP paint, the output keeps only the drawn photo's
                        // coverage. The frame's opaque pixels stay on top, and the photo shows
                        // where the frame is transparent.
                        canvas.drawBitmap(bitmapTask.result, null, rectDst, bitmapTask.paint);
                        // The source is never recycled here, only a filtered copy.
                        if (bitmapTask.result != bitmapTask.source) {
                            bitmapTask.result.recycle();
                        }
                        bitmapTask.result = scaledFrame;
                    }
                }
            }

            // Posting moves the callback onto the handler's thread, on success and on failure
            // alike.
            bitmapTask.handler.post(new PostResultRunnable(this));

        } catch (Exception e) {
            // On any failure the caller gets the untouched source instead. This call is also
            // posted through the handler.
            bitmapTask.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (bitmapTask.callback != null) {
                        bitmapTask.callback.onBitmapResult(bitmapTask.source);
                    }
                }
            });
        }
    }
}
