package com.galmetra.snappic.widget;

import android.graphics.Bitmap;
import lib.editor.base.resource.BitmapCallback;

/**
 * Shows an asynchronously loaded icon in the holder it was created for.
 */
class ThumbnailCallback implements BitmapCallback {

    final BottomAdapter.BottomViewHolder holder;

    ThumbnailCallback( BottomAdapter.BottomViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        holder.thumbnail.setImageBitmap(bitmap);
    }
}
