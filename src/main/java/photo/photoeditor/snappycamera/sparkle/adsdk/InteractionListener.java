/*
 * Handles render and interaction callbacks for one ad of an ExpressAdController. A successful
 * render marks the controller ready. A dismissal notifies the close listener and reloads if
 * requested. A click on an ad whose interaction type is not 4 schedules a dismissal one second
 * later.
 */
package photo.photoeditor.snappycamera.sparkle.adsdk;

import android.os.Handler;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class InteractionListener implements TTNativeExpressAd.AdInteractionListener {

  final ExpressAdController owner;
  final TTNativeExpressAd ad;

  InteractionListener(ExpressAdController owner, TTNativeExpressAd ad) {
    this.owner = owner;
    this.ad = ad;
  }

  @Override
  public void onAdDismiss() {
    if (owner.closeListener != null) {
      owner.closeListener.onAdClose();
    }
    if (owner.reloadOnDismiss) {
      owner.loadAd();
    }
  }

  @Override
  public void onRenderFail(View view, String msg, int code) {}

  @Override
  public void onRenderSuccess(View view, float width, float height) {
    owner.rendered = true;
    owner.trackEvent("loaded");
  }

  @Override
  public void onAdShow(View view, int type) {}

  @Override
  public void onAdClicked(View view, int type) {
    owner.trackEvent("click");
    // Non-download ads are treated as dismissed shortly after a click
    if (ad.getInteractionType() != 4) {
      // new Handler() binds to the Looper of the current thread, so this callback must arrive on a
      // thread that has one.
      new Handler().postDelayed(new DismissRunnable(this), 1000);
    }
  }
}
