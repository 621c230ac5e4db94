/*
 * Collage view listener that times the view's asynchronous work. Start records the time and shows
 * the progress indicator. End computes how long the work took and then schedules the dismissal.
 * The times live in one-element arrays that the activity also holds, so start must run before end
 * for the difference to mean anything.
 */
package com.tormerix.app.photo.piceditor.freecollage;

import android.os.Handler;

import com.tormerix.app.photo.piceditor.freecollage.core.FreeCollageView;

/**
 * Keeps the progress indicator visible for at least 500 ms, so a fast load does not flash it.
 */
class CollageProcessTimeListener implements FreeCollageView.AsyncProcessListener {
    final FreeCollageActivity activity;
    /**
     * One-element arrays shared with the caller, which can read the recorded times.
     */
    final long[] startTimes;
    final long[] endTimes;

    CollageProcessTimeListener(FreeCollageActivity activity, long[] startTimes, long[] endTimes) {
        this.activity = activity;
        this.startTimes = startTimes;
        this.endTimes = endTimes;
    }

    @Override
    public void onProcessStart() {
        // Wall-clock time: if the clock changes between start and end, deltaTime can be negative,
        // which makes the delay longer than 500 ms.
        startTimes[0] = System.currentTimeMillis();
        activity.showProgress();
    }

    @Override
    public void onProcessEnd() {
        endTimes[0] = System.currentTimeMillis();
        // If start was never called, startTimes[0] keeps whatever the caller put there. With 0,
        // the difference is huge and there is no delay.
        long deltaTime = endTimes[0] - startTimes[0];
        long delay = 0;
        // For example, a 120 ms load is dismissed 380 ms later. A 700 ms load is dismissed with no
        // delay.
        if (deltaTime < 500) {
            delay = 500 - deltaTime;
        }

        // The no-argument Handler uses the current thread's Looper, so this must run on a looper
        // thread.
        new Handler().postDelayed(() -> activity.dismissProgress(), delay);
    }
}
