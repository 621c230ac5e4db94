/*
 * Ends a loaded CSJ ad 4000 ms after it appears by calling onAdSkip. It does nothing once the slot
 * is stopped, leaving the finish to onResume when the user comes back.
 */
package photo.photoeditor.snappycamera.sparkle.ad.splashad;

import com.bytedance.sdk.openadsdk.TTSplashAd;

class SkipTimeoutRunnable implements Runnable {
    final CsjSplashAdListener outer;

    final TTSplashAd.AdInteractionListener interactionListener;

    SkipTimeoutRunnable(CsjSplashAdListener outer, TTSplashAd.AdInteractionListener listener) {
        this.outer = outer;
        this.interactionListener = listener;
    }

    @Override
    public void run() {
        if (!this.outer.slot.stopped)
            this.interactionListener.onAdSkip();
    }
}
