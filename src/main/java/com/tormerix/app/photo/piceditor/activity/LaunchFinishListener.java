/*
 * Callback for SDK initialisation that moves the launch screen on to the home screen once
 * initialisation reports it has finished.
 */
package com.tormerix.app.photo.piceditor.activity;

import photo.photoeditor.snappycamera.sparkle.SdkInit;

class LaunchFinishListener implements SdkInit.OnFinishListener {
    final LaunchActivity activity;

    LaunchFinishListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override // photo.photoeditor.snappycamera.sparkle.SdkInit.OnFinishListener
    public void onFinish() {
        this.activity.openHome();
    }
}
