/*
 * Installs a new filtered bitmap in the SquareView's touch view, frees the one it replaces,
 * redraws, and then tells the finish listener, if any.
 */
package com.galmetra.snappic.widget.square;

import android.graphics.Bitmap;

import lib.editor.base.view.listener.BitmapResultCallback;
import imagelib.base.core.image.async.OnFinishListener;

class SquareImageLoadCallback implements BitmapResultCallback {
    final OnFinishListener callback;
    final SquareView view;

    SquareImageLoadCallback(SquareView view, OnFinishListener callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onBitmapResult(Bitmap bitmap) {
        // Detaching the image first keeps the touch view from holding a bitmap that is about to be
        // recycled.
        this.view.imageTouchView.setImageBitmapWithStatKeep(null);
        // Free the previous result unless it is the original image
        if (!(this.view.filteredBitmap == null || this.view.filteredBitmap.isRecycled() || this.view.filteredBitmap == this.view.originalBitmap)) {
            this.view.filteredBitmap.recycle();
        }
        this.view.filteredBitmap = bitmap;
        this.view.imageTouchView.setImageBitmapWithStatKeep(this.view.filteredBitmap);
        this.view.imageTouchView.refresh();
        // The finish listener runs only after the refresh, so it sees the new image in place.
        if (this.callback != null) {
            this.callback.onFinish();
        }
    }
}
