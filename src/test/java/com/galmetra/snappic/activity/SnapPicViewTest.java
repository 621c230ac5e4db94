/*
 * Puts a snap view and a text editor view, each 300 px square, into one frame layout and links
 * them to share the snap view's sticker canvas. It then types a text, adds a green bitmap sticker
 * and checks the composited result bitmap. The listener stores the bitmap it receives in a field,
 * so the test can check that getResultBitmap hands the listener the same object it returns.
 */
package com.galmetra.snappic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.galmetra.snappic.widget.square.SquareView;
import com.tormerix.app.photo.piceditor.TestHost;

import org.alvanor.instatextview.textview.TxInstaTextView3;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import lib.photo.core.sticker.impl.BitmapSticker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SnapPicViewTest {
    /**
     * Set only by onBitmapReady; it stays null if getResultBitmap never calls the listener.
     */
    private Bitmap ready;

    @Test
    public void resultBitmapShowsStickerAndTextOverThePhoto() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        SnapPicView snapView = new SnapPicView(activity, null);
        TxInstaTextView3 textEditView = new TxInstaTextView3(activity, null);
        root.addView(snapView, 300, 300);
        root.addView(textEditView, 300, 300);
        activity.setContentView(root);
        // Wired as MainActivity wires them.
        snapView.setOnGetResultBitmapListener(new SquareView.OnSquareClickListener() {
            @Override
            public void onPhotoSelect() {
            }

            @Override
            public void onBitmapReady(Bitmap bitmap) {
                ready = bitmap;
            }
        });
        snapView.setShowSnap(true);
        // The link is set in both directions, so text confirmed in the editor is placed on the
        // snap view's canvas and counts among its stickers.
        textEditView.getShowTextView().setStickerCanvasView(snapView.getStStickerCanvasView());
        snapView.setTextStickerView(textEditView.getShowTextView());
        // Runs the queued main-looper work so the views are laid out before later steps read their
        // sizes.
        shadowOf(Looper.getMainLooper()).idle();

        // The photo is twice the 300 px view, so the sticker layer must be scaled by 2 when it is
        // drawn over the photo.
        Bitmap photo = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        snapView.setBitmap(photo);

        // A text, typed in the editor, lands in the middle.
        textEditView.showEditor();
        TestHost.find(textEditView, EditText.class).setText("HHHH");
        // Confirms the typed text by clicking the view that shows this symbol.
        TestHost.withText(textEditView, "\u2713").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A sticker at the top left, added as StickerAddListener adds one.
        Bitmap green = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        BitmapSticker sticker = new BitmapSticker(snapView.getWidth());
        sticker.setBitmap(green);
        Matrix matrix = new Matrix();
        matrix.postTranslate(10, 10);
        // Only the second matrix carries the 10 px offset, so the 40 px sticker covers view pixels
        // 10..50, which become 20..100 on the photo.
        snapView.getStStickerCanvasView().addSticker(sticker, new Matrix(), matrix, new Matrix());
        // Two stickers: the confirmed text and the green bitmap.
        assertEquals(2, snapView.getStStickerCanvasView().getStickersCount());

        Bitmap result = snapView.getResultBitmap(photo);
        // The listener must receive the very object that is returned.
        assertSame(result, ready);
        assertEquals(600, result.getWidth());
        // The 300 px layer is drawn at twice its size over the 600 px photo.
        assertEquals(Color.GREEN, result.getPixel(60, 60));
        // The bottom-right corner lies outside both stickers, so the blue photo shows through
        // there.
        assertEquals(Color.BLUE, result.getPixel(590, 590));
        // The input photo must stay blue, so the stickers are drawn onto a different bitmap.
        assertEquals(Color.BLUE, photo.getPixel(60, 60));
        // Counts pixels with red above 200 in the central 400 x 200 box; the blue photo has red 0
        // there, so every such pixel belongs to the text.
        int white = 0;
        for (int y = 200; y < 400; y++) {
            for (int x = 100; x < 500; x++) {
                if (Color.red(result.getPixel(x, y)) > 200) {
                    white++;
                }
            }
        }
        // More than 200 such pixels shows the text was actually drawn, not just added; on failure
        // the message reports the count.
        assertTrue("text pixels: " + white, white > 200);
    }
}
