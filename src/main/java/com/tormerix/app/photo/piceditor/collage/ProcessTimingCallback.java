/*
 * Times a TemplateView processing run: the start records the time and shows the progress dialog,
 * and the end computes the elapsed time and schedules dismissal.
 */
package com.tormerix.app.photo.piceditor.collage;

import android.os.Handler;

class ProcessTimingCallback implements TemplateView.TimingCallback {
    final CollageActivity activity;
    /**
     * Only index 0 of each array is used.
     */
    final long[] endTimes;
    final long[] startTimes;

    ProcessTimingCallback(CollageActivity activity, long[] startArray, long[] endArray) {
        this.activity = activity;
        this.startTimes = startArray;
        this.endTimes = endArray;
    }

    @Override
    public void onProcessStart() {
        this.startTimes[0] = System.currentTimeMillis();
        this.activity.showProgress();
    }

    @Override
    public void onProcessEnd() {
        this.endTimes[0] = System.currentTimeMillis();
        long dt = this.endTimes[0] - this.startTimes[0];
        // keep the progress dialog visible for at least 500 ms
        new Handler().postDelayed(() -> ProcessTimingCallback.this.activity.dismissProgress(), dt < 500 ? 500 - dt : 0);
    }
}
