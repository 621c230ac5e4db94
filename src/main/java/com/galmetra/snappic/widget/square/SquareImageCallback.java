/*
 * Stores a finished bitmap on the SquareView and shows it in the square image view; the previous
 * bitmap is not recycled here.
 */
package com.galmetra.snappic.widget.square;

import android.graphics.Bitmap;

class SquareImageCallback implements SquareView.BitmapCallback {
    final SquareView view;

    SquareImageCallback(SquareView view) {
        this.view = view;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        this.view.squareBitmap = bitmap;
        this.view.squareImageView.setImageBitmap(this.view.squareBitmap);
    }
}
