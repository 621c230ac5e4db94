/*
 * Once a background bitmap loads, sets it as the square view's background source and reapplies the
 * effect of the bar's current type.
 */
package com.galmetra.snappic.widget;

import android.graphics.Bitmap;
import lib.editor.base.resource.BitmapCallback;

class BgBitmapLoadCallback implements BitmapCallback {
    final SquareBgBar bar;

    BgBitmapLoadCallback(SquareBgBar bar) {
        this.bar = bar;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        this.bar.squareView.setBgsrc(bitmap);
        // Stored values are divided by 100, e.g. a blur of 40 becomes 0.4. squareView must be set
        // before the load finishes, since it is not checked for null.
        if (this.bar.currentType == SquareBgBar.TYPE_BLUR) {
            this.bar.squareView.setBlurBackground(0.0f, ((float) this.bar.blurValue) / 100.0f, true);
        } else if (this.bar.currentType == SquareBgBar.TYPE_MOSAIC) {
            this.bar.squareView.setMosaicBackgroud(((float) this.bar.mosaicValue) / 100.0f);
        } else if (this.bar.currentType == SquareBgBar.TYPE_TILE) {
            this.bar.squareView.setTileBackgroud(((float) this.bar.tileValue) / 100.0f);
        } else if (this.bar.currentType == SquareBgBar.TYPE_COLOR) {
            this.bar.squareView.setTileBackgroud(-0.8f);
        }
    }
}
