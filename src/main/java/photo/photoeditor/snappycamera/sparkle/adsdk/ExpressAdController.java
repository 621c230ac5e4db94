/*
 * Loads and shows one interaction express ad for a given code id. loadAd requests an ad as wide as
 * the screen, with its height scaled by heightRatio. ExpressLoadListener then stores the first ad,
 * attaches an InteractionListener and starts rendering, and InteractionListener sets rendered when
 * rendering succeeds. show displays the ad only once it is stored and rendered, and only once per
 * load. A dismissal notifies closeListener and, when reloadOnDismiss is set, starts a new load.
 * The listeners share state with this class through its package-private fields.
 */
package photo.photoeditor.snappycamera.sparkle.adsdk;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import lib.photo.base.util.DensityUtils;
import photo.photoeditor.snappycamera.sparkle.ads.listener.AdCloseListener;

public class ExpressAdController implements AdContract {
    private Context context;
    AdCloseListener closeListener;
    private String codeId;
    boolean reloadOnDismiss;
    TTNativeExpressAd expressAd;
    private TTAdNative adNative;
    boolean rendered;
    private boolean shown;
    private String scene;
    private String trackingId;
    private float heightRatio;

    public ExpressAdController(Context context, String codeId, boolean reloadOnDismiss, String trackingId) {
        this(context, codeId, reloadOnDismiss, trackingId, 1f);
    }

    public ExpressAdController(Context context, String codeId, boolean reloadOnDismiss, String trackingId, float heightRatio) {
        this.context = context;
        this.codeId = codeId;
        this.reloadOnDismiss = reloadOnDismiss;
        this.trackingId = trackingId;
        this.heightRatio = heightRatio;
    }

    public void loadAd() {
        if (expressAd != null) {
            expressAd = null;
        }

        // The express size takes a float height, while the image size needs an int. For a screen
        // width of 1080 and a ratio of 0.75, the heights are 810.0 and 810; any fraction is
        // truncated by the cast.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(
                        DensityUtils.getScreenWidth(context),
                        DensityUtils.getScreenWidth(context) * heightRatio)
                .setImageAcceptedSize(DensityUtils.getScreenWidth(context),
                        (int)(DensityUtils.getScreenWidth(context) * heightRatio))
                .build();

        trackEvent("request");
        adNative = AdSdkHelper.getAdManager().createAdNative(context);
        // Both flags are reset before the request, so isReady stays false until the new ad renders
        // and show can display it once.
        shown = false;
        rendered = false;
        adNative.loadInteractionExpressAd(adSlot, new ExpressLoadListener(this));
    }

    /**
     * scene and closeListener are replaced before the readiness check, so they change even when
     * this call shows nothing.
     */
    public void show(String scene, AdCloseListener closeListener, Activity activity) {
        this.scene = scene;
        this.closeListener = closeListener;
        if (!isReady()) {
            return;
        }
        // shown is set before the activity check, so a second call for the same load returns early
        // even when the first had a null activity.
        if (!shown) {
            shown = true;
        } else {
            return;
        }
        if (activity != null) {
            expressAd.showInteractionExpressAd(activity);
        }
        trackEvent(scene + "_show");
    }

    void bindInteraction(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new InteractionListener(this, ad));
    }

    public boolean isReady () {
        return expressAd != null && rendered;
    }

    // Event tracking is a no-op.
    void trackEvent(String event) {
    }
}
