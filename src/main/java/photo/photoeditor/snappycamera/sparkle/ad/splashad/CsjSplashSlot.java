/*
 * Requests one CSJ splash ad and tracks its lifecycle for the activity. start stores the container
 * and skip view, arms handler message 1 for timeoutMs through SplashTimeoutCallback, then calls
 * loadAd, which sizes the image to the screen and hands a CsjSplashAdListener to the SDK. The
 * listener, the timeout message and the skip paths all end in onAdDone, with true for a natural
 * end and false for a failure.
 */
package photo.photoeditor.snappycamera.sparkle.ad.splashad;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import photo.photoeditor.snappycamera.sparkle.SdkInit;
import lib.photo.base.util.DensityUtils;
import photo.photoeditor.snappycamera.sparkle.analytics.EventLogger;

public class CsjSplashSlot implements SplashSlot {
    private Context context;

    FrameLayout adContainer;

    View skipView;

    TTAdNative adNative;

    int timeoutMs = 3000;

    Handler timeoutHandler;

    /**
     * Set by onStop; while it is set, SkipTimeoutRunnable does nothing, and onResume then ends the
     * ad.
     */
    boolean stopped;

    /**
     * Set by the first load callback or by the timeout message, whichever comes first; the others
     * then do nothing.
     */
    boolean requestDone;

    private boolean reserveBottomSpace;

    private int priority = 1;

    public CsjSplashSlot() {
        this.timeoutHandler = new Handler(new SplashTimeoutCallback(this));
    }

    @Override
    public void onResume() {
        // Coming back after onStop counts as a natural end; pending timeout work is dropped first
        // so that it cannot fire as well.
        if (this.stopped) {
            this.timeoutHandler.removeCallbacksAndMessages(null);
            onAdDone(true);
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    // Subclasses bound to the activity decide what follows the ad.
    protected void onAdDone(boolean naturalFinish) {
        throw null;
    }

    void loadAd() {
        int screenWidth = DensityUtils.getScreenWidth(SdkInit.getAppContext());
        int screenHeight = DensityUtils.getScreenHeight(SdkInit.getAppContext());
        // Reserves a strip below the ad: a screen 1080 px wide and 1920 px high gives 1920 -
        // 1080/3.6 = 1620 px of image height.
        if (this.reserveBottomSpace)
            screenHeight -= (int) (screenWidth / 3.6F);
        AdSlot splashADSlot = (new AdSlot.Builder()).setCodeId("YOUR_CSJ_SPLASH_CODE_ID").setSupportDeepLink(true).setImageAcceptedSize(screenWidth, screenHeight).build();
        this.adNative.loadSplashAd(splashADSlot, new CsjSplashAdListener(this), this.timeoutMs);
        reportEvent("request");
    }

    @Override
    public void onStop() {
        this.stopped = true;
    }

    protected void start(Context context, FrameLayout container, View skipView, int timeoutMs, boolean reserveBottomSpace) {
        this.adContainer = container;
        this.skipView = skipView;
        this.reserveBottomSpace = reserveBottomSpace;
        this.timeoutMs = timeoutMs;
        this.context = context;
        // Armed before loadAd, so the local deadline runs even if the SDK never calls back.
        this.timeoutHandler.sendEmptyMessageDelayed(1, this.timeoutMs);
        this.adNative = TTAdSdk.getAdManager().createAdNative(context);
        loadAd();
    }

    @Override
    public int getPriority() {
        return this.priority;
    }

    void reportEvent(String event) {
        EventLogger.log(event, "chuanshanjia");
    }
}
