/*
 * Checks that the stretch-legs bar, driven through a touch helper shared with another test, makes
 * the photo taller below the chosen row and leaves the rows above it unchanged.
 */
package com.galmetra.libfuncview.stretchlegs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.tormerix.app.photo.piceditor.ui.SlimBodyBarTest;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StretchLegsBarTest {
    @Test
    public void stretchLengthensThePartBelowTheChosenLineAndKeepsTheRest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap photo = Bitmap.createBitmap(40, 100, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 40; x++) {
                // Red and blue depend only on the row, so a row can be recognised after
                // stretching; at y = 99, red is 198 and blue is 57, both inside 0..255.
                photo.setPixel(x, y, Color.rgb(y * 2, x * 6, 255 - y * 2));
            }
        }
        StretchLegsBar bar = new StretchLegsBar(activity, photo);
        // The user puts the line at row 30 of the picture, then slides to 50%.
        Bitmap applied = SlimBodyBarTest.touchSlideApply(bar, bar.preview, 400, 20, 30.4f);

        assertEquals(40, applied.getWidth());
        // Rows 30 to 99 are 70 rows, and half of that again is 35, so the result is 100 + 35 = 135
        // rows tall.
        assertEquals(100 + 70 / 2, applied.getHeight());
        // Every pixel above the line must match the source exactly.
        for (int y = 0; y < 30; y++) {
            for (int x = 0; x < 40; x++) {
                assertEquals(photo.getPixel(x, y), applied.getPixel(x, y));
            }
        }
        // The lowest row of the photo ends up at the bottom of the result.
        assertEquals(Color.blue(photo.getPixel(5, 99)), Color.blue(applied.getPixel(5, 134)), 3);
    }
}
