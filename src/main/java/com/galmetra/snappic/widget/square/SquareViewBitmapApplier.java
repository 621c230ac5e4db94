/*
 * Stores a ready bitmap as the view's current bitmap and then shows it in the view's image view,
 * in the same steps as SquareViewBitmapSetter.
 */
package com.galmetra.snappic.widget.square;

import android.graphics.Bitmap;

class SquareViewBitmapApplier implements SquareView.BitmapCallback {
    final SquareView view;

    SquareViewBitmapApplier(SquareView view) {
        this.view = view;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        view.currentBitmap = bitmap;
        view.imageView.setImageBitmap(view.currentBitmap);
    }
}
