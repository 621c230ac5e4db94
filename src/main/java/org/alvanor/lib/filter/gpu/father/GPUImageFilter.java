/*
 * Subclasses override prepare for per-image setup and filterPixel for the colour. render calls
 * prepare once, then filterPixel for every pixel in row order, and keeps the source alpha. clamp
 * rounds a computed channel into 0..255 for subclasses.
 */
package org.alvanor.lib.filter.gpu.father;

import android.graphics.Bitmap;

/**
 * Base filter. It computes on the CPU over the pixel array: render() hands every pixel to
 * filterPixel(), then mixes the result over the source at the mix strength (1 = full effect).
 * The base filter leaves the pixels as they are.
 */
public class GPUImageFilter {
    /**
     * Weight of the filtered colour: 0 gives the source, 1 the filtered colour, and 0.5 the
     * midpoint.
     */
    protected float mix = 1.0f;

    public GPUImageFilter() {
    }

    public void setMix(float mix) {
        this.mix = mix;
    }

    /**
     * Returns a new ARGB_8888 bitmap with the filter applied; the source is left alone.
     */
    public Bitmap render(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        prepare(w, h);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            // Index i maps to x = i % w and y = i / w; in a 100-wide image, i = 250 is x 50, y 2.
            int f = filterPixel(c, i % w, i / w);
            // Alpha comes from the source alone. mixChannel masks each shifted value to its low
            // byte, so any alpha bits in the filtered colour are ignored.
            pixels[i] = c & 0xff000000 | mixChannel(c >> 16, f >> 16) << 16
                    | mixChannel(c >> 8, f >> 8) << 8 | mixChannel(c, f);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private int mixChannel(int src, int filtered) {
        src &= 0xff;
        // With mix 0.5, a source 100 and a filtered 200 give 150.
        return Math.round(src + ((filtered & 0xff) - src) * mix);
    }

    /**
     * Called once before the pixels of a w x h image are filtered.
     */
    protected void prepare(int w, int h) {
    }

    /**
     * Returns the filtered colour (RGB, alpha ignored) of the pixel at x, y.
     */
    protected int filterPixel(int color, int x, int y) {
        return color;
    }

    protected static int clamp(float v) {
        // -3 gives 0, 300 gives 255, and 12.5 rounds to 13.
        return v < 0 ? 0 : v > 255 ? 255 : Math.round(v);
    }
}
