/*
 * Applies a newly loaded background bitmap to SquareBar's SquareView. It then reapplies the effect
 * for SquareBar's current mode from the stored progress divided by 100, e.g. blurProgress 60 gives
 * 0.6.
 */
package com.galmetra.snappic.widget;

import android.graphics.Bitmap;

import lib.editor.base.resource.BitmapCallback;

class SquareBgBitmapListener implements BitmapCallback {
    final SquareBar squareBar;

    SquareBgBitmapListener(SquareBar squareBar) {
        this.squareBar = squareBar;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        this.squareBar.squareView.setBgsrc(bitmap);
        if(this.squareBar.mode == SquareBar.MODE_BLUR)
            this.squareBar.squareView.setBlurBackground(0, squareBar.blurProgress / 100.0f, true);
        else if(this.squareBar.mode == SquareBar.MODE_MOSAIC)
            this.squareBar.squareView.setMosaicBackgroud(squareBar.mosaicProgress / 100.0f);
        else if(this.squareBar.mode == SquareBar.MODE_TILE)
            this.squareBar.squareView.setTileBackgroud(squareBar.tileProgress / 100.0f);
        else if(this.squareBar.mode == SquareBar.MODE_COLOR)
            this.squareBar.squareView.setTileBackgroud(-0.8f);
    }
}
