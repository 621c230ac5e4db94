/*
 * Turns a tap on the skip view into a call to the interaction listener's onAdSkip. A manual skip
 * therefore ends the splash the same way as the SDK's own skip, as a natural finish.
 */
package photo.photoeditor.snappycamera.sparkle.ad.splashad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

class SkipClickListener implements View.OnClickListener {
    final CsjSplashAdListener outer;

    final TTSplashAd.AdInteractionListener interactionListener;

    SkipClickListener(CsjSplashAdListener outer, TTSplashAd.AdInteractionListener listener) {
        this.outer = outer;
        this.interactionListener = listener;
    }

    @Override
    public void onClick(View v) {
        this.interactionListener.onAdSkip();
    }
}
