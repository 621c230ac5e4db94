/*
 * Chooses a filter class for each type. For F1..F7 it builds a ColorMatrix from scale, saturation
 * and offset steps and wraps it in a GPUColorMatrixFilter. Offsets are added to the matrix's
 * constant column in 0..255 units, which is the unit GPUColorMatrixFilter applies them in.
 */
package org.alvanor.lib.filter.gpu;

import android.content.Context;
import android.graphics.ColorMatrix;

import org.alvanor.lib.filter.gpu.father.GPUImageFilter;
import org.alvanor.lib.filter.gpu.filters.GPUColorMatrixFilter;
import org.alvanor.lib.filter.gpu.filters.GPUScreenBlendFilter;

/**
 * Makes the filter for a type: the plain filter for NOFILTER, a colour matrix for F1..F7 and a
 * screen blend (texture set later) for BLEND_SCREEN.
 */
public class GPUFilterFactory {

    public static GPUImageFilter createFilterForType(Context context, GPUFilterType type) {
        // Checked before the switch, which would throw NullPointerException on a null enum value.
        if (type == null) {
            return new GPUImageFilter();
        }
        // Returned without a texture; it changes nothing until setBitmap is called on it.
        if (type == GPUFilterType.BLEND_SCREEN) {
            return new GPUScreenBlendFilter();
        }
        ColorMatrix m = new ColorMatrix();
        switch (type) {
            case F1: // warm
                m.setScale(1.1f, 1.0f, 0.85f, 1);
                // Red 200 becomes 200 x 1.1 + 12 = 232, and blue 200 becomes 170.
                offset(m, 12, 4, 0);
                break;
            case F2: // cool
                m.setScale(0.88f, 1.0f, 1.12f, 1);
                offset(m, 0, 4, 14);
                break;
            case F3: // black and white
                m.setSaturation(0);
                break;
            case F4: // sepia
                m.setSaturation(0);
                // postConcat applies the scale after the greying, so a grey of 100 becomes 100,
                // 85, 62, and the offset then makes it 120, 95, 62.
                m.postConcat(scale(1.0f, 0.85f, 0.62f));
                offset(m, 20, 10, 0);
                break;
            case F5: // vivid: saturation and contrast up
                m.setSaturation(1.6f);
                m.postConcat(scale(1.2f, 1.2f, 1.2f));
                // Stretches around the middle: grey stays grey through the saturation step, 128
                // gives 128 x 1.2 - 25 = 128.6, 50 drops to 35 and 200 rises to 215.
                offset(m, -25, -25, -25);
                break;
            case F6: // faded: low contrast, lifted blacks
                m.setSaturation(0.6f);
                m.postConcat(scale(0.8f, 0.8f, 0.8f));
                // Squeezes the range: a grey 0 becomes 40, 38, 35 and a grey 255 becomes 244, 242,
                // 239.
                offset(m, 40, 38, 35);
                break;
            case F7: // pink-purple tint
                m.setScale(1.05f, 0.85f, 1.1f, 1);
                offset(m, 18, 0, 22);
                break;
            // NOFILTER lands here.
            default:
                return new GPUImageFilter();
        }
        return new GPUColorMatrixFilter(m);
    }

    private static ColorMatrix scale(float r, float g, float b) {
        ColorMatrix m = new ColorMatrix();
        m.setScale(r, g, b, 1);
        return m;
    }

    private static void offset(ColorMatrix m, float r, float g, float b) {
        // getArray gives the matrix's own 20 floats, so these edits change m. Indices 4, 9 and 14
        // are the constant terms of the red, green and blue rows.
        float[] a = m.getArray();
        a[4] += r;
        a[9] += g;
        a[14] += b;
    }
}
