/*
 * Supplies blend for GPUImageTwoInputFilter, running the red, green and blue channels through the
 * screen formula with integer maths.
 */
package org.alvanor.lib.filter.gpu.filters;

import org.alvanor.lib.filter.gpu.father.GPUImageTwoInputFilter;

/**
 * Screen blend: 1 - (1 - photo) * (1 - texture) per channel, weighted by the texture's alpha.
 */
public class GPUScreenBlendFilter extends GPUImageTwoInputFilter {

    @Override
    protected int blend(int color, int textureColor) {
        int a = textureColor >>> 24;
        int out = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            int c = color >> shift & 0xff;
            int t = (textureColor >> shift & 0xff) * a / 255;
            // With full texture alpha, photo 100 and texture 200 give 255 - 155 x 55 / 255 = 222
            // after truncation. Texture alpha 0 makes t 0 and leaves the photo channel as it is.
            out |= (255 - (255 - c) * (255 - t) / 255) << shift;
        }
        return out;
    }
}
