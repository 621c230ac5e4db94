/*
 * Holds one caption style's background bitmap, read through getBitmap.
 */
package com.galmetra.snappic.snap;

import android.graphics.Bitmap;

/**
 * One snap caption style: the image shown behind its text.
 */
public class SnapItem {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }
}
