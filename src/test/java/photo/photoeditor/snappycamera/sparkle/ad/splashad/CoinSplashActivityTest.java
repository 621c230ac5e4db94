/*
 * Checks that the splash screen finishes exactly once when its fallback timeout fires. A static
 * finishCallback counts finishes, the test dispatches message 1 straight to the slot's timeout
 * handler, and then it idles so any later answer is also handled.
 */
package photo.photoeditor.snappycamera.sparkle.ad.splashad;

import static org.junit.Assert.assertEquals;

import android.os.Message;

import com.tormerix.app.photo.piceditor.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoinSplashActivityTest {

    /** The fallback timeout moves on before the ad SDK answers; the late answer ends nothing again. */
    @Test
    public void aLateAnswerAfterTheFallbackTimeoutFinishesTheSplashOnce() {
        // A one-element array lets the lambda increment a shared count despite Java's
        // effectively-final capture rule.
        int[] finishes = {0};
        // The static callback must be set before create() so the activity is built with it in
        // place.
        CoinSplashActivity.finishCallback = () -> finishes[0]++;
        CoinSplashActivity screen = Robolectric.buildActivity(CoinSplashActivity.class).create().get();
        screen.csjSlot.timeoutHandler.dispatchMessage(Message.obtain(screen.csjSlot.timeoutHandler, 1));
        TestHost.idle(5);
        assertEquals(1, finishes[0]);
    }
}
