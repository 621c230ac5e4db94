/*
 * Mutable holder that pairs a bitmap with an integer sample size.
 */
package com.tormerix.app.photo.piceditor.model;

import android.graphics.Bitmap;

public class ThumbnailInfo {
    public Bitmap bitmap;
    public int sampleSize;
}
