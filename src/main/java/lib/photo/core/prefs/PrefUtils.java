/*
 * Reads and writes single string values in a named private shared-preferences file; the short
 * names delegate to getValue and setValue.
 */
package lib.photo.core.prefs;

import android.content.Context;

/** String values kept in the app's shared preferences, one preferences file per group. */
public class PrefUtils {

    /** The value, or null when it was never set. */
    public static String getValue(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }

    public static String getString(Context context, String file, String key) {
        return getValue(context, file, key);
    }

    public static String get(Context context, String file, String key) {
        return getValue(context, file, key);
    }

    public static void setValue(Context context, String file, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void put(Context context, String file, String key, String value) {
        setValue(context, file, key, value);
    }
}
