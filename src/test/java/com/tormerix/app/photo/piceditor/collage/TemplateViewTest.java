/*
 * Builds TemplateView directly inside a bare activity, then checks it through rendered pixels and
 * its exposed fields. build makes solid-colour photos, picks a renderer template, hands the view
 * its photos and lays it out in a fixed 600-pixel box. render draws the view into a bitmap, and
 * assertColour compares colours with a small tolerance. touch and tap send raw events to the view
 * and run the main looper; waitFor polls a flag set by the view's async callback.
 */
package com.tormerix.app.photo.piceditor.collage;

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
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tormerix.app.photo.piceditor.collage.layouts.CollageRenderer;
import com.tormerix.app.photo.piceditor.model.FilterCreator;

import editor.lib.base.resource.ColorItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.alvanor.lib.filter.gpu.GPUFilterType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The grid collage canvas, built as CollageActivity builds it: renderer template 0 (or a template
 * with a draggable line), the photos, the default selection.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplateViewTest {
    /**
     * Side of the square box the template is laid out in, in pixels.
     */
    private static final int SIZE = 600;
    private Activity activity;
    private FrameLayout root;
    private TemplateView view;
    private List<Bitmap> photos;

    /**
     * Each call replaces activity, root, view and photos, so a test may call build again for
     * another photo count, as the first test does.
     */
    private void build(int count, boolean needLine) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
        view = new TemplateView(activity);
        root.addView(view, new FrameLayout.LayoutParams(SIZE, SIZE, Gravity.CENTER));
        photos = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Bitmap b = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
            // Hues are spread evenly around the colour wheel at i × 360 / count, so every photo
            // gets a different solid colour. With 4 photos the hues are 0, 90, 180 and 270.
            b.eraseColor(Color.HSVToColor(new float[]{i * 360f / count, 0.8f, 0.9f}));
            photos.add(b);
        }
        CollageRenderer renderer = new CollageRenderer(activity, count);
        CollageTemplate template = renderer.getInfo(0);
        for (CollageTemplate t : renderer.getInfos()) {
            // The condition tests the current pick, not t. If template 0's first item already has
            // cell infos, it stays. Otherwise the entries of getInfos replace it in turn until one
            // whose first item has cell infos is reached, or the list ends. The line-drag test
            // then finds a handle in touch_container.
            if (needLine && template.getItems().get(0).getCellInfos().isEmpty()) {
                template = t;
            }
        }
        // photoCount is set before setCollageStyle, which gets the template and the full box size.
        view.photoCount = count;
        view.setCollageStyle(template, SIZE, SIZE);
        // Both setters receive a copy of photos, so anything the view does to that list leaves
        // photos intact for comparison.
        List<Bitmap> list = new ArrayList<>(photos);
        view.setBitmapList(list);
        view.setCollageImages(list, true);
        // setDefaultSelect is skipped only for 1 and 7 photos; every count these tests use calls
        // it.
        if (count != 1 && count != 7) {
            view.setDefaultSelect();
        }
        layout();
    }

    private void layout() {
        // The root gets 600 × 1200 pixels. The view keeps its 600 × 600 size and is centred, so
        // render and the cell centres use the view's own coordinates, not the root's.
        root.measure(View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(SIZE * 2, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, SIZE, SIZE * 2);
    }

    private Bitmap render() {
        Bitmap out = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        return out;
    }

    private static int centreX(View v) {
        return v.getLeft() + v.getWidth() / 2;
    }

    private static int centreY(View v) {
        return v.getTop() + v.getHeight() / 2;
    }

    private static void assertColour(int expected, int actual) {
        // Compares red, green and blue within 7 steps each and ignores alpha, so small rendering
        // differences still pass. The message prints both colours in hex.
        assertTrue(String.format("%08x vs %08x", expected, actual),
                Math.abs(Color.red(expected) - Color.red(actual)) < 8
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    private void touch(int action, float x, float y, long down) {
        // Event time is now and down time is the caller's, so each move or up event belongs to the
        // gesture that its down started. Coordinates are in the view's own space.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    private void tap(View cell) {
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, centreX(cell), centreY(cell), down);
        touch(MotionEvent.ACTION_UP, centreX(cell), centreY(cell), down);
        // Runs the main looper so that clicks and other work the view posted during the gesture
        // take effect before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitFor(boolean[] flag) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 seconds, idling the main looper each time so the
        // view's end callback can run. It then asserts the flag.
        for (int i = 0; i < 500 && !flag[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(flag[0]);
    }

    @Test
    public void templatesFor2And4And15PhotosPutEachPhotoInItsOwnCell() {
        for (int count : new int[]{2, 4, 15}) {
            build(count, false);
            Bitmap shot = render();
            for (int i = 0; i < count; i++) {
                StarMaskImageViewTouch cell = view.imageViews[i];
                assertEquals(View.VISIBLE, cell.getVisibility());
                assertSame(photos.get(i), cell.getSrcBitmap());
                // Each cell's centre must show its own photo's colour, read at pixel (0, 0)
                // because the photos are solid.
                assertColour(photos.get(i).getPixel(0, 0), shot.getPixel(centreX(cell), centreY(cell)));
            }
            if (count < 15) {
                // The first cell past count must be INVISIBLE, so unused cells stay hidden. With
                // 15 photos this check is skipped.
                assertEquals(View.INVISIBLE, view.imageViews[count].getVisibility());
            }
        }
    }

    @Test
    public void draggingTheInnerLineResizesItsNeighboursAndStopsAtTheLimit() {
        build(2, true);
        StarMaskImageViewTouch left = view.imageViews[0];
        StarMaskImageViewTouch right = view.imageViews[1];
        int leftWidth = left.getWidth();
        int rightWidth = right.getWidth();
        // The handle for the inner line is the first child of touch_container.
        View handle = ((FrameLayout) view.findViewById(com.tormerix.app.photo.piceditor.R.id.touch_container)).getChildAt(0);
        assertTrue(handle instanceof ImageView);
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = handle.getTop() + handle.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x, y, down);
        for (int i = 0; i < 10; i++) {
            x += 6;
            touch(MotionEvent.ACTION_MOVE, x, y, down);
        }
        layout();
        int moved = left.getWidth() - leftWidth;
        assertTrue(moved > 50);
        assertEquals(-moved, right.getWidth() - rightWidth, 2);

        // Far past the right edge: the line stops before the right cell vanishes.
        for (int i = 0; i < 100; i++) {
            x += 6;
            touch(MotionEvent.ACTION_MOVE, x, y, down);
        }
        touch(MotionEvent.ACTION_UP, x, y, down);
        layout();
        assertTrue(right.getWidth() > 0);
        assertTrue(right.getWidth() < 12);
        assertTrue(left.getWidth() + right.getWidth() <= SIZE);
    }

    @Test
    public void aRatioChangesTheCanvasShape() {
        build(4, false);
        // As the ratio bar does: the view takes the ratio, then is refitted to 16:9 in its box.
        view.applyRatio(0.5625f, view.getInnerWidth(), view.getOuterWidth());
        // The height passed is 600 × 0.5625 + 0.5 = 338 after truncation, which rounds 337.5 up.
        // The width stays 600.
        view.setCollageStyle(null, (int) (SIZE * 0.5625f + 0.5f), SIZE);
        layout();
        assertEquals(SIZE, view.getWidth());
        assertEquals(338, view.getHeight());
        assertEquals(0.5625f, view.getProportion(), 0f);
        for (int i = 0; i < 4; i++) {
            // Every cell must end within the 338-pixel height.
            assertTrue(view.imageViews[i].getBottom() <= 338);
        }
        Bitmap shot = render();
        assertColour(photos.get(3).getPixel(0, 0), shot.getPixel(centreX(view.imageViews[3]), centreY(view.imageViews[3])));
    }

    @Test
    public void longPressThenTapSwapsTheTwoCellsPhotos() {
        build(4, false);
        StarMaskImageViewTouch first = view.imageViews[0];
        StarMaskImageViewTouch third = view.imageViews[2];
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, centreX(first), centreY(first), down);
        // A second of looper time passes the long-press timeout while the finger is still down,
        // which turns swapMode on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(MotionEvent.ACTION_UP, centreX(first), centreY(first), down);
        assertTrue(view.swapMode);
        // In swap mode, a tap on another cell exchanges the two photos in view.bitmaps and leaves
        // swap mode.
        tap(third);

        assertFalse(view.swapMode);
        assertSame(photos.get(2), view.bitmaps.get(0));
        assertSame(photos.get(0), view.bitmaps.get(2));
        Bitmap shot = render();
        assertColour(photos.get(2).getPixel(0, 0), shot.getPixel(centreX(first), centreY(first)));
        assertColour(photos.get(0).getPixel(0, 0), shot.getPixel(centreX(third), centreY(third)));
    }

    @Test
    public void aColourBackgroundShowsBetweenCellsWithABorder() {
        build(2, true);
        ColorItem red = new ColorItem();
        red.setColor(Color.RED);
        view.setmBackgroundRes(red);
        view.setBorderWidths(60, 120, 120);
        // Layout runs again after the border change, so the cells take their new bounds before
        // rendering.
        layout();
        Bitmap shot = render();
        // At y 60 in the middle column and 5 pixels in from the left edge, the border leaves no
        // photo, so the red background shows.
        assertColour(Color.RED, shot.getPixel(SIZE / 2, 60));
        assertColour(Color.RED, shot.getPixel(5, SIZE / 2));
        assertColour(photos.get(0).getPixel(0, 0), shot.getPixel(centreX(view.imageViews[0]), SIZE / 2));
        assertColour(photos.get(1).getPixel(0, 0), shot.getPixel(centreX(view.imageViews[1]), SIZE / 2));
    }

    @Test
    public void aFilterOnTheSelectedCellChangesOnlyThatCell() throws InterruptedException {
        build(2, true);
        final boolean[] done = new boolean[1];
        final boolean[] started = new boolean[1];
        // The listener records the start and the end of the async filter work. onProcessStart must
        // fire before setFilter returns, and onProcessEnd fires later.
        view.setOnTemplateAsyncProcessTaskListener(new TemplateView.TimingCallback() {
            @Override
            public void onProcessStart() {
                started[0] = true;
            }

            @Override
            public void onProcessEnd() {
                done[0] = true;
            }
        });
        // Tapping cell 1 makes it selectedView, which setFilter acts on.
        tap(view.imageViews[1]);
        assertSame(view.imageViews[1], view.selectedView);
        view.setFilter(new FilterCreator.FilterInfo(GPUFilterType.F1));
        assertTrue(started[0]);
        waitFor(done);

        Bitmap shot = render();
        assertColour(photos.get(0).getPixel(0, 0), shot.getPixel(centreX(view.imageViews[0]), SIZE / 2));
        assertNotEquals(photos.get(1).getPixel(0, 0), shot.getPixel(centreX(view.imageViews[1]), SIZE / 2));
        assertSame(photos.get(0), view.imageViews[0].getSrcBitmap());
        // Only index 1, the filtered cell, has an entry in the filter map.
        assertTrue(view.getmSrcFilterInfoMap().containsKey(1));
        assertFalse(view.getmSrcFilterInfoMap().containsKey(0));
    }

    @Test
    public void flipAndRotateChangeOnlyTheSelectedPhoto() {
        build(2, true);
        // An 80 × 60 image whose left 40 columns are green and right 40 columns blue, so a mirror
        // shows up at known pixels.
        Bitmap halves = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.BLUE);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 60; y++) {
                halves.setPixel(x, y, Color.GREEN);
            }
        }
        // Replaces photo 1 in the view's list directly. Cell 1 is then selected, so flip and
        // rotate act on it.
        view.bitmaps.set(1, halves);
        tap(view.imageViews[1]);
        // flip(0f) mirrors left to right: column 5 turns blue and column 75 turns green.
        view.flip(0f);
        Bitmap mirrored = view.bitmaps.get(1);
        assertEquals(Color.BLUE, mirrored.getPixel(5, 30));
        assertEquals(Color.GREEN, mirrored.getPixel(75, 30));
        view.flip(180f);
        // After rotate(90f) the 80 × 60 bitmap becomes 60 × 80, and cell 1's image view shows that
        // same new object.
        view.rotate(90f);
        assertEquals(60, view.bitmaps.get(1).getWidth());
        assertEquals(80, view.bitmaps.get(1).getHeight());
        assertSame(view.bitmaps.get(1), view.imageViews[1].getSrcBitmap());
        // Photo 0 is still the original object.
        assertSame(photos.get(0), view.bitmaps.get(0));
    }
}
