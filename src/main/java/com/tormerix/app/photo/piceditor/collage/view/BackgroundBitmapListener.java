/*
 * Applies a loaded bitmap as the collage background. When the bar's effect view is shown, it
 * reuses the bar's own background object; otherwise it wraps the bitmap in a new BitmapBackground.
 */
package com.tormerix.app.photo.piceditor.collage.view;

import android.graphics.Bitmap;

import com.tormerix.app.photo.piceditor.collage.background.BitmapBackground;

import lib.editor.base.resource.BitmapCallback;

class BackgroundBitmapListener implements BitmapCallback {
    final CollageBackgroundBar bar;

    BackgroundBitmapListener(CollageBackgroundBar collageBackgroundBar) {
        this.bar = collageBackgroundBar;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // In the effect case the bar's existing background object is updated in place and passed
        // again, so the template view and the bar hold the same object.
        if (this.bar.effectShown) {
            this.bar.background.setBitmap(bitmap);
            this.bar.templateView.setmBackgroundRes(this.bar.background);
            return;
        }
        BitmapBackground bitmapBackground = new BitmapBackground();
        bitmapBackground.setBitmap(bitmap);
        this.bar.templateView.setmBackgroundRes(bitmapBackground);
    }
}
