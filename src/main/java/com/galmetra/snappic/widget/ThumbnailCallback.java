package com.galmetra.snappic.widget;

import android.graphics.Bitmap;
import lib.editor.base.resource.BitmapCallback;

/**
 * Shows an asynchronously loaded icon in the holder it was created for, while that holder still
 * shows the same position.
 */
class ThumbnailCallback implements BitmapCallback {

    final BottomAdapter.BottomViewHolder holder;
    final int position;

    ThumbnailCallback( BottomAdapter.BottomViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (holder.getLayoutPosition() == position)
            holder.thumbnail.setImageBitmap(bitmap);
    }
}
