/*
 * Drives the mosaic bar with synthetic touches on a 200 x 200 patterned photo and reads back the
 * bitmap passed to its apply callback. setUp builds the bar over the photo, stores onApply and
 * onClose results in fields, and lays the bar out at 400 x 600 so its image view has a display
 * location. event turns picture coordinates into screen coordinates through that location, and
 * stroke uses it to paint one horizontal line. button picks the bar's controls. Each test then
 * clicks apply (button 3) and compares the result with the photo or with MasicBarView.pixelate.
 */
package com.tormerix.app.photo.libfunview.masicview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MasicBarViewTest {
    private Bitmap photo;
    private MasicBarView bar;
    private Bitmap applied;
    private boolean closed;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // Every pixel gets its own mix of channels, so a block's single colour differs
                // from most of the photo under it. At (100, 100), red is 3700 % 256 = 116, green
                // is 5300 % 256 = 180 and blue is 2200 % 256 = 152.
                photo.setPixel(x, y, 0xff000000 | (x * 37 % 256) << 16 | (y * 53 % 256) << 8 | ((x + y) * 11 % 256));
            }
        }
        // As MainActivity builds it.
        bar = new MasicBarView(activity, photo);
        bar.setonMasicBarViewClickLinstener(new MasicBarView.OnMasicBarListener() {
            @Override
            public void onClose() {
                closed = true;
            }

            @Override
            public void onApply(Bitmap bitmap) {
                applied = bitmap;
            }
        });
        // An exact 400 x 600 measure followed by layout gives the image view a size, and the
        // location that event reads is expected to reflect it.
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 400, 600);
    }

    /**
     * Returns the location of the first SgImageView among masicView's children; the test fails
     * here if there is none.
     */
    private SgImageView.ImageLocation location() {
        for (int i = 0; i < bar.masicView.getChildCount(); i++) {
            if (bar.masicView.getChildAt(i) instanceof SgImageView) {
                return ((SgImageView) bar.masicView.getChildAt(i)).getImageLocation();
            }
        }
        throw new AssertionError("no image view");
    }

    /**
     * Each pair of values is a picture position (0 to 200) for one pointer in turn. It is placed
     * linearly between the image's current on-screen start and end points, so 100 lands halfway
     * between them. The location is read again on every call, so after a zoom the same picture
     * point maps to a new screen point.
     */
    private MotionEvent event(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        float[] start = location().getStartPoint(), end = location().getEndPoint();
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = start[0] + xy[2 * i] / 200f * (end[0] - start[0]);
            coords[i].y = start[1] + xy[2 * i + 1] / 200f * (end[1] - start[1]);
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private void stroke() {
        bar.masicView.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 50, 100));
        bar.masicView.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 100));
        bar.masicView.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 150, 100));
        bar.masicView.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 150, 100));
    }

    /**
     * The bar's third child holds the controls; the tests use index 0 to close, 1 to undo, 2 to
     * redo and 3 to apply.
     */
    private View button(int index) {
        return ((ViewGroup) bar.getChildAt(2)).getChildAt(index);
    }

    @Test
    public void strokeTurnsOnlyThePixelsUnderItIntoBlocks() {
        stroke();
        button(3).performClick();
        Bitmap blocks = MasicBarView.pixelate(photo, 5);
        // The brush is 7% of the picture (14 px) wide, round-capped, along y = 100 from x 50 to 150.
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // dx is the horizontal distance beyond the nearer end of the stroke and zero
                // between the ends, so d is the distance to the stroke segment. For (40, 100), d =
                // hypot(10, 0.5) ≈ 10, so that pixel must be untouched. Pixels 5 to 9 px away,
                // around the 7 px brush edge, are not checked.
                float dx = x < 50 ? 50 - x : x > 150 ? x - 150 : 0;
                double d = Math.hypot(dx, y + 0.5 - 100);
                if (d < 5) {
                    assertEquals(x + "," + y, blocks.getPixel(x, y), applied.getPixel(x, y));
                } else if (d > 9) {
                    assertEquals(x + "," + y, photo.getPixel(x, y), applied.getPixel(x, y));
                }
            }
        }
        // Each 5x5 block under the stroke is one colour, unlike the photo there.
        assertEquals(applied.getPixel(100, 100), applied.getPixel(104, 103));
        assertNotEquals(photo.getPixel(100, 100), photo.getPixel(104, 103));
    }

    @Test
    public void undoAndRedoStepThroughStrokesInsideTheBar() {
        stroke();
        // Undo straight after the only stroke leaves nothing painted, so apply returns the photo
        // unchanged.
        button(1).performClick();
        button(3).performClick();
        assertTrue(applied.sameAs(photo));
        // The test expects this second undo to change nothing and the redo after it to bring the
        // one stroke back.
        button(1).performClick();
        button(2).performClick();
        button(3).performClick();
        assertEquals(MasicBarView.pixelate(photo, 5).getPixel(100, 100), applied.getPixel(100, 100));
        button(0).performClick();
        assertTrue(closed);
    }

    @Test
    public void pinchZoomsTheImageAndPaintsNothing() {
        float before = location().getDisplayScale();
        bar.masicView.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 90, 100));
        // The second finger goes down 20 picture px from the first. The pointer index is shifted
        // into the action's index bits.
        bar.masicView.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 90, 100, 110, 100));
        // Spreading the fingers to 40 px apart doubles their distance, and the assertion below
        // expects the display scale to double with it.
        bar.masicView.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 80, 100, 120, 100));
        bar.masicView.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 70, 100, 130, 100));
        bar.masicView.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 70, 100));
        assertEquals(2 * before, location().getDisplayScale(), 0.01f);
        button(3).performClick();
        // A two-finger gesture must not paint, so the applied bitmap still matches the photo.
        assertTrue(applied.sameAs(photo));
    }
}
