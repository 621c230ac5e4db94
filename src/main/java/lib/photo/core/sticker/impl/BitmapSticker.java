/*
 * Holds a bitmap and the width of the view it was sized for; getScale shrinks it so its longer
 * side is at most half that width, and both the reported size and draw use that scale, so hit
 * areas and drawing agree. draw applies this scale first, then the caller's matrix.
 */
package lib.photo.core.sticker.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * A bitmap placed on the sticker canvas. Its longer side is drawn at most half as long as the
 * width of the view it was made for, keeping its aspect ratio.
 */
public class BitmapSticker {
    private final int viewWidth;
    private Bitmap bitmap;
    private boolean fixed;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public BitmapSticker(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isFixed() {
        return fixed;
    }

    private float getScale() {
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // E.g. view 1080, bitmap 800×400: 800 > 540, so scale 0.675 and size 540×270; a 300×200
        // bitmap or a non-positive view width keeps scale 1. Needs a non-null bitmap.
        return viewWidth > 0 && side > viewWidth / 2f ? viewWidth / 2f / side : 1f;
    }

    public float getWidth() {
        return bitmap == null ? 0 : bitmap.getWidth() * getScale();
    }

    public float getHeight() {
        return bitmap == null ? 0 : bitmap.getHeight() * getScale();
    }

    /** Draws the bitmap into (0, 0, getWidth(), getHeight()) mapped by the matrix. */
    public void draw(Canvas canvas, Matrix matrix) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        Matrix m = new Matrix();
        m.setScale(getScale(), getScale());
        m.postConcat(matrix);
        canvas.drawBitmap(bitmap, m, paint);
    }
}
