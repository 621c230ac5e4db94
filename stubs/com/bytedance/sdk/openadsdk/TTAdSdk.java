// A plain stand-in for the ByteDance ad SDK entry point: init never throws, and the manager it
// hands out answers every ad load with no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    /**
     * Ignores both arguments and returns the shared manager.
     */
    public static TTAdManager init(Context context, TTAdConfig config) {
        return MANAGER;
    }

    /** Never null, even before init. */
    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
