/*
 * Posted by CollageTaskBridge when loading starts; shows the collage activity's progress indicator
 * on the UI thread.
 */
package com.tormerix.app.photo.piceditor.collage;

class UiShowRunnable implements Runnable {
    final CollageTaskBridge listener;

    UiShowRunnable(CollageTaskBridge listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.showProgress();
    }
}
