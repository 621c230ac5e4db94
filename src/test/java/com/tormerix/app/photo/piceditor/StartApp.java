/*
 * Walks the app's screens from the launcher under Robolectric, building each activity from the
 * intent the previous one started. It stops after 8 screens or when nothing new starts. Each
 * screen gets 5 s of looper time before print saves its screenshot. When the privacy screen
 * appears, its accept button is pressed and the activity shown before it is printed again under
 * the next number.
 */
package com.tormerix.app.photo.piceditor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric: starts the local content server on 127.0.0.1 (Hosts.base points at it), registers
 * the media store over a folder with a photo, launches the manifest's MAIN/LAUNCHER activity, follows the activities
 * that the app starts (accepting the privacy screen on the first run, as a user would), prints each screen reached
 * and writes a PNG of each into target/screens.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestHost.startServer();
        TestHost.photos(System.currentTimeMillis());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // resolveActivity finds the activity that the manifest registers for MAIN and LAUNCHER in
        // this package.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, launcher.activityInfo.name);
        File dir = new File("target/screens");
        dir.mkdirs();
        Activity previous = null;
        for (int screen = 1; intent != null && screen <= 8; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Robolectric does not launch started activities itself, so each one is built from its
            // intent here.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            TestHost.idle(5);
            print(dir, screen, activity, "");
            if (activity instanceof PrivacyDialogActivity) {
                activity.findViewById(R.id.privacy_btn_positive).performClick();
                TestHost.idle(1);
                print(dir, ++screen, previous, " (privacy accepted)");
            }
            previous = activity;
            // Takes the next activity the app has started; null ends the walk.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void print(File dir, int screen, Activity activity, String note) throws Exception {
        // Screen 3 showing MainActivity becomes 03-MainActivity.png; the path is printed only when
        // the window had a size to draw.
        File png = new File(dir, String.format("%02d-%s.png", screen, activity.getClass().getSimpleName()));
        boolean drawn = TestHost.screenshot(activity, png);
        System.out.println("Screen " + screen + ": " + activity.getClass().getSimpleName() + note + (drawn ? " -> " + png : ""));
    }
}
