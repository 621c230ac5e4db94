/*
 * Drives a crop bar built from a JPEG file Uri through its done and cancel buttons, a one-finger
 * drag, a two-finger pinch and the rotation ruler, and checks the bitmaps passed to the listener.
 * Every test opens the bar, lets layout run and picks the fourth aspect-ratio item, so the crop is
 * square. Results are collected in a list and cancels are counted. The source is red on its left
 * half and blue on its right, so the colour at a point shows which part of the photo was kept.
 */
package com.galmetra.snappic.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.galmetra.snappic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.editor.bar.data.AspectRatioItems;

/** The crop bar as MainActivity.showCropBar builds it from a file Uri. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropBarTest {
    /**
     * JUnit makes a new instance for each test, so these fields start empty every time.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final List<Bitmap> cropped = new ArrayList<>();
    private int cancels;

    /** A 300 x 200 JPEG: the left half red, the right half blue. */
    private Uri photo() throws Exception {
        Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // The halves split at x = 150; JPEG compression smears the edge, which is why colours are
        // later compared with a tolerance.
        for (int x = 0; x < 300; x++) for (int y = 0; y < 200; y++) b.setPixel(x, y, x < 150 ? Color.RED : Color.BLUE);
        File file = new File(activity.getCacheDir(), "src.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private CropBar open() throws Exception {
        CropBar bar = new CropBar(activity, photo());
        bar.setOnCropBarClickListner(new CropBar.OnCropListener() {
            @Override public void onCropped(Bitmap bitmap) { cropped.add(bitmap); }
            @Override public void onCancel() { cancels++; }
        });
        activity.setContentView(bar);
        // Runs the work posted during setup before the aspect ratio is chosen.
        shadowOf(Looper.getMainLooper()).idle();
        // Calls the listener directly with the same index and item that a tap on that list entry
        // would pass.
        new AspectRatioListener(bar).onItemClick(3, new AspectRatioItems(activity).getItems().get(3), true); // crop_1to1
        return bar;
    }

    private static boolean near(int color, int expected) {
        // Red and blue must each be within 59 of the expected colour, and green is ignored; for
        // example (230, any, 40) counts as red.
        return Math.abs(Color.red(color) - Color.red(expected)) < 60 && Math.abs(Color.blue(color) - Color.blue(expected)) < 60;
    }

    @Test
    public void doneCropsOneToOneIntoJpeg() throws Exception {
        CropBar bar = open();
        bar.findViewById(R.id.done_button).performClick();

        assertEquals(1, cropped.size());
        Bitmap result = cropped.get(0);
        // A square crop of the 300 x 200 photo is limited by its height, giving 200 x 200; centred
        // it spans source x 50..250, so result x 20 is source 70 (red) and x 180 is source 230
        // (blue).
        assertEquals(200, result.getWidth());
        assertEquals(200, result.getHeight());
        assertTrue(near(result.getPixel(20, 100), Color.RED));
        assertTrue(near(result.getPixel(180, 100), Color.BLUE));
        // Done also saves the crop into the cache dir with this prefix and suffix; exactly one
        // such file must appear.
        File[] saved = activity.getCacheDir().listFiles((dir, name) -> name.startsWith("Snappic_") && name.endsWith(".jpg"));
        assertNotNull(saved);
        assertEquals(1, saved.length);
        try (FileInputStream in = new FileInputStream(saved[0])) {
            // 0xFF 0xD8 is the JPEG start-of-image marker, so the saved file really is a JPEG.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    /** Fingers on the crop view, each move going a tenth of the way from `from` to `to` (x, y per finger). */
    private static void touch(CropBar bar, float[] from, float[] to) {
        // Two coordinates per finger, so the array length is twice the finger count.
        int n = from.length / 2;
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
        }
        for (int step = 0; step <= 12; step++) {
            // Step 0 is the down, steps 1 to 11 are moves and step 12 is the up; f is 0 at steps 0
            // and 1, rises by 0.1 per step to 1.0 at step 11 and stays 1.0 for the up.
            float f = Math.min(10, Math.max(0, step - 1)) / 10f;
            for (int i = 0; i < n; i++) {
                coords[i].x = from[2 * i] + (to[2 * i] - from[2 * i]) * f;
                coords[i].y = from[2 * i + 1] + (to[2 * i + 1] - from[2 * i + 1]) * f;
            }
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 12 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // With two fingers, the down holds only finger 0; step 1 adds finger 1 as a
            // pointer-down at index 1, still at its start point because f is 0.
            if (n > 1 && step == 1) action = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
            // Step 11 lifts finger 1 at its end point, leaving only finger 0 for the final up.
            if (n > 1 && step == 11) action = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
            // The first and last events of a pinch carry only finger 0, to match the pointer-down
            // and pointer-up around them.
            int count = n > 1 && (step == 0 || step == 12) ? 1 : n;
            // Every event shares the same down time, and event times advance 16 ms per step.
            MotionEvent e = MotionEvent.obtain(t, t + step * 16, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
            bar.cropView.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void dragMovesThePictureUnderTheFrameButNotPastItsEdge() throws Exception {
        CropBar bar = open();
        // After the drag the frame rests on the photo's right edge, so it covers source x 100..300
        // and result x 20, 60 and 192 map to source 120 (red), 160 and 292 (blue).
        touch(bar, new float[]{250, 160}, new float[]{0, 160}); // far left: the frame ends on the right edge
        bar.findViewById(R.id.done_button).performClick();

        Bitmap result = cropped.get(0);
        assertEquals(200, result.getWidth());
        assertTrue(near(result.getPixel(20, 100), Color.RED));
        assertTrue(near(result.getPixel(60, 100), Color.BLUE)); // red when centred
        assertTrue(near(result.getPixel(192, 100), Color.BLUE));
    }

    @Test
    public void pinchZoomsTheCropAboutTheFingers() throws Exception {
        CropBar bar = open();
        touch(bar, new float[]{60, 160, 260, 160}, new float[]{-40, 160, 360, 160}); // spread about the middle
        // The fingers start 200 px apart and end 400 px apart, spreading about x 160.
        assertTrue(bar.cropImageView.getCurrentScale() > 1.5f);
        bar.findViewById(R.id.done_button).performClick();

        Bitmap result = cropped.get(0);
        // Zooming shrinks the part of the photo the square frame covers, so the crop is under 150
        // px wide yet still spans the split, red at its left edge and blue at its right.
        assertTrue(result.getWidth() < 150);
        assertTrue(near(result.getPixel(4, result.getHeight() / 2), Color.RED));
        assertTrue(near(result.getPixel(result.getWidth() - 4, result.getHeight() / 2), Color.BLUE));
    }

    @Test
    public void rulerAtTheEndTurnsTheCropByFortyFiveDegrees() throws Exception {
        CropBar bar = open();
        // 18 is the ruler's end position, which must turn the crop by 45 degrees.
        bar.ruleView.setDefaultScaleValue(18);
        assertEquals(45f, bar.cropImageView.getCurrentAngle(), 0.01f);
        bar.findViewById(R.id.done_button).performClick();

        Bitmap result = cropped.get(0);
        // At 45 degrees the square frame must shrink to stay inside the turned photo, and the red
        // and blue halves now meet on a diagonal, so the middle of the top edge and the middle of
        // the bottom edge fall in different halves.
        assertEquals(result.getWidth(), result.getHeight());
        assertTrue(result.getWidth() < 200);
        int s = result.getWidth();
        assertTrue(near(result.getPixel(s / 2, 8), Color.RED));
        assertTrue(near(result.getPixel(s / 2, s - 8), Color.BLUE));
    }

    @Test
    public void cancelReturnsNothing() throws Exception {
        CropBar bar = open();
        // Cancel must call onCancel exactly once and never call onCropped.
        bar.findViewById(R.id.cancel_button).performClick();
        assertEquals(1, cancels);
        assertEquals(0, cropped.size());
    }
}
