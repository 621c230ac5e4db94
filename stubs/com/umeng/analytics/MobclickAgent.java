// A plain stand-in for the Umeng analytics agent: events go to the log instead of a server.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public enum PageMode {AUTO}

    /**
     * Does nothing here; in Umeng the call sets how page views are collected.
     */
    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i("MobclickAgent", eventId + ": " + label);
    }
}
