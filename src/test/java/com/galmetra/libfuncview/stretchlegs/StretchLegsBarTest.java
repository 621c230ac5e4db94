package com.galmetra.libfuncview.stretchlegs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import lib.editor.core.bar.listener.BarViewControlListener;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StretchLegsBarTest {
    private Bitmap applied;
    private boolean cancelled;

    @Test
    public void stretchLengthensThePartBelowTheChosenLineAndKeepsTheRest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap photo = Bitmap.createBitmap(40, 100, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 40; x++) {
                photo.setPixel(x, y, Color.rgb(y * 2, x * 6, 255 - y * 2));
            }
        }
        StretchLegsBar bar = new StretchLegsBar(activity, photo);
        bar.setBarViewControlListener(new BarViewControlListener() {
            @Override
            public void onApply(Bitmap bitmap) {
                applied = bitmap;
            }

            @Override
            public void onCancel() {
                cancelled = true;
            }
        });
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 400, 600);

        // The user puts the line at row 30 of the picture, then slides to 50%.
        float[] p = {20, 30.4f};
        bar.preview.getImageMatrix().mapPoints(p);
        long now = SystemClock.uptimeMillis();
        bar.preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        bar.seekBar.setProgress(50);
        bar.applyView.performClick();

        assertEquals(40, applied.getWidth());
        assertEquals(100 + 70 / 2, applied.getHeight());
        for (int y = 0; y < 30; y++) {
            for (int x = 0; x < 40; x++) {
                assertEquals(photo.getPixel(x, y), applied.getPixel(x, y));
            }
        }
        // The lowest row of the photo ends up at the bottom of the result.
        assertEquals(Color.blue(photo.getPixel(5, 99)), Color.blue(applied.getPixel(5, 134)), 3);

        bar.cancelView.performClick();
        assertTrue(cancelled);
    }
}
