/*
 * Subclasses override blend only. prepare caches the texture's pixels once per bitmap and records
 * the photo size; filterPixel then picks the texture pixel at the same relative place. Without a
 * usable bitmap every pixel passes through unchanged.
 */
package org.alvanor.lib.filter.gpu.father;

import android.graphics.Bitmap;

/**
 * A filter with a second image (the texture), stretched over the whole photo. Subclasses blend
 * the texture colour over each photo pixel in blend().
 */
public class GPUImageTwoInputFilter extends GPUImageFilter {
    private Bitmap bitmap;
    private int[] texture;
    private int textureWidth;
    private int textureHeight;
    private int width;
    private int height;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Drops the cached pixels so the next prepare reads the new bitmap.
        texture = null;
    }

    @Override
    protected void prepare(int w, int h) {
        width = w;
        height = h;
        // The cache is kept between renders until setBitmap is called again; a recycled bitmap is
        // skipped.
        if (texture == null && bitmap != null && !bitmap.isRecycled()) {
            textureWidth = bitmap.getWidth();
            textureHeight = bitmap.getHeight();
            texture = new int[textureWidth * textureHeight];
            bitmap.getPixels(texture, 0, textureWidth, 0, 0, textureWidth, textureHeight);
        }
    }

    @Override
    protected int filterPixel(int color, int x, int y) {
        if (texture == null) {
            return color;
        }
        // Nearest-pixel scaling: on a 1000-wide photo with a 500-wide texture, x 999 reads texture
        // column 499. The long product keeps x times the texture width from overflowing int.
        int tx = (int) ((long) x * textureWidth / width);
        int ty = (int) ((long) y * textureHeight / height);
        return blend(color, texture[ty * textureWidth + tx]);
    }

    /**
     * Returns the photo colour with the texture colour (its alpha included) blended over it.
     */
    protected int blend(int color, int textureColor) {
        return color;
    }
}
