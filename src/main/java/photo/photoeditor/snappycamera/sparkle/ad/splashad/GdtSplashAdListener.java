/*
 * Handles a failed GDT request by waiting out the rest of the slot's time budget before moving on.
 */
package photo.photoeditor.snappycamera.sparkle.ad.splashad;

import android.view.View;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

class GdtSplashAdListener implements SplashADListener {
    final GdtSplashSlot slot;

    final View splashView;

    GdtSplashAdListener(GdtSplashSlot slot, View view) {
        this.slot = slot;
        this.splashView = view;
    }

    @Override
    public void onNoAD(AdError error) {
        long past = System.currentTimeMillis() - this.slot.startTime;
        // Time left on the slot's timeoutMs, floored at zero: with 3000, a failure 1200 ms in
        // waits 1800 ms, and one at 3500 ms waits 0.
        long waitTime = (past > this.slot.timeoutMs) ? 0L : (this.slot.timeoutMs - past);
        this.slot.timeoutHandler.postDelayed(new GdtTimeoutRunnable(this), waitTime);
        this.slot.reportEvent("failed");
    }
}
