/*
 * Detects app-wide moves between foreground and background from activity lifecycle callbacks and
 * passes them on to registered listeners. install creates a single instance and registers it with
 * the Application, and getInstance throws until that has happened. startedCount tracks activities
 * between onActivityStarted and onActivityStopped. When the count reaches zero, the app is marked
 * background and every listener gets onBackground. On a later start, the app counts as foreground
 * again only if isAppForeground confirms it. Listeners are kept in a copy-on-write list, so adding
 * one while callbacks are being dispatched does not disturb the iteration.
 */
package photo.photoeditor.snappycamera.sparkle.adsdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks whether the app moves between foreground and background.
 */
public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    private boolean enabled = true;
    private List<ForegroundListener> listeners = new CopyOnWriteArrayList<ForegroundListener>();
    private int startedCount = 0;

    private static ForegroundTracker instance;
    private boolean checked = false;

    /**
     * Starts as true, so the first activity start after install sends no onForeground.
     */
    private boolean inForeground = true;

    public static ForegroundTracker install(Application application) {
        if (instance == null) {
            instance = new ForegroundTracker();
            application.registerActivityLifecycleCallbacks(instance);
        }

        return instance;
    }


    private boolean hasStartedActivities() {
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        //nop
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The count is raised before the check, so it stays balanced with onActivityStopped even
        // when no transition fires.
        startedCount++;
        // If isAppForeground returns false, for example while the keyguard restricts input,
        // inForeground stays false and the next start checks again.
        if (!inForeground && isAppForeground(activity)) {
            inForeground = true;
            for (ForegroundListener fl : listeners) {
                fl.onForeground(activity);
            }

        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // Fires whenever the count is zero or less. For example, going from one started activity
        // to none notifies each listener once.
        if (!hasStartedActivities()) {
            inForeground = false;
            for (ForegroundListener fl : listeners) {
                fl.onBackground();
            }
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        //nop
    }

    @Override
    public void onActivityPaused(Activity activity) {
        //nop
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        //nop
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        //nop
    }

    public static ForegroundTracker getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Foreground is not initialised - invoke at least once with parameterised init/get");
        }
        return instance;
    }

    public void addListener(ForegroundListener foregroundListener) {
        listeners.add(foregroundListener);
    }

    public interface ForegroundListener {
        void onForeground(Activity activity);

        void onBackground();
    }

    /**
     * Returns true only when this process is in the running-process list with foreground
     * importance, the keyguard is not restricting input and the screen is on. A missing system
     * service, a missing process entry or any thrown error gives false.
     */
    public static boolean isAppForeground(Context context) {
        try {
            final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            final KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

            if (activityManager == null || km == null)
                return false;
            final List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
            if (procInfos != null) {
                for (final ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
                    if (android.os.Process.myPid() == processInfo.pid) {
                        if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                                && !km.inKeyguardRestrictedInputMode()) {
                            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                            if (powerManager == null) {
                                return false;
                            }
                            return powerManager.isScreenOn();
                        } else {
                            return false;
                        }

                    }
                }
            }
        } catch (Throwable throwable) {
            return false;
        }
        return false;
    }
}
