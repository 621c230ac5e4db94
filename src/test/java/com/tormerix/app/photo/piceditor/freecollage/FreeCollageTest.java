/*
 * Builds a FreeCollageView inside a 600 by 600 FrameLayout in a bare activity and loads three
 * solid-colour 120 by 90 bitmaps with the three-cell COMPOSE_11 presets. It then exercises the
 * view directly through its API and through raw touch events on its canvas child. build must come
 * before load, and load sets the images, then the presets, then randomizes, in that order. Helpers
 * find which preset the photos sit on, send one- and two-finger events, select the top photo so
 * its handles get drawn, and measure angles and colour counts. The tests cover reset, filters,
 * ratio, single-photo edits, touch gestures and the frame width of the export.
 */
package com.tormerix.app.photo.piceditor.freecollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.freecollage.colors.ColorPresetProvider;
import com.tormerix.app.photo.piceditor.freecollage.core.CollageItem;
import com.tormerix.app.photo.piceditor.freecollage.core.FreeCollageCanvasView;
import com.tormerix.app.photo.piceditor.freecollage.core.FreeCollageView;
import com.tormerix.app.photo.piceditor.freecollage.core.ItemTransform;
import com.tormerix.app.photo.piceditor.freecollage.core.layout.ControlPoint;
import com.tormerix.app.photo.piceditor.freecollage.core.layout.GalmeTraTemplates;
import com.tormerix.app.photo.piceditor.freecollage.core.layout.PointPath;
import com.tormerix.app.photo.piceditor.model.FilterCreator;

import editor.lib.base.resource.ColorItem;

import java.util.ArrayList;
import java.util.List;

import org.alvanor.lib.filter.gpu.GPUFilterType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The free collage built as FreeCollageActivity builds it: the view, the presets for the photo
 * count (ComposeCallback), the frame bar and the touch gestures.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeCollageTest {
    /**
     * Width and height of the collage view, in pixels.
     */
    private static final int SIZE = 600;
    /**
     * One opaque fill colour per photo; the filter test compares pixels against these.
     */
    private static final int[] COLOURS = {0xff2060d0, 0xff30b040, 0xffe0c020};
    private Activity activity;
    private FrameLayout root;
    private FreeCollageView view;
    private FreeCollageCanvasView canvas;
    /**
     * Kept so that items can be matched back to their source bitmap by identity.
     */
    private List<Bitmap> photos = new ArrayList<>();
    /**
     * The presets returned for three cells; presetShown checks item positions against them.
     */
    private List<PointPath> frames;
    /**
     * Counts onPhotoEditRequested calls; the tap in select raises it once.
     */
    private int editRequests;

    private void build() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
        view = new FreeCollageView(activity);
        root.addView(view, new FrameLayout.LayoutParams(SIZE, SIZE));
        canvas = (FreeCollageCanvasView) view.getChildAt(1);
        view.setOnSinglePhotoEditListener(new FreeCollageView.SinglePhotoEditListener() {
            @Override
            public void onPhotoEditRequested() {
                editRequests++;
            }

            @Override
            public void onEmptyAreaTouched() {
            }
        });
        layout();
    }

    private void load() {
        for (int colour : COLOURS) {
            Bitmap b = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
            b.eraseColor(colour);
            photos.add(b);
        }
        // As ComposeCallback does with the loaded bitmaps.
        frames = new GalmeTraTemplates().getFramesByCellCount(GalmeTraTemplates.ComposeMode.COMPOSE_11, photos.size());
        view.setImages(photos);
        view.setPresetFrameLayoutInfos(frames);
        view.randomizeLayout();
    }

    private void layout() {
        // twice: the view gives its children their ratio rectangle during the first pass
        for (int i = 0; i < 2; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, SIZE, SIZE);
        }
    }

    /** The preset whose anchors the item centres sit on, or -1. */
    private int presetShown() {
        // Preset anchors are scaled by canvas width over 306. On the 600-pixel canvas that is
        // about 1.96, so an anchor at x 153 maps to x 300.
        float scale = canvas.getWidth() / 306f;
        List<CollageItem> items = canvas.getFreeCollages();
        for (int p = 0; p < frames.size(); p++) {
            boolean all = true;
            for (int i = 0; i < items.size(); i++) {
                // Each item is matched to the control point at its photo's index in photos, so the
                // check holds whatever order the items are drawn in.
                ControlPoint point = frames.get(p).points.get(photos.indexOf(items.get(i).getContent().getMainBitmap()));
                float[] c = items.get(i).getContent().getTransform().getCenter();
                // An item counts as placed when its centre is within 1 pixel of the scaled anchor
                // on both axes. The first preset where every item matches is returned.
                all &= Math.abs(c[0] - point.anchor.x * scale) < 1 && Math.abs(c[1] - point.anchor.y * scale) < 1;
            }
            if (all) return p;
        }
        return -1;
    }

    private CollageItem top() {
        List<CollageItem> items = canvas.getFreeCollages();
        // The last item in the list is taken as the top one; the tests tap its centre to select
        // it.
        return items.get(items.size() - 1);
    }

    private void touch(int action, float x, float y, long down) {
        // The shared down time ties the events of one gesture together; the event time is the
        // current uptime.
        canvas.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    private void pinch(long down, int action, float x1, float x2, float y) {
        // Two pointers, with ids[1].id set to 1 and both placed at height y.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = x1;
        at[1].x = x2;
        at[0].y = at[1].y = y;
        // Pointer count is 2. For ACTION_POINTER_* actions the caller packs the pointer index into
        // the action's upper bits.
        canvas.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private long select(CollageItem item) {
        // Copied before the tap so the coordinates stay as they were.
        float[] c = item.getContent().getTransform().getCenter().clone();
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, c[0], c[1], down);
        touch(MotionEvent.ACTION_UP, c[0], c[1], down);
        // handles are placed when the item is drawn
        canvas.draw(new Canvas(Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)));
        // Returns the tap's down time.
        return down;
    }

    private static float[] map(Matrix m, float x, float y) {
        float[] p = {x, y};
        m.mapPoints(p);
        return p;
    }

    private static float angle(ItemTransform t) {
        // Angle of the top edge from top-left to top-right, in degrees between -180 and 180.
        // Callers normalise differences with +360 and % 360.
        return (float) Math.toDegrees(Math.atan2(t.getTopRight()[1] - t.getTopLeft()[1], t.getTopRight()[0] - t.getTopLeft()[0]));
    }

    private static int count(Bitmap b, int colour) {
        // Samples every second pixel and counts those whose red, green and blue each differ from
        // the colour by at most 5.
        int n = 0;
        for (int y = 0; y < b.getHeight(); y += 2)
            for (int x = 0; x < b.getWidth(); x += 2) {
                int p = b.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.red(colour)) < 6 && Math.abs(Color.green(p) - Color.green(colour)) < 6
                        && Math.abs(Color.blue(p) - Color.blue(colour)) < 6) n++;
            }
        return n;
    }

    @Test
    public void threePhotosLieInAPresetLayoutAndResetPicksAnother() {
        build();
        // Reset before the photos are loaded does nothing.
        view.randomizeLayout();
        load();
        // COMPOSE_11 yields six presets for three photos.
        assertEquals(6, frames.size());
        List<CollageItem> items = canvas.getFreeCollages();
        assertEquals(3, items.size());
        for (CollageItem item : items) {
            assertTrue(photos.contains(item.getContent().getMainBitmap()));
        }
        int shown = presetShown();
        assertTrue(shown >= 0);
        // Five resets in a row. Each must land on a preset other than the previous one, keep three
        // items and leave item k holding photo k, so only positions change.
        for (int i = 0; i < 5; i++) {
            view.randomizeLayout();
            int next = presetShown();
            assertTrue(next >= 0);
            assertNotEquals(shown, next);
            shown = next;
            assertEquals(3, canvas.getFreeCollages().size());
            for (int k = 0; k < 3; k++) {
                assertSame(photos.get(k), canvas.getFreeCollages().get(k).getContent().getMainBitmap());
            }
        }
    }

    private void waitForFilter(int[] ends, int count) throws InterruptedException {
        // Polls up to 300 times 10 ms, about 3 seconds, running main-looper tasks so onProcessEnd
        // can be counted. It fails unless the count is reached exactly.
        for (int i = 0; i < 300 && ends[0] < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, ends[0]);
    }

    @Test
    public void theFilterBarFiltersEveryPhotoAndThePhotoBarOnlyTheSelectedOne() throws Exception {
        build();
        load();
        final int[] ends = new int[1];
        view.setOnFreeCollageAsyncProcessTaskListener(new FreeCollageView.AsyncProcessListener() {
            @Override
            public void onProcessStart() {
            }

            @Override
            public void onProcessEnd() {
                // One call per finished filter run: one after the all-photos filter and a second
                // after the single-photo one.
                ends[0]++;
            }
        });
        FilterCreator.FilterInfo f1 = new FilterCreator.FilterInfo(GPUFilterType.F1);
        view.setAllFilter(f1);
        waitForFilter(ends, 1);
        assertSame(f1, view.getFilterInfo());
        List<Bitmap> filtered = new ArrayList<>();
        for (CollageItem item : canvas.getFreeCollages()) {
            Bitmap shown = item.getContent().getMainBitmap();
            // The original stays as the second bitmap while the main bitmap becomes the filtered
            // copy. Pixel (60,45) is the middle of a 120 by 90 photo.
            assertSame(photos.get(filtered.size()), item.getContent().getSecondBitmap());
            assertNotEquals(COLOURS[filtered.size()], shown.getPixel(60, 45));
            filtered.add(shown);
        }

        CollageItem selected = top();
        select(selected);
        FreeCollageSingPhotoEditorBar bar = new FreeCollageSingPhotoEditorBar(activity);
        bar.setFreeCollageView(view);
        // The bridge applies F2 through the single-photo bar, so only the selected item changes.
        new FilterSelectBridge(bar).onFilterSelected(new FilterCreator.FilterInfo(GPUFilterType.F2));
        waitForFilter(ends, 2);
        // filtered.get(2) is the selected item's F1 result, since top() is the third item.
        assertNotEquals(filtered.get(2).getPixel(60, 45), selected.getContent().getMainBitmap().getPixel(60, 45));
        for (int i = 0; i < 2; i++) {
            // The other two keep the very same bitmap objects from the F1 run.
            assertSame(filtered.get(i), canvas.getFreeCollages().get(i).getContent().getMainBitmap());
        }
    }

    @Test
    public void aRatioReshapesTheCanvasAndTakesThePhotosAlong() {
        build();
        load();
        List<float[]> centres = new ArrayList<>();
        for (CollageItem item : canvas.getFreeCollages()) {
            centres.add(item.getContent().getTransform().getCenter().clone());
        }
        // As the ratio bar does for a preset of height/width 2.
        view.setRatio(1f / 2f);
        layout();
        assertEquals(SIZE / 2, canvas.getWidth());
        assertEquals(SIZE, canvas.getHeight());
        for (int i = 0; i < 3; i++) {
            float[] c = canvas.getFreeCollages().get(i).getContent().getTransform().getCenter();
            // x coordinates are halved with the width and y stays the same: a centre at (400,200)
            // moves to (200,200), within 0.5.
            assertEquals(centres.get(i)[0] / 2, c[0], 0.5f);
            assertEquals(centres.get(i)[1], c[1], 0.5f);
        }
    }

    @Test
    public void singlePhotoBarFlipsRotatesAndResetsOnlyTheSelectedPhoto() {
        build();
        load();
        CollageItem selected = top();
        select(selected);
        // The tap that selected the photo raised exactly one edit request.
        assertEquals(1, editRequests);
        List<Matrix> before = new ArrayList<>();
        for (CollageItem item : canvas.getFreeCollages()) {
            before.add(new Matrix(item.getContent().getTransform().getMatrix()));
        }
        // The selected item is top(), the third of three, so index 2 holds its matrix.
        Matrix placed = before.get(2);
        float[] outline = selected.getContent().getTransform().getTopLeft().clone();

        view.flipSelected();
        Matrix flipped = selected.getContent().getTransform().getMatrix();
        // After the flip, the photo's left-edge point (0,45) lands where its right-edge point
        // (120,45) was before, which is a horizontal mirror of the 120-wide photo.
        float[] left = map(flipped, 0, 45);
        float[] right = map(placed, 120, 45);
        assertEquals(right[0], left[0], 0.5f);
        assertEquals(right[1], left[1], 0.5f);
        // The outline's top-left corner stays put, so the flip mirrors the content inside the same
        // outline.
        assertEquals(outline[0], selected.getContent().getTransform().getTopLeft()[0], 0.01f);
        for (int i = 0; i < 2; i++) {
            // Matrix.equals compares values, so the other two matrices must be exactly unchanged.
            assertEquals(before.get(i), canvas.getFreeCollages().get(i).getContent().getTransform().getMatrix());
        }

        float was = angle(selected.getContent().getTransform());
        view.rotateSelected(90f);
        // Differences are taken modulo 360. +90 followed by -90 twice gives a net -90, which reads
        // as 270.
        assertEquals(90f, (angle(selected.getContent().getTransform()) - was + 360f) % 360f, 0.1f);
        view.rotateSelected(-90f);
        view.rotateSelected(-90f);
        assertEquals(270f, (angle(selected.getContent().getTransform()) - was + 360f) % 360f, 0.1f);

        view.resetSelectedItem();
        // Reset restores the matrix the preset gave, not an identity matrix.
        assertEquals(placed, selected.getContent().getTransform().getMatrix());
    }

    @Test
    public void touchMovesScalesRotatesAndDeletesAPhoto() {
        build();
        load();
        CollageItem item = top();
        ItemTransform t = item.getContent().getTransform();
        long down = select(item);

        // move
        float[] c = t.getCenter().clone();
        down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, c[0], c[1], down);
        // Ten moves of (3,2) each end 30 right and 20 down of the start, and the centre must
        // follow.
        for (int i = 1; i <= 10; i++) touch(MotionEvent.ACTION_MOVE, c[0] + 3 * i, c[1] + 2 * i, down);
        touch(MotionEvent.ACTION_UP, c[0] + 30, c[1] + 20, down);
        assertEquals(c[0] + 30, t.getCenter()[0], 0.5f);
        assertEquals(c[1] + 20, t.getCenter()[1], 0.5f);
        // Moving keeps the item on top.
        assertSame(item, top());

        // the bottom-right handle scales and rotates
        canvas.draw(new Canvas(Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)));
        Matrix moved = new Matrix(t.getMatrix());
        float[] br = t.getBottomRight().clone();
        float[] centre = t.getCenter().clone();
        // size is the diagonal from top-left to bottom-right.
        float size = (float) Math.hypot(br[0] - t.getTopLeft()[0], br[1] - t.getTopLeft()[1]);
        float was = angle(t);
        down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, br[0], br[1], down);
        // Dragging the bottom-right handle out and slightly up must enlarge the diagonal by more
        // than 10 and turn the photo by more than 2 degrees. The centre x must not change, so
        // scaling and rotation happen about the centre.
        touch(MotionEvent.ACTION_MOVE, br[0] + 10, br[1], down);
        touch(MotionEvent.ACTION_MOVE, br[0] + 40, br[1] - 10, down);
        touch(MotionEvent.ACTION_UP, br[0] + 40, br[1] - 10, down);
        assertNotEquals(moved, t.getMatrix());
        assertTrue(Math.hypot(t.getBottomRight()[0] - t.getTopLeft()[0], t.getBottomRight()[1] - t.getTopLeft()[1]) > size + 10);
        assertTrue(Math.abs(angle(t) - was) > 2);
        assertEquals(centre[0], t.getCenter()[0], 0.5f);

        // a horizontal two-finger pinch whose cosine rounds past 1 leaves the photo in place
        centre = t.getCenter().clone();
        down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, centre[0], centre[1], down);
        // The two fingers are about 39 pixels apart on one horizontal line, sent twice. A NaN from
        // the rounding would spread into the matrix, so all nine values are checked below.
        for (int i = 0; i < 2; i++) pinch(down, MotionEvent.ACTION_MOVE, 349.34552f, 388.36572f, centre[1]);
        touch(MotionEvent.ACTION_UP, centre[0], centre[1], down);
        float[] values = new float[9];
        t.getMatrix().getValues(values);
        for (float v : values) assertFalse(Float.isNaN(v));

        // a second finger lifted and put down again twice as far away does not jump the size
        size = (float) Math.hypot(t.getBottomRight()[0] - t.getTopLeft()[0], t.getBottomRight()[1] - t.getTopLeft()[1]);
        down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, centre[0], centre[1], down);
        pinch(down, MotionEvent.ACTION_MOVE, centre[0] - 20, centre[0] + 20, centre[1]);
        // Finger 1 lifts at 40 pixels apart and comes back 80 apart. The size must stay within 1
        // pixel, so the new distance has to become the new baseline instead of doubling the photo.
        pinch(down, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, centre[0] - 20, centre[0] + 20, centre[1]);
        pinch(down, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, centre[0] - 20, centre[0] + 60, centre[1]);
        pinch(down, MotionEvent.ACTION_MOVE, centre[0] - 20, centre[0] + 60, centre[1]);
        touch(MotionEvent.ACTION_UP, centre[0], centre[1], down);
        assertEquals(size, Math.hypot(t.getBottomRight()[0] - t.getTopLeft()[0], t.getBottomRight()[1] - t.getTopLeft()[1]), 1);

        // a tap on the top-left handle deletes the photo
        canvas.draw(new Canvas(Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)));
        float[] tl = t.getTopLeft().clone();
        down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, tl[0], tl[1], down);
        touch(MotionEvent.ACTION_UP, tl[0], tl[1], down);
        // The tap on the top-left handle removes the item from the list, leaving two.
        assertEquals(2, canvas.getFreeCollages().size());
        assertFalse(canvas.getFreeCollages().contains(item));
    }

    /** The frame bar's width slider (the save: FreeCollageActivityTest). */
    @Test
    public void frameWidthSliderThickensTheExportedFrame() {
        build();
        load();
        FreeGalmeTraBar frameBar = new FreeGalmeTraBar(activity);
        frameBar.setFreeCollageView(view);
        // Colour preset 19 is used for all frames, and matching pixels are counted in the exports.
        ColorItem red = (ColorItem) new ColorPresetProvider(activity).getColors().get(19);
        view.setAllFrameColor(red.getColor());
        SeekBar width = frameBar.findViewById(R.id.sb_frame_width);
        width.setProgress(10);
        // Progress 10 gives width 4 and progress 100 gives 40, in both cases 0.4 of the progress.
        assertEquals(4, view.getFrameWidth());
        int thin = count(view.exportBitmap(), red.getColor());
        width.setProgress(100);
        assertEquals(40, view.getFrameWidth());

        Bitmap export = view.exportBitmap();
        // The export is 1080 pixels wide even though the view is 600 on screen.
        assertEquals(1080, export.getWidth());
        int thick = count(export, red.getColor());
        assertTrue(thin > 0);
        // The frame ten times as wide must show more than five times as many matching pixels.
        assertTrue(thick > 5 * thin);
    }
}
