/*
 * Sets up app-wide state for the ad layer. init stores the debug flag, channel and source, keeps
 * the application as the shared static context, installs the foreground tracker, initialises the
 * ad SDK and logs an "in_app" event. The tracker is installed before getInstance is called on it,
 * and getInstance throws if that order is broken. showSplash passes its callback and view to the
 * splash activity through static fields, then launches it.
 */
package photo.photoeditor.snappycamera.sparkle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.Date;

import photo.photoeditor.snappycamera.sparkle.adsdk.AdSdkHelper;
import photo.photoeditor.snappycamera.sparkle.adsdk.ForegroundTracker;
import photo.photoeditor.snappycamera.sparkle.ad.splashad.CoinSplashActivity;
import photo.photoeditor.snappycamera.sparkle.analytics.EventLogger;

public class SdkInit {

    public static boolean enabled;
    public static boolean debugMode = false;
    /** 投放渠道标识 */
    public static String channel = null;
    public static String source = "";
    private static Context appContext;

    public static void setContext(Context ctx) {
        appContext = ctx;
    }

    /**
     * Sets a fixed day on a fresh Date using the deprecated setters, where the year counts from
     * 1900 and the month from zero. The time of day stays the current one, and the result reports
     * whether now is later than that moment.
     */
    public static boolean isPastDeadline() {
        Date deadline = new Date();
        deadline.setYear(120);
        deadline.setMonth(3);
        deadline.setDate(16);
        return new Date().getTime() > deadline.getTime();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void init(Application application, String source1, String listName, boolean isdebug) {
        debugMode = isdebug;
        // A null or empty source falls back to "other", so source is never empty once init has
        // run.
        if (source1 == null || source1.length() <= 0) {
            source1 = "other";
        }
        channel = listName;
        source = source1;
        setContext(application);
        initLifecycle(application);
        initAdSdk(application, isdebug);
        EventLogger.logEvent("in_app");
    }

    public static void initLifecycle(Application application) {
        ForegroundTracker.install(application);
        ForegroundTracker.getInstance().addListener(new NoOpForegroundListener());
    }

    /**
     * The static fields are set before startActivity so the splash screen can read them. The
     * context must be an Activity because it is cast for overridePendingTransition(0, 0), which
     * turns off the launch animation.
     */
    public static void showSplash(Context context, View view, OnFinishListener onFinishListener) {
        CoinSplashActivity.finishCallback = onFinishListener;
        CoinSplashActivity.preloadedView = view;
        Intent intent = new Intent(context, CoinSplashActivity.class);
        intent.putExtra("isFromLaunch", true);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    public static void initAdSdk(Application application, boolean isDebug) {
        AdSdkHelper.init(application, isDebug);
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
