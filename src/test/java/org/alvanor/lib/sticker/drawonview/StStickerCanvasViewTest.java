/*
 * Drives the sticker canvas with real touch events under Robolectric, using native graphics so
 * that pixels of getResultBitmap can be read back. It also checks the order in which the sticker
 * callbacks fire. Each test places 50×50 red squares on a 400×400 canvas with addRedSquare, then
 * uses touch and drag to press a sticker's body or the corner handles of the selected sticker.
 */
package org.alvanor.lib.sticker.drawonview;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import lib.editor.core.sticker.callback.StickerCallback;
import lib.photo.core.sticker.impl.BitmapSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StStickerCanvasViewTest {
    /**
     * Holds the callback names in the order they arrive; the second test compares its toString
     * with the expected sequence.
     */
    private final List<String> events = new ArrayList<>();
    private final StStickerCanvasView canvas = new StStickerCanvasView(RuntimeEnvironment.getApplication());

    private BitmapSticker addRedSquare(float x, float y) {
        // Measuring and laying out first gives the view its 400×400 size, and the first test
        // expects the result bitmap to have the same width.
        canvas.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        canvas.layout(0, 0, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        BitmapSticker sticker = new BitmapSticker(400);
        sticker.setBitmap(bitmap);
        Matrix matrix = new Matrix();
        matrix.postTranslate(x, y);
        // Of the three matrices, only the middle one is set: it moves the square's top-left corner
        // to (x, y). For example, (100, 100) covers 100 to 150 on both axes.
        canvas.addSticker(sticker, new Matrix(), matrix, new Matrix());
        return sticker;
    }

    private void touch(int action, float x, float y) {
        // Down time and event time are both 0. The event is recycled after dispatch because obtain
        // takes it from a shared pool.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        canvas.dispatchTouchEvent(event);
        event.recycle();
    }

    private void drag(float x0, float y0, float x1, float y1) {
        // There is one move only, so the gesture jumps straight from start to end.
        touch(MotionEvent.ACTION_DOWN, x0, y0);
        touch(MotionEvent.ACTION_MOVE, x1, y1);
        touch(MotionEvent.ACTION_UP, x1, y1);
    }

    @Test
    public void stickerMovedAndRotatedIsDrawnThereInTheResult() {
        addRedSquare(100, 100);
        // Grabs the body at its centre (125, 125) and shifts it by (100, 50), so the square spans
        // 200 to 250 by 150 to 200, around (225, 175).
        drag(125, 125, 225, 175);
        // The bottom-right handle, turned a quarter further around the centre (225, 175).
        drag(250, 200, 225, 175 + (float) Math.hypot(25, 25));

        // The next drag moves the corner vector from (25, 25) to (0, 35.36). The length stays the
        // same, so there is no scaling, and the angle goes from 45° to 90°. The square becomes a
        // diamond whose corners lie 35.36 from (225, 175).
        Bitmap result = canvas.getResultBitmap();
        assertEquals(400, result.getWidth());
        assertEquals(Color.RED, result.getPixel(225, 175));
        // (225, 207) is 32 below the centre, inside the diamond's bottom corner, but outside the
        // unturned square, which ends at y 200.
        assertEquals(Color.RED, result.getPixel(225, 207));
        // (247, 197) lay inside the unturned square, but 22 + 22 = 44 exceeds 35.36, so it must
        // now be transparent.
        assertEquals(0, result.getPixel(247, 197));
        // The square's starting place must be empty after the move.
        assertEquals(0, result.getPixel(125, 125));
    }

    @Test
    public void handlesFlipAndDeleteTheSelectedSticker() {
        canvas.setStickerCallBack(new StickerCallback() {
            public void onStickerTouched(BitmapSticker sticker) {
                events.add("touched");
            }

            public void onStickerSelected(BitmapSticker sticker) {
                events.add("selected");
            }

            public void onCanvasTouched() {
                events.add("canvas");
            }

            public void onStickerDeleted() {
                events.add("deleted " + canvas.getStickersCount());
            }

            public void onStickerUnselected() {
                events.add("unselected");
            }

            public void onStickerChanged() {
                events.add("changed");
            }
        });
        BitmapSticker first = addRedSquare(0, 0);
        // Marks the bitmap's top-left pixel blue so that a horizontal flip shows in the output.
        first.getBitmap().setPixel(0, 0, Color.BLUE);
        addRedSquare(200, 200);
        // Each add fires selected, which gives the first two events.
        assertEquals(2, canvas.getStickersCount());

        // Only ACTION_DOWN is sent, so selection and handles are expected to act on the press
        // alone. An empty spot unselects the second square, then reports canvas.
        touch(MotionEvent.ACTION_DOWN, 300, 50);
        // The centre of the first square gives touched, then selected.
        touch(MotionEvent.ACTION_DOWN, 25, 25);
        // (50, 0) is the first square's top-right corner. Its handle flips the square (changed),
        // which moves the blue pixel from x 0 to x 49.
        touch(MotionEvent.ACTION_DOWN, 50, 0);
        assertEquals(Color.BLUE, canvas.getResultBitmap().getPixel(49, 0));
        // The top-left corner handle deletes the square. "deleted 1" shows that the count had
        // already dropped when the callback ran.
        touch(MotionEvent.ACTION_DOWN, 0, 0);
        assertEquals(1, canvas.getStickersCount());
        assertEquals(0, canvas.getResultBitmap().getPixel(25, 25));
        assertEquals(Color.RED, canvas.getResultBitmap().getPixel(225, 225));
        assertEquals("[selected, selected, unselected, canvas, touched, selected, changed, deleted 1]", events.toString());
    }
}
