/*
 * Passes the result bitmap from SquareView on to SquareBarNew's listener as onBitmapReady. With no
 * listener set, the bitmap is dropped.
 */
package com.galmetra.snappic.widget;

import android.graphics.Bitmap;

import com.galmetra.snappic.widget.square.SquareView;

class PreviewBitmapListener implements SquareView.OnGetResultBitmapListener {
    final SquareBarNew squareBarNew;

    PreviewBitmapListener(SquareBarNew squareBarNew) {
        this.squareBarNew = squareBarNew;
    }

    @Override
    public void onGetResultBitmap(Bitmap bitmap) {
        if (this.squareBarNew.listener != null) {
            this.squareBarNew.listener.onBitmapReady(bitmap);
        }
    }
}
