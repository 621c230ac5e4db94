/*
 * Tests the grid collage screen as a user drives it. open seeds the host with photos, starts
 * CollageActivity with their media-store URIs, and idles until the photos load. The idle, waitFor
 * and tap helpers pair short real sleeps with main-looper time, so work on other threads can post
 * back. The tests cover filling a template and changing the layout, which bar each bottom tool
 * opens, how hide, close and Back treat a bar's changes, saving with a sticker, and leaving
 * through the exit dialog. The qualifiers fix a 360dp-wide xhdpi screen, 720 pixels at the density
 * of 2 that the tap helper and the radius check rely on.
 */
package com.tormerix.app.photo.piceditor.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.TestHost;
import com.tormerix.app.photo.piceditor.activity.ShareActivity;
import com.tormerix.app.photo.piceditor.collage.view.CollageAdjustBar;
import com.tormerix.app.photo.piceditor.collage.view.CollageBackgroundBar;
import com.tormerix.app.photo.piceditor.collage.view.CollageFilterBar;
import com.tormerix.app.photo.piceditor.collage.view.CollageLayoutBar;
import com.tormerix.app.photo.piceditor.collage.view.CollageSingPhotoEditorBar;
import com.tormerix.app.photo.piceditor.sticker.CollageStickerView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stickerlib.core.base.res.StickerImageRes;

/**
 * The grid collage as CollagePhotoActivity opens it: media-store URIs of the picked photos.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CollageActivityTest {
    /**
     * Set by open and read by every helper, so each test must call open first.
     */
    private CollageActivity activity;
    /**
     * The recycler inside the collage bottom bar, whose positions 0–4 are the tools.
     */
    private RecyclerView bottom;

    private void open(int count) throws Exception {
        long[] dates = new long[count];
        ArrayList<String> uris = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Dates one second apart from a fixed base give each photo its own time. The URIs /1
            // to /count follow the seeded photos in the same order.
            dates[i] = 1700000000000L + i * 1000L;
            uris.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + (i + 1));
        }
        TestHost.photos(dates);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class);
        intent.putStringArrayListExtra("uris", uris);
        activity = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
        // The photos load on the loader's own thread, then come back through runOnUiThread.
        for (int i = 0; i < 200 && activity.templateParams == null; i++) {
            idle();
        }
        // The loop above gives up silently after 200 rounds, about 4 seconds of sleep and 40
        // seconds of looper time. A load that never ends shows up later, as a failed lookup,
        // rather than here.
        bottom = activity.findViewById(R.id.collage_bottom_bar).findViewById(R.id.recyclerView);
    }

    private static void idle() throws InterruptedException {
        // The real sleep lets background threads advance. idleFor then moves the paused main
        // looper 200 ms forward, running what those threads posted and any delayed posts due by
        // then.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Waits for work done on other threads (filters, the save) to come back to the screen. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds, about 5 seconds of real sleep, then asserts the condition, so a
        // timeout fails here rather than in a later check.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void tap(RecyclerView list, int position) throws InterruptedException {
        // The list may not have laid out its children in the test window. It is therefore measured
        // 720 pixels wide, the xhdpi screen width, and at most 400 tall. findViewByPosition
        // returns null, and the click throws, for a position that does not fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        list.getLayoutManager().findViewByPosition(position).performClick();
        idle();
    }

    private View bar() {
        // Whatever bar the container currently shows. Tests compare its class or identity to see
        // which tool is open.
        return activity.barContainer.getCurrentCollageBar();
    }

    private void setRadius(int dp) throws InterruptedException {
        ((SeekBar) bar().findViewById(R.id.border)).setProgress(dp);
        idle();
    }

    /** The collage as the canvas shows it. */
    private Bitmap shown() {
        // Draws the whole template view into a fresh bitmap, so the pixels reflect radius, filters
        // and stickers as shown on screen.
        Bitmap out = Bitmap.createBitmap(activity.templateView.getWidth(), activity.templateView.getHeight(), Bitmap.Config.ARGB_8888);
        activity.templateView.draw(new Canvas(out));
        return out;
    }

    /** Colour at the centre of the first cell, as the canvas shows it. */
    private int firstCell() {
        View cell = activity.templateView.imageViews[0];
        // The cell's getLeft and getTop, which are relative to the cell's parent, are used as
        // positions in the template view's bitmap.
        return shown().getPixel(cell.getLeft() + cell.getWidth() / 2, cell.getTop() + cell.getHeight() / 2);
    }

    private void tapCell(View cell) throws InterruptedException {
        int[] at = new int[2];
        cell.getLocationInWindow(at);
        // The touch goes through the decor view in window coordinates, so the whole hierarchy
        // handles it as it would a real tap. Both events share one down time.
        float x = at[0] + cell.getWidth() / 2f, y = at[1] + cell.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Past the double-tap time, as a user's next tap would be.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void threePhotosFillAThreePhotoTemplateAndTheLayoutBarChangesIt() throws Exception {
        open(3);
        CollageTemplate first = activity.templateView.getCollageStyle();
        // The first template picked has exactly as many items as there are photos.
        assertEquals(3, first.getItems().size());
        Set<Bitmap> shown = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, activity.templateView.imageViews[i].getVisibility());
            shown.add(activity.templateView.imageViews[i].getSrcBitmap());
        }
        // Three distinct bitmaps show that no photo was loaded into two cells.
        assertEquals(3, shown.size());
        // The layout bar opens first; picking another layout lays the same photos out anew.
        assertSame(activity.layoutBar, bar());
        // Picking layout position 3 must replace the template with another one that still holds
        // three items.
        tap((RecyclerView) bar().findViewById(R.id.recyclerView), 3);
        assertNotEquals(first, activity.templateView.getCollageStyle());
        assertEquals(3, activity.templateView.getCollageStyle().getItems().size());
    }

    @Test
    public void eachBottomToolOpensItsBarAndACellTapOpensTheSinglePhotoBar() throws Exception {
        open(3);
        // Bottom tool positions 0 to 4 in order, each paired with the bar class it must show.
        Class<?>[] bars = {CollageLayoutBar.class, CollageAdjustBar.class, CollageBackgroundBar.class,
                CollageFilterBar.class, CollageStickerView.class};
        for (int i = 0; i < bars.length; i++) {
            tap(bottom, i);
            assertEquals(bars[i], bar().getClass());
            assertEquals(View.VISIBLE, activity.barFrame.getVisibility());
        }
        // bar_hide hides the bar frame, so the tapCell below shows that a cell tap opens the
        // single-photo bar on its own.
        activity.barContainer.findViewById(R.id.bar_hide).performClick();
        idle();
        assertEquals(View.GONE, activity.barFrame.getVisibility());
        tapCell(activity.templateView.imageViews[1]);
        assertEquals(CollageSingPhotoEditorBar.class, bar().getClass());
        assertEquals(View.VISIBLE, activity.barFrame.getVisibility());
        // A second tap on the same cell, past the double-tap time, closes that bar again.
        tapCell(activity.templateView.imageViews[1]);
        assertEquals(View.GONE, activity.barFrame.getVisibility());
    }

    /** Hide keeps a bar's changes as the new baseline; close and Back go back to that baseline. */
    @Test
    public void hideKeepsTheChangesAndCloseOrBackGoesBackToTheKeptState() throws Exception {
        open(3);
        int photo = firstCell();
        // Position 1 opens the adjust bar, whose border seek bar sets the corner radius.
        tap(bottom, 1);
        setRadius(10);
        activity.barContainer.findViewById(R.id.bar_hide).performClick();
        idle();
        float kept = activity.templateView.getRadius();
        // Progress 10 gives a radius of 20, which matches 10 dp at xhdpi's factor of 2. The 0.5
        // allows for rounding.
        assertEquals(20f, kept, 0.5f);
        // The radius cuts the corners: at the first cell's very corner the photo no longer shows.
        View cell = activity.templateView.imageViews[0];
        assertNotEquals(photo, shown().getPixel(cell.getLeft() + 1, cell.getTop() + 1));

        // A second round of changes that close must throw away: a radius of 30, and a filter
        // picked in the bar at position 3.
        tap(bottom, 1);
        setRadius(30);
        tap(bottom, 3);
        tap((RecyclerView) bar().findViewById(R.id.recyclerView), 2);
        // The filter runs off the main thread, so the test waits until the first cell's colour
        // actually changes before it closes the bar.
        waitFor(() -> firstCell() != photo);
        activity.barContainer.findViewById(R.id.bar_close).performClick();
        idle();
        // Close returns to the radius kept by hide, not to the radius the screen opened with.
        assertEquals(kept, activity.templateView.getRadius(), 0f);
        assertEquals(photo, firstCell());
        assertFalse(activity.templateView.isFilterApplied());

        tap(bottom, 1);
        setRadius(40);
        // A full Back key down and up pair, dispatched as key events instead of a direct
        // onBackPressed call.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals(kept, activity.templateView.getRadius(), 0f);
        assertEquals(View.GONE, activity.barFrame.getVisibility());
    }

    @Test
    public void doneSavesA960PixelPngWithTheStickersAndOpensTheShareScreen() throws Exception {
        open(3);
        // Adds a sticker by calling StickerSelectListener directly with an asset path, without
        // opening the sticker bar.
        StickerImageRes sticker = new StickerImageRes();
        sticker.setImagePath("sticker/emoji/15.png");
        new StickerSelectListener(activity).onItemClick(sticker);
        idle();
        Bitmap art = BitmapFactory.decodeStream(activity.getAssets().open("sticker/emoji/15.png"));
        // The asset's centre colour. The saved image must contain at least one pixel of exactly
        // this colour.
        int stickerColour = art.getPixel(art.getWidth() / 2, art.getHeight() / 2);

        activity.findViewById(R.id.done).performClick();
        // peekNextStartedActivity waits without consuming the intent; getNextStartedActivity then
        // takes that same intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        String path = share.getStringExtra("SRC_FILE_PATH_NAME");
        assertEquals("PPhotoMaster", new File(path).getParentFile().getName());
        assertTrue(path.endsWith(".png"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertNotNull(saved);
        // Whatever the template's shape, the longer side of the saved image is 960 pixels.
        assertEquals(960, Math.max(saved.getWidth(), saved.getHeight()));
        int[] pixels = new int[saved.getWidth() * saved.getHeight()];
        saved.getPixels(pixels, 0, saved.getWidth(), 0, 0, saved.getWidth(), saved.getHeight());
        boolean hasSticker = false;
        // An exact match on any pixel is enough; the sticker's position and scale are not checked.
        for (int p : pixels) {
            hasSticker |= p == stickerColour;
        }
        assertTrue(hasSticker);
    }

    /** With no exit ad, Back asks through the screen's own exit dialog, and confirming leaves. */
    @Test
    public void backWithNoAdAsksThenLeaves() throws Exception {
        open(2);
        // The layout bar shows at open, so the first Back only hides it and creates no exit
        // dialog.
        activity.onBackPressed();
        idle();
        assertEquals(View.GONE, activity.barFrame.getVisibility());
        assertNull(activity.exitDialog);
        // The second Back, with no bar left showing, opens exitDialog.
        activity.onBackPressed();
        idle();
        assertTrue(activity.exitDialog.isShowing());
        activity.exitDialog.findViewById(R.id.exit_confirm).performClick();
        assertTrue(activity.isFinishing());
    }
}
