/*
 * Receives the result of the CSJ splash request and, once loaded, puts the ad view on screen and
 * arms its end. Each of the three callbacks checks and sets slot.requestDone, the same flag the
 * slot's timeout message uses, so only the first of load, error, SDK timeout or local timeout
 * takes effect.
 */
package photo.photoeditor.snappycamera.sparkle.ad.splashad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

class CsjSplashAdListener
        implements TTAdNative.SplashAdListener {
    final CsjSplashSlot slot;

    CsjSplashAdListener(CsjSplashSlot slot) {
        this.slot = slot;
    }

    @Override
    public void onError(int code, String message) {
        if (this.slot.requestDone) return;
        this.slot.requestDone = true;
        this.slot.onAdDone(false);
        this.slot.reportEvent("failed");
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        if (this.slot.requestDone) return;
        this.slot.requestDone = true;
        // Cancels the pending local timeout message so that it cannot end a loaded ad.
        this.slot.timeoutHandler.removeCallbacksAndMessages(null);
        if (ad == null) {
            this.slot.onAdDone(false);
            return;
        }
        this.slot.reportEvent("loaded");
        View splashView = ad.getSplashView();
        if (splashView != null) {
            this.slot.adContainer.removeAllViews();
            this.slot.adContainer.addView(splashView);
            // With the SDK countdown off, the ad is ended by the 4000 ms SkipTimeoutRunnable or by
            // the skip view.
            ad.setNotAllowSdkCountdown();
        } else {
            this.slot.onAdDone(false);
        }
        SplashInteractionListener interactionListener = new SplashInteractionListener(this);
        ad.setSplashInteractionListener(interactionListener);
        this.slot.timeoutHandler.postDelayed(new SkipTimeoutRunnable(this, interactionListener), 4000L);
        if (this.slot.skipView != null) {
            this.slot.skipView.setVisibility(View.VISIBLE);
            this.slot.skipView.setOnClickListener(new SkipClickListener(this, interactionListener));
        }
    }

    @Override
    public void onTimeout() {
        if (this.slot.requestDone) return;
        this.slot.requestDone = true;
        this.slot.onAdDone(false);
        this.slot.reportEvent("failed");
    }
}
