/*
 * Tests the text tool on the real main layout. setUp links the text view's show view and the
 * SnapPicView sticker canvas in both directions. Each test opens the editor, types, optionally
 * changes a style panel and taps the finish mark. It then renders the canvas's texts over a
 * mid-grey photo and classifies the pixels by colour. stats() reduces the pixels to a count, a
 * bounding box and coordinate sums, so every assertion compares counts, extents or centroids
 * between renderings.
 */
package org.alvanor.instatextview.textview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.galmetra.snappic.activity.SnapPicView;
import com.tormerix.app.photo.piceditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The text tool as MainActivity.setupTextView wires it: texts typed in the editor are drawn on the photo. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TxInstaTextView3Test {
    /**
     * Each channel is 128: too dark for white(), too weak for red(), and not under 100, so the
     * background never meets the tests' colour checks.
     */
    private static final int GREY = 0xFF808080;
    private SnapPicView snapView;
    private TxInstaTextView3 textView;
    /**
     * Editor start and finish callbacks, in the order they arrive.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.setContentView(R.layout.main_activity_img);
        snapView = activity.findViewById(R.id.snap_image);
        InstaTextInitializer.init(activity);
        textView = activity.findViewById(R.id.instaTextViewOut);
        // The show view and the canvas are paired both ways, so typed text can end up on the
        // photo.
        textView.getShowTextView().setStickerCanvasView(snapView.getStStickerCanvasView());
        snapView.setTextStickerView(textView.getShowTextView());
        textView.setFinishEditTextCall(new TxInstaTextView3.OnEditListener() {
            @Override public void onEditFinish() { events.add("finish"); }
            @Override public void onEditStart() { events.add("start"); }
        });
        // Idles the main looper so layout and posted setup work finish before a test runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text, applies the style through the panels, finishes and returns the photo with the texts. */
    private int[] type(String text, Runnable style) {
        textView.showEditor();
        textView.input.setText(text);
        style.run();
        finish();
        shadowOf(Looper.getMainLooper()).idle();
        int[] pixels = render();
        // Removing the sticker after rendering leaves the canvas empty, so the next call renders
        // only its own text.
        snapView.getStStickerCanvasView().removeCurrentSticker();
        return pixels;
    }

    /** Clicks the editor's finish mark, found by its text as a person would find it. */
    private void finish() {
        ArrayList<android.view.View> found = new ArrayList<>();
        // Exactly one view must carry the mark, or the test fails before any click.
        textView.findViewsWithText(found, "\u2713", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.get(0).performClick();
    }

    /** The grey photo with the texts drawn on it. */
    private int[] render() {
        // The photo is sized to the canvas, and the pixel array uses the canvas width as its
        // stride, which stats() relies on through width().
        int w = snapView.getStStickerCanvasView().getWidth(), h = snapView.getStStickerCanvasView().getHeight();
        Bitmap photo = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        photo.eraseColor(GREY);
        Bitmap result = snapView.getResultBitmap(photo);
        int[] pixels = new int[w * h];
        result.getPixels(pixels, 0, w, 0, 0, w, h);
        return pixels;
    }

    private int width() {
        return snapView.getStStickerCanvasView().getWidth();
    }

    /** Count, min x, max x, min y, max y and summed x, y of the pixels that pass. */
    private long[] stats(int[] pixels, java.util.function.IntPredicate test) {
        // Slots hold, in order: count, min x, max x, min y, max y, sum of x, sum of y. Minima
        // start at Long.MAX_VALUE and maxima at -1, so with no match the count is 0 and the bounds
        // keep those values.
        long[] s = {0, Long.MAX_VALUE, -1, Long.MAX_VALUE, -1, 0, 0};
        for (int i = 0; i < pixels.length; i++) {
            if (!test.test(pixels[i])) continue;
            // Coordinates come from the index, with the canvas width as the row length; for a 360
            // px width, index 725 is (5, 2).
            int x = i % width(), y = i / width();
            s[0]++;
            s[1] = Math.min(s[1], x);
            s[2] = Math.max(s[2], x);
            s[3] = Math.min(s[3], y);
            s[4] = Math.max(s[4], y);
            s[5] += x;
            s[6] += y;
        }
        return s;
    }

    private static boolean white(int c) {
        // All three channels above 220 count as white, which grey 128 fails.
        return Color.red(c) > 220 && Color.green(c) > 220 && Color.blue(c) > 220;
    }

    private static boolean red(int c) {
        // Strong red with weak green and blue, which both white and grey fail.
        return Color.red(c) > 200 && Color.green(c) < 110 && Color.blue(c) < 110;
    }

    @Test
    public void typedTextIsDrawnOnThePhotoAndEmptyTextAddsNothing() {
        int[] pixels = type("Hello", () -> { });
        long[] text = stats(pixels, TxInstaTextView3Test::white);
        // More than 100 white pixels shows the text was actually drawn.
        assertTrue(text[0] > 100);
        // Centred on the canvas.
        assertEquals(width() / 2f, text[5] / (float) text[0], width() / 10f);
        // After finishing, the edit layout must no longer be visible.
        assertEquals(0, textView.editLayout.getVisibility() == android.view.View.VISIBLE ? 1 : 0);

        textView.showEditor();
        textView.input.setText("Hello");
        finish();
        // The count is 1 because type() removed its own sticker, so only this Hello remains.
        assertEquals(1, snapView.getStStickerCanvasView().getStickersCount());
        textView.showEditor();
        textView.input.setText("  ");
        finish();
        // Whitespace-only text adds no sticker, yet the listener still sees a start and a finish,
        // giving three pairs in all.
        assertEquals(1, snapView.getStStickerCanvasView().getStickersCount());
        assertEquals(List.of("start", "finish", "start", "finish", "start", "finish"), events);
    }

    @Test
    public void touchingTheSelectedTextAgainReopensItAndFinishingRedrawsIt() {
        textView.showEditor();
        textView.input.setText("Hello world");
        finish();
        shadowOf(Looper.getMainLooper()).idle();
        // Span of the long text, kept for comparison with the edited one.
        long[] wide = stats(render(), TxInstaTextView3Test::white);
        android.view.View canvas = snapView.getStStickerCanvasView();
        // Two down-up taps at the centre, where the text sits; afterwards the editor must be open
        // again, holding the same text.
        for (int i = 0; i < 2; i++) {
            canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, width() / 2f, canvas.getHeight() / 2f, 0));
            canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, width() / 2f, canvas.getHeight() / 2f, 0));
        }
        assertEquals(android.view.View.VISIBLE, textView.editLayout.getVisibility());
        assertEquals("Hello world", textView.input.getText().toString());

        textView.input.setText("Hi");
        finish();
        shadowOf(Looper.getMainLooper()).idle();
        // Finishing an edit replaces the text in place rather than adding a second sticker.
        assertEquals(1, snapView.getStStickerCanvasView().getStickersCount());
        long[] narrow = stats(render(), TxInstaTextView3Test::white);
        // The horizontal span (max x minus min x) of Hi must be under half that of Hello world.
        assertTrue(narrow[2] - narrow[1] < (wide[2] - wide[1]) / 2);
    }

    @Test
    public void aResizedPhotoKeepsTheTextsSize() {
        textView.showEditor();
        textView.input.setText("Hello");
        finish();
        shadowOf(Looper.getMainLooper()).idle();
        android.graphics.Matrix matrix = snapView.getStStickerCanvasView().getStickers().get(0).getMatrix();
        // Scales the sticker's matrix by 2 before the canvas is resized.
        matrix.postScale(2, 2);
        android.view.View canvas = snapView.getStStickerCanvasView();
        // Shortens the canvas by 40 px. After the looper runs, the scale of 2 must still be there
        // within 0.01.
        canvas.layout(canvas.getLeft(), canvas.getTop(), canvas.getRight(), canvas.getBottom() - 40);
        shadowOf(Looper.getMainLooper()).idle();
        float[] values = new float[9];
        matrix.getValues(values);
        assertEquals(2, values[android.graphics.Matrix.MSCALE_X], 0.01f);
    }

    @Test
    public void eachPanelChangesWhatIsDrawn() {
        long[] plain = stats(type("Ab", () -> { }), TxInstaTextView3Test::white);
        // Unstyled text has no red pixels, which is the baseline for the colour checks.
        assertEquals(0, stats(type("Ab", () -> { }), TxInstaTextView3Test::red)[0]);

        // Colour: a palette swatch colours the text.
        int[] colored = type("Ab", () -> textView.colorView.colorChooser.getChildAt(3).performClick());
        // Swatch 3 must turn red at least half as many pixels as the plain text had white, and
        // leave none white.
        assertTrue(stats(colored, TxInstaTextView3Test::red)[0] > plain[0] / 2);
        assertEquals(0, stats(colored, TxInstaTextView3Test::white)[0]);

        // Shadow: a dark copy offset to the bottom right.
        assertEquals(0, stats(type("Ab", () -> { }), c -> Color.red(c) < 100)[0]);
        int[] shadowed = type("Ab", () -> textView.shadowView.shadowRightBottomButton.performClick());
        long[] shadow = stats(shadowed, c -> Color.red(c) < 100);
        long[] lit = stats(shadowed, TxInstaTextView3Test::white);
        assertTrue(shadow[0] > 20);
        // The dark pixels' centroid x and y, by integer division, must both exceed the white
        // text's, placing the shadow below and to the right.
        assertTrue(shadow[5] / shadow[0] > lit[5] / lit[0]);
        assertTrue(shadow[6] / shadow[0] > lit[6] / lit[0]);

        // Opacity: the text lets the photo through.
        int[] faint = type("Ab", () -> textView.shadowView.alphaSeekBar.setProgress(155));
        // With the alpha slider at 155, no pixel stays fully white. Pixels brighter than the grey
        // background must still number at least half the plain count.
        assertEquals(0, stats(faint, TxInstaTextView3Test::white)[0]);
        assertTrue(stats(faint, c -> Color.red(c) > 160)[0] > plain[0] / 2);

        // Alignment: the short second line moves from the left to the right.
        int[] left = type("Abcdef\nA", () -> textView.shadowView.alignLeftButton.performClick());
        int[] right = type("Abcdef\nA", () -> textView.shadowView.alignRightButton.performClick());
        // Index where the lower half of the canvas begins; only pixels from there on are compared.
        // This relies on the short second line lying in that half and the first line above it.
        int half = width() * snapView.getStStickerCanvasView().getHeight() / 2;
        long[] leftLine = stats(java.util.Arrays.copyOfRange(left, half, left.length), TxInstaTextView3Test::white);
        long[] rightLine = stats(java.util.Arrays.copyOfRange(right, half, right.length), TxInstaTextView3Test::white);
        // The right-aligned line's leftmost pixel must lie beyond the left-aligned line's
        // rightmost pixel.
        assertTrue(rightLine[1] > leftLine[2]);

        // Outline: switched on, in the picked colour, around the white text.
        int[] outlined = type("Ab", () -> {
            // Switches the outline on before colour 3 is picked from the outline palette.
            textView.shadowView.sideTracesCheckBox.performClick();
            ((android.view.ViewGroup) textView.shadowView.sideTracesColorView).getChildAt(3).performClick();
        });
        // Red outline pixels must appear while the white fill remains.
        assertTrue(stats(outlined, TxInstaTextView3Test::red)[0] > 20);
        assertTrue(stats(outlined, TxInstaTextView3Test::white)[0] > 0);

        // Letter and line spacing widen and heighten the text; the underline reaches below it.
        long[] spaced = stats(type("Ab", () -> textView.strokeView.letterSpacingSeekBar.setProgress(20)), TxInstaTextView3Test::white);
        // Letter spacing at 20 must widen the span by more than 10 px over the plain text.
        assertTrue(spaced[2] - spaced[1] > plain[2] - plain[1] + 10);
        long[] twoLines = stats(type("Ab\nAb", () -> { }), TxInstaTextView3Test::white);
        long[] apart = stats(type("Ab\nAb", () -> textView.strokeView.lineSpacingSeekBar.setProgress(30)), TxInstaTextView3Test::white);
        // Line spacing at 30 must add more than 20 px of height to the two-line text.
        assertTrue(apart[4] - apart[3] > twoLines[4] - twoLines[3] + 20);
        long[] underlined = stats(type("Ab", () -> textView.strokeView.underlineButton.performClick()), TxInstaTextView3Test::white);
        // The underline must stretch the vertical span beyond the plain text's.
        assertTrue(underlined[4] - underlined[3] > plain[4] - plain[3]);
    }
}
