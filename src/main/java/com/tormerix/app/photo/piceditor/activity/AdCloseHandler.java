/*
 * Finishes the SinglePhotoActivity once the exit ad is closed, so leaving the screen waits for the
 * ad.
 */
package com.tormerix.app.photo.piceditor.activity;

import photo.photoeditor.snappycamera.sparkle.ads.listener.AdCloseListener;

class AdCloseHandler implements AdCloseListener {
    final SinglePhotoActivity activity;

    AdCloseHandler(SinglePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClose() {
        activity.finish();
    }
}
