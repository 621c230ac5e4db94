/*
 * Maps CSJ ad interactions onto the slot: show and click are only logged, while skip and time over
 * both end the splash as a natural finish through onAdDone(true). Skip is also reached from
 * SkipClickListener and SkipTimeoutRunnable.
 */
package photo.photoeditor.snappycamera.sparkle.ad.splashad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
    final CsjSplashAdListener outerListener;

    SplashInteractionListener(CsjSplashAdListener listener) {
        this.outerListener = listener;
    }

    @Override
    public void onAdClicked(View view, int type) {
        // A click makes the skip view clickable again.
        if (this.outerListener.slot.skipView != null)
            this.outerListener.slot.skipView.setClickable(true);
        this.outerListener.slot.reportEvent("click");
    }

    @Override
    public void onAdShow(View view, int type) {
        this.outerListener.slot.reportEvent("show");
    }

    @Override
    public void onAdSkip() {
        this.outerListener.slot.onAdDone(true);
    }

    @Override
    public void onAdTimeOver() {
        this.outerListener.slot.onAdDone(true);
    }
}
