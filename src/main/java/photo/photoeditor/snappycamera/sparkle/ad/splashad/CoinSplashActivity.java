/*
 * Shows splash ads full screen and then hands control back through a static callback. onCreate
 * fills and sorts a slot queue, then showNextSlot starts the first ready slot; that slot's
 * activity-bound subclass answers with finishSplash on a natural end or showNextSlot on a failure,
 * and an empty queue also ends in finishSplash. onResume and onStop are passed to the slot now
 * showing.
 */
package photo.photoeditor.snappycamera.sparkle.ad.splashad;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import photo.photoeditor.snappycamera.sparkle.R;
import photo.photoeditor.snappycamera.sparkle.SdkInit;
import photo.photoeditor.snappycamera.sparkle.ads.BaseActivity;
import photo.photoeditor.snappycamera.sparkle.analytics.EventLogger;

public class CoinSplashActivity extends BaseActivity {
    /**
     * Static hook that finishSplash runs just before finish(); if it is left null, the activity
     * simply closes.
     */
    public static SdkInit.OnFinishListener finishCallback;

    private static final int DEFAULT_TIMEOUT = 2600;
    final CsjSplashSlot csjSlot = new CsjActivitySplashSlot(this);
    private ArrayList<SplashSlot> pendingSlots;
    private final GdtSplashSlot gdtSlot = new GdtActivitySplashSlot(this);
    private FrameLayout adContainer;
    private boolean fromLaunch;
    private SplashSlot currentSlot;
    private int timeoutMs = DEFAULT_TIMEOUT;
    /**
     * Static view that onCreate moves into ly_root when the activity was opened with isFromLaunch
     * true.
     */
    public static View preloadedView;


    /**
     * Must run before setContentView, because Android rejects requestWindowFeature once content
     * has been set.
     */
    private void setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawable(null);
    }

    /**
     * Takes slots from the front, so each is tried at most once; a slot that is not ready is
     * skipped by recursion, and an empty queue ends the splash.
     */
    final void showNextSlot() {
        if (pendingSlots.size() == 0) {
            finishSplash();
            return;
        }
        if (adContainer == null) {
            adContainer = findViewById(R.id.ly_ad_container);
        }
        SplashSlot splashSlot = pendingSlots.remove(0);
        if (splashSlot instanceof CsjSplashSlot) {
            if (splashSlot.isReady()) {
                // fromLaunch is passed as reserveBottomSpace, so a launch splash asks for a
                // shorter ad image.
                csjSlot.start(this, adContainer, findViewById(R.id.skip_view), timeoutMs, fromLaunch);
                currentSlot = csjSlot;
            } else {
                showNextSlot();
            }
        } else if (splashSlot instanceof GdtSplashSlot) {
            if (splashSlot.isReady()) {
                gdtSlot.start(this, adContainer, findViewById(R.id.skip_view), timeoutMs);
                currentSlot = gdtSlot;
            } else {
                showNextSlot();
            }
        }
    }

    final void finishSplash() {
        if (finishCallback != null) {
            finishCallback.onFinish();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        setContentView(R.layout.activity_coinsplash);
        Intent intent = getIntent();
        fromLaunch = intent.getBooleanExtra("isFromLaunch", false);
        pendingSlots = new ArrayList<>();
        // csjSlot is queued only when SdkInit.isPastDeadline() returns true; otherwise the queue
        // stays empty and showNextSlot below finishes at once.
        if (SdkInit.isPastDeadline()) {
            Random random = new Random();
            random.nextInt(100);
            pendingSlots.add(csjSlot);
        }
        Collections.sort(pendingSlots, new SplashSlotComparator(this));
        if (fromLaunch && preloadedView != null) {
            try {
                // A View may have only one parent, so it is detached from any earlier parent
                // before addView.
                ViewGroup parent = (ViewGroup) preloadedView.getParent();
                if (parent != null) {
                    parent.removeView(preloadedView);
                }
                ViewGroup layout = findViewById(R.id.ly_root);
                layout.addView(preloadedView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        adContainer = findViewById(R.id.ly_ad_container);
        showNextSlot();
        String eventName = fromLaunch ? "启动Splash页面" : "后台Splash页面";
        EventLogger.log(eventName);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the splash cannot be dismissed that way and ends only through its
        // slots.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (currentSlot != null) {
            currentSlot.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (currentSlot != null) {
            currentSlot.onStop();
        }
    }
}
