/*
 * Receives a preset's rendered preview and stores it as the filter's cached bitmap, so the next
 * applyFilter call returns it without re-rendering, then passes it on to the row's callback.
 */
package com.tormerix.app.photo.libfunview.adjust;

import android.graphics.Bitmap;

import lib.editor.base.resource.BitmapCallback;
import lib.editor.base.view.listener.BitmapResultCallback;

class FilterResultCallback implements BitmapResultCallback {

    final AdjustFilter filter;
    final BitmapCallback callback;

    FilterResultCallback(AdjustFilter filter, BitmapCallback callback) {
        this.filter = filter;
        this.callback = callback;
    }

    @Override
    public void onBitmapResult(Bitmap bitmap) {
        filter.cachedBitmap = bitmap;
        callback.onBitmapLoaded(filter.cachedBitmap);
    }
}
