/*
 * Tests where the launch screen sends the user. By default it starts the splash marked as coming
 * from launch, and when the splash ends Home opens and both screens finish. Under the channel set
 * in the second test, it opens Home directly and fetches a config at most once a day, keyed by a
 * date stored in the "config" preferences; once that config marks version 1.2 online, launch goes
 * through the splash. The channel is a static on BaseApplication, so it is saved before each test
 * and restored after.
 */
package com.tormerix.app.photo.piceditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.tormerix.app.photo.application.BaseApplication;
import com.tormerix.app.photo.piceditor.TestHost;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photo.photoeditor.snappycamera.sparkle.R;
import photo.photoeditor.snappycamera.sparkle.ad.splashad.CoinSplashActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private String channel;

    @Before
    public void keepChannel() {
        channel = BaseApplication.getChannel();
    }

    @After
    public void resetChannel() {
        BaseApplication.setChannel(channel);
    }

    private Intent launch() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // Returns the first activity that the launch screen starts.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void startReachesHomeThroughTheSplash() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(CoinSplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.getBooleanExtra("isFromLaunch", false));

        CoinSplashActivity screen = Robolectric.buildActivity(CoinSplashActivity.class, splash).setup().get();
        // Launch's own view lies under the splash, and back cannot dismiss it.
        assertSame(screen.findViewById(R.id.ly_root), CoinSplashActivity.preloadedView.getParent());
        // onKeyDown returning true means the back press was consumed.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The ad SDK answers with no ad, the splash ends and Home opens.
        TestHost.idle(5);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertTrue(launch.isFinishing());
    }

    /** HuaWei: Home at once; the config is fetched once a day, and once it marks 1.2 online the splash shows. */
    @Test
    public void huaweiChecksTheVersionOnceADay() throws Exception {
        TestHost.startServer();
        BaseApplication.setChannel("HuaWei");
        SharedPreferences config = app.getSharedPreferences("config", 0);
        // Today's date in the same yyyy-MM-dd form that is stored under keyVarCodeDate.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        // With today's date already stored, no fetch happens, so after 500 ms the flag still has
        // its default "N".
        config.edit().putString("keyVarCodeDate", today).commit();
        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
        Thread.sleep(500);
        assertEquals("N", config.getString("keyVarCodeIsOnline1.2", "N"));

        // An older date forces a fetch. The loop waits up to 10 s for the date to be rewritten to
        // today, and after that the flag must be "Y".
        config.edit().putString("keyVarCodeDate", "2020-01-01").commit();
        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
        for (long end = System.currentTimeMillis() + 10000; !today.equals(config.getString("keyVarCodeDate", null)) && System.currentTimeMillis() < end; )
            Thread.sleep(20);
        assertEquals(today, config.getString("keyVarCodeDate", null));
        assertEquals("Y", config.getString("keyVarCodeIsOnline1.2", "N"));

        // With the flag now "Y", the next launch starts the splash instead of Home.
        assertEquals(CoinSplashActivity.class.getName(), launch().getComponent().getClassName());
    }
}
