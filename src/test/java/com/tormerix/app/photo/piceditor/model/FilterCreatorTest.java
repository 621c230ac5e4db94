/*
 * Checks filters built by FilterCreator.createFilter by running each through
 * InstaFilterUtils.applyFilter on a small synthetic bitmap and comparing ARGB pixel arrays. The
 * no-filter type must return the input unchanged. The screen-blend light leak must leave the
 * picture untouched at strength 0, never darken a channel at 100, and still change the picture at
 * 100. Native graphics mode is used so the bitmaps hold real pixel data to read back.
 */
package com.tormerix.app.photo.piceditor.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Bitmap;


import org.alvanor.instafilter.InstaFilterUtils;
import org.alvanor.lib.filter.gpu.GPUFilterType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterCreatorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static Bitmap photo() {
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 256; i++) {
            // Each of the 256 pixels gets a distinct opaque colour: red i, green 255 - i, and blue
            // i * 7 masked to a byte. For example, i = 17 lands at (1, 1) as red 17, green 238,
            // blue 119, and i = 255 wraps blue to 249.
            bitmap.setPixel(i % 16, i / 16, 0xff000000 | i << 16 | (255 - i) << 8 | (i * 7 & 0xff));
        }
        return bitmap;
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] out = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Reads row by row with the stride equal to the width, so index y * width + x matches the
        // placement loop in photo().
        bitmap.getPixels(out, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return out;
    }

    /**
     * Returns the filtered pixels in the same layout as pixels(src), so the two arrays compare
     * index for index.
     */
    private int[] filtered(Bitmap src, FilterCreator.FilterInfo info) {
        return pixels(InstaFilterUtils.applyFilter(src, FilterCreator.createFilter(context, info), false));
    }

    @Test
    public void noFilterKeepsThePixels() {
        Bitmap src = photo();
        assertArrayEquals(pixels(src), filtered(src, new FilterCreator.FilterInfo(GPUFilterType.NOFILTER)));
    }

    @Test
    public void lightLeakScreensItsTextureAtLeakIndexPercent() {
        Bitmap src = photo();
        int[] in = pixels(src);
        int[] full = filtered(src, new FilterCreator.LightLeakingFilterInfo(GPUFilterType.BLEND_SCREEN, "filter/leak/effect_leak_27/img_leak.data", 100));
        int[] none = filtered(src, new FilterCreator.LightLeakingFilterInfo(GPUFilterType.BLEND_SCREEN, "filter/leak/effect_leak_27/img_leak.data", 0));
        // At strength 0 the leak texture must contribute nothing, so the output has to equal the
        // input exactly.
        assertArrayEquals(in, none);
        for (int i = 0; i < in.length; i++) {
            // Shifts 0, 8 and 16 select blue, green and red. Screen blending can only brighten, so
            // no channel may fall below the source value; alpha is not checked.
            for (int shift = 0; shift <= 16; shift += 8) {
                assertFalse((full[i] >> shift & 0xff) < (in[i] >> shift & 0xff));
            }
        }
        // Comparing the string forms compares contents, which proves the full-strength leak
        // changed at least one pixel.
        assertNotEquals(java.util.Arrays.toString(in), java.util.Arrays.toString(full));
    }
}
