/*
 * Adapts the ad library's close callback so that closing an ad opens the main activity's exit
 * dialog.
 */
package com.tormerix.app.photo.piceditor;

class AdCloseListener implements photo.photoeditor.snappycamera.sparkle.ads.listener.AdCloseListener {
    final MainActivity activity;

    AdCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClose() {
        activity.showExitDialog();
    }
}
