/*
 * Posted by CollageTaskBridge on a load error; dismisses the collage activity's progress indicator
 * on the UI thread.
 */
package com.tormerix.app.photo.piceditor.collage;

class UiHideRunnable implements Runnable {
    final CollageTaskBridge listener;

    UiHideRunnable(CollageTaskBridge listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.dismissProgress();
    }
}
