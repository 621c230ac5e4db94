/*
 * When the ad reports that it has closed, CollageActivity's exit dialog is shown, so the exit
 * confirmation follows the ad.
 */
package com.tormerix.app.photo.piceditor.collage;

import photo.photoeditor.snappycamera.sparkle.ads.listener.AdCloseListener;

class ExitAdCloseListener implements AdCloseListener {
    final CollageActivity activity;

    ExitAdCloseListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClose() {
        activity.showExitDialog();
    }
}
