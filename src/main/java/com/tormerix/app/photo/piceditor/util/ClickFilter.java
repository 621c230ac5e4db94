package com.tormerix.app.photo.piceditor.util;

import android.view.View;

/**
 * 延时过滤连续点击
 */

public class ClickFilter {
    /**
     * Shared by every view: one time and one id are remembered across the whole app.
     */
    private static long lastClickTime;
    private static int lastViewId;

    public static boolean allowClick(View view) {
        boolean allow;
        if (view == null) {
            return true;
        }
        long current = System.currentTimeMillis();
        allow = true;
        if (view.getId() == lastViewId) {
            // The time is recorded even when a click is rejected, so same-view taps at 0, 400 and
            // 800 ms allow only the first, because each later tap is within 500 ms of the one
            // before it.
            if (current - lastClickTime <= 500L) {
                allow = false;
            }
        }
        lastViewId = view.getId();
        lastClickTime = current;

        return allow;
    }
}
