package lib.photo.core.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapDecoderTest {

    @Test
    public void scaleBitmapCapsTheLongerSideAndKeepsTheAspectRatio() {
        Bitmap wide = BitmapDecoder.scaleBitmap(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888), 100);
        assertEquals(100, wide.getWidth());
        assertEquals(50, wide.getHeight());
        Bitmap tall = BitmapDecoder.scaleBitmap(Bitmap.createBitmap(300, 900, Bitmap.Config.ARGB_8888), 600);
        assertEquals(200, tall.getWidth());
        assertEquals(600, tall.getHeight());
        Bitmap small = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        assertSame(small, BitmapDecoder.scaleBitmap(small, 100));
    }
}
