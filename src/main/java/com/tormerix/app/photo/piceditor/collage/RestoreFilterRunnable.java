/*
 * Posted by restoreState so that the saved per-cell filter map is applied to templateView on a
 * later UI pass.
 */
package com.tormerix.app.photo.piceditor.collage;

class RestoreFilterRunnable implements Runnable {
    final CollageActivity activity;

    RestoreFilterRunnable(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.templateView.setSrcFilterInfoMap(this.activity.templateParams.filterInfoByIndex);
    }
}
