/*
 * Starts a GDT splash ad and sends its outcome to onAdDone. start records startTime for the
 * remaining-wait sum in GdtSplashAdListener, then builds the SplashAD with the skip view, ad IDs,
 * listener and the caller's timeout. The handler on the main looper later runs GdtTimeoutRunnable.
 */
package photo.photoeditor.snappycamera.sparkle.ad.splashad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;

import photo.photoeditor.snappycamera.sparkle.analytics.EventLogger;

public class GdtSplashSlot implements SplashSlot {
    /**
     * start does not update this field; the timeout argument goes only to SplashAD, so the no-ad
     * wait is measured against this value.
     */
    int timeoutMs = 3000;

    long startTime = 0L;

    Handler timeoutHandler;

    SplashAD splashAd;

    boolean stopped;

    private int priority = 1;

    public GdtSplashSlot() {
        this.timeoutHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onResume() {
        // Returning after onStop counts as a natural end of the ad.
        if (this.stopped)
            onAdDone(true);
    }

    // Subclasses bound to the activity decide what follows the ad.
    protected void onAdDone(boolean naturalFinish) {
        throw null;
    }

    @Override
    public void onStop() {
        this.stopped = true;
    }

    public void start(Activity activity, ViewGroup container, View skipView, int timeoutMs) {
        this.startTime = System.currentTimeMillis();
        this.splashAd = new SplashAD(activity, skipView, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", new GdtSplashAdListener(this, skipView), timeoutMs);
        this.splashAd.a(container);
        reportEvent("request");
    }

    @Override
    public int getPriority() {
        return this.priority;
    }

    void reportEvent(String event) {
        EventLogger.log(event, "ulianghui");
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
