package photo.photoeditor.snappycamera.sparkle.ad.splashad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import photo.photoeditor.snappycamera.sparkle.R;
import photo.photoeditor.snappycamera.sparkle.SdkInit;

@RunWith(RobolectricTestRunner.class)
public class CoinSplashActivityTest {

    /** The application has run SdkInit.init, as BaseApplication does at start. */
    @Test
    public void noAdClosesSplashAndCallsLaunchCallback() {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        View underlay = new View(launcher);
        int[] finished = {0};
        SdkInit.showSplash(launcher, underlay, () -> finished[0]++);

        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(CoinSplashActivity.class.getName(), intent.getComponent().getClassName());
        CoinSplashActivity splash = Robolectric.buildActivity(CoinSplashActivity.class, intent).setup().get();
        assertSame(splash.findViewById(R.id.ly_root), underlay.getParent());
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // The ad SDK answers with no ad, the queue is then empty and the splash ends.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, finished[0]);
        assertTrue(splash.isFinishing());
    }
}
