/*
 * Wraps an epoch-millisecond instant and formats it with a pattern in the default locale and time
 * zone; a new formatter each call shares no formatter state between threads.
 */
package lib.time.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A moment in time, given in milliseconds, that formats itself. */
public class TimePoint {
    private final long millis;

    public TimePoint(long millis) {
        this.millis = millis;
    }

    /** The moment in the local time zone, written with a SimpleDateFormat pattern. */
    public String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
