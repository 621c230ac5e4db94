/*
 * Lays out the adjust bar on a 720 x 1280 frame at xhdpi and checks the bitmap it passes to
 * onApply after a curve point is dragged on the red channel and after a preset filter is picked.
 * Each test taps apply, idles the main looper in a loop until onApply has run, then reads all 256
 * pixels of the 16 x 16 result in row order.
 */
package com.tormerix.app.photo.libfunview.adjust;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.tormerix.app.photo.R;

import lib.editor.core.bar.listener.BarViewControlListener;
import org.alvanor.instafilter.InstaFilterUtils;
import org.alvanor.lib.filter.gpu.filters.GPUCurveFilter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AdjustBarTest {
    private Bitmap photo;
    private AdjustBar bar;
    private Bitmap applied;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        photo = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 256; i++) {
            // Pixel i has red = green = i and blue = 255 - i, so each of the 256 levels appears
            // once; for example i = 128 gives rgb(128, 128, 127).
            photo.setPixel(i % 16, i / 16, 0xff000000 | i << 16 | i << 8 | (255 - i));
        }
        // As MainActivity builds it.
        bar = new AdjustBar(activity, photo);
        bar.setBarViewControlListener(new BarViewControlListener() {
            @Override
            public void onApply(Bitmap bitmap) {
                applied = bitmap;
            }

            @Override
            public void onCancel() {
            }
        });
        // The bar is not in a window, so it is measured and laid out by hand; the curve view needs
        // a size before touches can land on it.
        bar.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 720, 1280);
    }

    private int[] apply() throws InterruptedException {
        bar.findViewById(R.id.bar_apply).performClick();
        // Polls up to 500 times at 10 ms each, idling the main looper, because the click does not
        // deliver the result at once.
        for (int i = 0; i < 500 && applied == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(applied);
        int[] out = new int[256];
        // A stride of 16 puts pixel (x, y) at index y * 16 + x, the same index setUp used.
        applied.getPixels(out, 0, 16, 0, 0, 16, 16);
        return out;
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Each touch is a single-pointer event sent straight to the curve view, with down time and
        // event time equal.
        bar.curveView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void pointRaisedOnRedRaisesOnlyRedInTheAppliedBitmap() throws InterruptedException {
        bar.findViewById(R.id.adjust_red_btn).performClick();
        int size = bar.curveView.getMeasuredWidth();
        // The measured width is used for both axes; pressing at the centre and dragging up to a
        // quarter of that size lifts the middle of the curve, because y grows downward.
        touch(MotionEvent.ACTION_DOWN, size / 2f, size / 2f);
        touch(MotionEvent.ACTION_MOVE, size / 2f, size / 4f);
        touch(MotionEvent.ACTION_UP, size / 2f, size / 4f);
        int[] out = apply();
        for (int i = 0; i < 256; i++) {
            int c = photo.getPixel(i % 16, i / 16);
            int r = out[i] >> 16 & 0xff;
            // Red may only rise, and green and blue, the low 16 bits, must stay exactly as they
            // were.
            assertTrue(r >= (c >> 16 & 0xff));
            assertEquals(c & 0xffff, out[i] & 0xffff);
        }
        // Index 128 had red 128, so the lifted middle point must push it above 168.
        assertTrue((out[128] >> 16 & 0xff) > 128 + 40);
    }

    @Test
    public void pickedPresetIsWhatApplyRenders() throws InterruptedException {
        View item = bar.findViewById(R.id.filterList);
        ((android.view.ViewGroup) item).getChildAt(1).performClick();
        // Preset 1 from a fresh FilterManager must match list child 1; its curves 0 to 3 supply
        // the rgb, red, green and blue points.
        AdjustFilter preset = (AdjustFilter) new FilterManager(bar.getContext()).getFilters().get(1);
        GPUCurveFilter expected = new GPUCurveFilter();
        expected.setRgbPoints(preset.getCurves().get(0).getPointArray());
        expected.setRedPoints(preset.getCurves().get(1).getPointArray());
        expected.setGreenPoints(preset.getCurves().get(2).getPointArray());
        expected.setBluePoints(preset.getCurves().get(3).getPointArray());
        int[] want = new int[256];
        // The expected pixels come from applying the same curves directly through
        // InstaFilterUtils.
        InstaFilterUtils.applyFilter(photo, expected).getPixels(want, 0, 16, 0, 0, 16, 16);
        int[] out = apply();
        assertArrayEquals(want, out);
        int[] src = new int[256];
        photo.getPixels(src, 0, 16, 0, 0, 16, 16);
        // This also rejects a preset that changes nothing, which would make the equality above
        // prove nothing.
        assertFalse(java.util.Arrays.equals(src, out));
    }
}
