/*
 * Turns bitmap-loading callbacks into CollageActivity updates: start and error are posted to the
 * UI thread to show or dismiss the progress indicator.
 */
package com.tormerix.app.photo.piceditor.collage;

import android.graphics.Bitmap;

import com.tormerix.app.photo.piceditor.collage.loader.listener.LoadCallback;

import java.util.List;

class CollageTaskBridge implements LoadCallback {
    final CollageActivity activity;

    CollageTaskBridge(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.runOnUiThread(new UiShowRunnable(this));
    }

    @Override
    public void onError() {
        activity.runOnUiThread(new UiHideRunnable(this));
    }

    /**
     * Not posted to the UI thread: the bitmaps go to onBitmapsLoaded on whatever thread the loader
     * calls from.
     */
    @Override
    public void onLoaded(List<Bitmap> loadedBitmaps) {
        this.activity.onBitmapsLoaded(loadedBitmaps);
    }
}
