/*
 * Keeps the 20 matrix floats and computes each pixel's red, green and blue as weighted sums plus
 * offsets, clamped to 0..255. The alpha row and column (indices 3, 8, 13 and 15..19) are never
 * read, and the returned alpha byte is 0, which render ignores.
 */
package org.alvanor.lib.filter.gpu.filters;

import android.graphics.ColorMatrix;

import org.alvanor.lib.filter.gpu.father.GPUImageFilter;

/**
 * Maps each pixel's RGB through a 4x5 colour matrix (the ColorMatrix layout, offsets in 0..255).
 */
public class GPUColorMatrixFilter extends GPUImageFilter {
    private final float[] m;

    public GPUColorMatrixFilter(ColorMatrix matrix) {
        m = matrix.getArray();
    }

    @Override
    protected int filterPixel(int color, int x, int y) {
        int r = color >> 16 & 0xff;
        int g = color >> 8 & 0xff;
        int b = color & 0xff;
        return clamp(m[0] * r + m[1] * g + m[2] * b + m[4]) << 16
                | clamp(m[5] * r + m[6] * g + m[7] * b + m[9]) << 8
                | clamp(m[10] * r + m[11] * g + m[12] * b + m[14]);
    }
}
