package photo.photoeditor.snappycamera.sparkle.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import photo.photoeditor.snappycamera.sparkle.ads.listener.AdCloseListener;

@RunWith(RobolectricTestRunner.class)
public class ExpressAdControllerTest {
    private Activity activity;
    private ExpressAdController controller;
    private final int[] closed = {0};
    private final AdCloseListener listener = () -> closed[0]++;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        controller = new ExpressAdController(activity, "YOUR_AD_SLOT_ID", true, "share_bk");
        controller.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dismissedAdReachesTheCloseListenerAndReloads() {
        int[] shown = {0};
        TTNativeExpressAd ad = new TTNativeExpressAd() {
            TTNativeExpressAd.AdInteractionListener interaction;

            @Override
            public void setExpressInteractionListener(TTNativeExpressAd.AdInteractionListener l) {
                interaction = l;
            }

            @Override
            public void render() {
                interaction.onRenderSuccess(new View(activity), 1, 1);
            }

            @Override
            public void showInteractionExpressAd(Activity a) {
                shown[0]++;
                interaction.onAdDismiss();
            }

            @Override
            public int getInteractionType() {
                return 4;
            }
        };
        new ExpressLoadListener(controller).onNativeExpressAdLoad(Collections.singletonList(ad));
        assertTrue(controller.isReady());

        controller.show("", listener, activity);
        assertEquals(1, shown[0]);
        assertEquals(1, closed[0]);
        // reloadOnDismiss asked for a new ad, so the dismissed one is no longer ready.
        assertFalse(controller.isReady());
    }
}
