/*
 * Receives load results for an ExpressAdController. An error only records a "failed" event. A
 * non-empty result stores the first ad on the controller, binds its interaction listener and
 * starts rendering.
 */
package photo.photoeditor.snappycamera.sparkle.adsdk;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class ExpressLoadListener implements TTAdNative.NativeExpressAdListener {

  final ExpressAdController owner;

  ExpressLoadListener(ExpressAdController owner) {
    this.owner = owner;
  }

  @Override
  public void onError(int code, String message) {
    owner.trackEvent("failed");
  }

  @Override
  public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
    // With a null or empty list, expressAd stays null from loadAd, so isReady remains false.
    if (ads == null || ads.size() == 0) {
      return;
    }
    owner.expressAd = ads.get(0);
    owner.bindInteraction(owner.expressAd);
    owner.expressAd.render();
  }
}
