package com.tormerix.app.photo.piceditor.collage.adapter;

import android.graphics.Bitmap;

import lib.editor.base.resource.BitmapCallback;

/**
 * Receives an async thumbnail and sets it on the holder that requested it, while that holder still
 * shows the same position.
 */
class FilterBitmapCallback
        implements BitmapCallback {
    final FilterAdapter.FilterHolder holder;
    final int position;

    FilterBitmapCallback(FilterAdapter.FilterHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap is passed straight to setImageBitmap, clearing the thumbnail.
        if (this.holder.getLayoutPosition() == this.position)
            this.holder.thumbnail.setImageBitmap(bitmap);
    }
}
