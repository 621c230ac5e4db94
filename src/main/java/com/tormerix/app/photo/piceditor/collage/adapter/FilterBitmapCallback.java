package com.tormerix.app.photo.piceditor.collage.adapter;

import android.graphics.Bitmap;

import lib.editor.base.resource.BitmapCallback;

/**
 * Receives an async thumbnail and sets it on the holder that requested it.
 */
class FilterBitmapCallback
        implements BitmapCallback {
    final FilterAdapter.FilterHolder holder;

    FilterBitmapCallback(FilterAdapter.FilterHolder holder) {
        this.holder = holder;
    }

    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap is passed straight to setImageBitmap, clearing the thumbnail.
        this.holder.thumbnail.setImageBitmap(bitmap);
    }
}
