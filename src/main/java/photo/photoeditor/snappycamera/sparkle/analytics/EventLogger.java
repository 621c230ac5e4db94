/*
 * Sends each event string to the Android log at info level under one shared tag; the two-argument
 * form puts the network name and a space before the event.
 */
package photo.photoeditor.snappycamera.sparkle.analytics;

import android.util.Log;

/**
 * Writes the ad and launch events to the log; network names the ad source of the event.
 */
public class EventLogger {
    private static final String TAG = "EventLogger";

    public static void logEvent(String event) {
        Log.i(TAG, event);
    }

    public static void log(String event) {
        Log.i(TAG, event);
    }

    public static void log(String event, String network) {
        Log.i(TAG, network + " " + event);
    }
}
