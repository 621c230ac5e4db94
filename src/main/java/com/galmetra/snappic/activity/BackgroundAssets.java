/*
 * Maps a quality name to a decode size. getMaxSize and getBitmapSize return the same value as
 * getImageSize, and backgroundGroups holds four per-group item counts.
 */
package com.galmetra.snappic.activity;

import android.content.Context;

/**
 * The decoding policy of the backgrounds: the longest side a picture is decoded at, and the item
 * counts of the asset groups common_bg/bg1..bg4 (bg_icon_i.png and bg_main_i.jpg, i from 1).
 */
public class BackgroundAssets {
    /**
     * Public and mutable. Index 0 is the count for bg1.
     */
    public static int[] backgroundGroups = {3, 3, 3, 3};

    /** The longest decoded side for a quality: "low" 800, "high" 1600, else ("middle") 1200. */
    public static int getImageSize(Context context, String quality) {
        // The comparison is case-sensitive and null-safe: null or any unknown name gives 1200.
        if ("low".equals(quality)) return 800;
        return "high".equals(quality) ? 1600 : 1200;
    }

    public static int getMaxSize(Context context, String quality) {
        return getImageSize(context, quality);
    }

    public static int getBitmapSize(Context context, String quality) {
        return getImageSize(context, quality);
    }
}
