/*
 * Holds a photo bitmap as a background. getImageBitmap returns an immutable ARGB_8888 copy of
 * whatever getBackgroundBitmap gives, so subclasses that override that method change what is
 * copied.
 */
package com.tormerix.app.photo.piceditor.collage.background;

import android.graphics.Bitmap;

import editor.lib.base.resource.BitmapBackgroundRes;

/**
 * A background made from a bitmap in memory (a picked photo).
 */
public class BitmapBackground extends BitmapBackgroundRes {
    protected Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBackgroundBitmap() {
        return bitmap;
    }

    /**
     * A copy, since the views recycle the image they are given when the background changes.
     */
    @Override
    public Bitmap getImageBitmap() {
        Bitmap b = getBackgroundBitmap();
        // Null when no bitmap is set or the bitmap was recycled.
        return b == null || b.isRecycled() ? null : b.copy(Bitmap.Config.ARGB_8888, false);
    }
}
