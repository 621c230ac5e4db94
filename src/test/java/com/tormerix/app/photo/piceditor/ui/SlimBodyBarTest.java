/*
 * Checks that SlimBodyBar narrows the part of the picture chosen by a touch while keeping the
 * bitmap size. touchSlideApply is public and static and takes any AmountBar with its preview. It
 * lays out the bar, turns a picture point into a touch on the preview, sets the slider and presses
 * both buttons, then returns what onApply received.
 */
package com.tormerix.app.photo.piceditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import lib.editor.core.bar.listener.BarViewControlListener;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlimBodyBarTest {
    /**
     * As the user works a slim or stretch bar: a touch on the preview at the picture point (x, y),
     * the slider to 50% and apply; returns what apply hands on, once cancel has reached the editor too.
     */
    public static Bitmap touchSlideApply(AmountBar bar, ImageView preview, int width, float x, float y) {
        // One-element arrays let the anonymous listener store results, since locals it captures
        // must be effectively final.
        Bitmap[] applied = new Bitmap[1];
        boolean[] cancelled = new boolean[1];
        bar.setBarViewControlListener(new BarViewControlListener() {
            @Override
            public void onApply(Bitmap bitmap) {
                applied[0] = bitmap;
            }

            @Override
            public void onCancel() {
                cancelled[0] = true;
            }
        });
        // Laid out at the given width and 600 px high so the preview has its image matrix before
        // the touch point is mapped.
        bar.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, width, 600);
        float[] p = {x, y};
        // Maps picture coordinates to view coordinates through the preview's image matrix, so the
        // touch lands on the intended picture point whatever the scaling.
        preview.getImageMatrix().mapPoints(p);
        long now = SystemClock.uptimeMillis();
        // Only a down event is sent; no move or up follows.
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        ((SeekBar) bar.getChildAt(1)).setProgress(50);
        // The button row is child 2. Its child 1 is pressed before child 0, and afterwards a
        // cancel must have been reported.
        ViewGroup buttons = (ViewGroup) bar.getChildAt(2);
        buttons.getChildAt(1).performClick();
        buttons.getChildAt(0).performClick();
        assertTrue(cancelled[0]);
        return applied[0];
    }

    private static int redColumns(Bitmap bitmap) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            // Only row 10 is sampled; a red channel above 128 counts the column as body.
            if (Color.red(bitmap.getPixel(x, 10)) > 128) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void slimNarrowsTheChosenBandAndKeepsTheWidth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A red body in columns 20..59 on blue.
        Bitmap photo = Bitmap.createBitmap(90, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        for (int y = 0; y < 20; y++) {
            for (int x = 20; x < 60; x++) {
                photo.setPixel(x, y, Color.RED);
            }
        }
        SlimBodyBar bar = new SlimBodyBar(activity, photo);
        // The band starts at columns 30..60; the user drags its left edge to the body's edge.
        Bitmap applied = touchSlideApply(bar, bar.preview, 360, 20, 10);

        assertEquals(90, applied.getWidth());
        assertEquals(20, applied.getHeight());
        // At 50% the 40-column body must shrink to about 20 columns, within one, while width and
        // height stay 90 and 20.
        assertEquals(20, redColumns(applied), 1);
        // The outermost columns 0 and 89 must stay blue, so the squeeze leaves the image edges
        // alone.
        assertEquals(Color.BLUE, applied.getPixel(0, 10));
        assertEquals(Color.BLUE, applied.getPixel(89, 10));
    }
}
