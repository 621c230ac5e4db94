/*
 * Starts FreeCollageActivity as the photo picker would, with three media-store URIs whose images
 * TestHost supplies, and drives it through its bars and its canvas. start waits for the canvas to
 * hold three photos, openBar taps a tool in the bottom list, firstGrid finds the first populated
 * RecyclerView inside a bar, and holds looks for a colour in a bitmap. The long test walks through
 * reset, every bar, a tap that opens the single-photo bar, the sticker limit, a gallery background
 * and the save that starts ShareActivity. The second test checks that leaving asks for
 * confirmation.
 */
package com.tormerix.app.photo.piceditor.freecollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.TestHost;
import com.tormerix.app.photo.piceditor.activity.ShareActivity;
import com.tormerix.app.photo.piceditor.collage.background.BitmapBackground;
import com.tormerix.app.photo.piceditor.freecollage.core.CollageItem;
import com.tormerix.app.photo.piceditor.freecollage.core.FreeCollageCanvasView;
import com.tormerix.app.photo.piceditor.service.PeImageMediaItem;
import com.tormerix.app.photo.piceditor.sticker.CollageStickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** FreeCollageActivity as the picker starts it, with three photos from the media store. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FreeCollageActivityTest {
    /**
     * Both fields are set by start and read by the tests after it.
     */
    private FreeCollageActivity activity;
    private FreeCollageCanvasView canvas;

    private void start() throws Exception {
        TestHost.startServer();
        TestHost.photos(1000, 2000, 3000);
        ArrayList<String> uris = new ArrayList<>();
        // Builds the three URIs EXTERNAL_CONTENT_URI/1, /2 and /3, passed under the "uris" extra.
        for (int i = 1; i <= 3; i++) uris.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + i);
        activity = Robolectric.buildActivity(FreeCollageActivity.class, new Intent().putStringArrayListExtra("uris", uris)).setup().get();
        // The canvas is the collage view's second child.
        canvas = (FreeCollageCanvasView) activity.collageView.getChildAt(1);
        // Photos load asynchronously, so this polls up to 100 times 20 ms, about 2 seconds. The
        // test's own assertion reports a timeout.
        for (int i = 0; i < 100 && canvas.getFreeCollages().size() < 3; i++) {
            Thread.sleep(20);
            TestHost.idle(1);
        }
    }

    private void openBar(int position) {
        RecyclerView list = activity.findViewById(R.id.filterItemRecycler);
        // The tool row must already be laid out, since findViewByPosition returns null for rows
        // that are not on screen.
        list.getLayoutManager().findViewByPosition(position).performClick();
        TestHost.idle(1);
    }

    private static RecyclerView firstGrid(View view) {
        // Searches depth-first and returns the first RecyclerView that already has children, so an
        // empty list is skipped; returns null if none is found.
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) return (RecyclerView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    private static boolean holds(Bitmap b, int colour) {
        // Samples every fourth pixel in each direction and compares RGB only, ignoring alpha, so a
        // colour patch narrower than 4 pixels can be missed.
        for (int y = 0; y < b.getHeight(); y += 4)
            for (int x = 0; x < b.getWidth(); x += 4)
                if ((b.getPixel(x, y) & 0xffffff) == (colour & 0xffffff))
                    return true;
        return false;
    }

    @Test
    public void threePhotosMakeACollageThatBarsEditAndSaveSendsToTheShareScreen() throws Exception {
        start();
        assertEquals(3, canvas.getFreeCollages().size());
        // Copied so the comparison after reset uses the values from before it.
        float[] centre = canvas.getFreeCollages().get(0).getContent().getTransform().getCenter().clone();
        activity.findViewById(R.id.reset_button).performClick();
        assertFalse(Arrays.equals(centre, canvas.getFreeCollages().get(0).getContent().getTransform().getCenter()));

        // One bar after another: background, ratio, frame, filter, sticker.
        Class<?>[] bars = {FreeCollageBackgroundBar.class, FreeCollageRatioBar.class, FreeGalmeTraBar.class,
                FreeCollageFilterBar.class, CollageStickerView.class};
        for (int i = 0; i < bars.length; i++) {
            openBar(i + 1);
            // Each tool replaces the bar in barHolder rather than adding to it.
            assertEquals(1, activity.barHolder.getChildCount());
            assertEquals(bars[i], activity.barContainer.getCurrentCollageBar().getClass());
        }

        // A tap on a photo swaps in the single-photo bar, whose flip mirrors that photo.
        CollageItem top = canvas.getFreeCollages().get(2);
        float[] c = top.getContent().getTransform().getCenter().clone();
        int[] at = new int[2];
        canvas.getLocationInWindow(at);
        View window = activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        // The centre is in canvas coordinates, so the canvas's window location is added for a
        // touch dispatched through the decor view.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + c[0], at[1] + c[1], 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, at[0] + c[0], at[1] + c[1], 0));
        TestHost.idle(1);
        assertEquals(1, activity.barHolder.getChildCount());
        assertTrue(activity.barContainer.getCurrentCollageBar() instanceof FreeCollageSingPhotoEditorBar);
        // mapRadius(1) gives the matrix's scale factor, used to express the expected shift in
        // screen pixels.
        float scaleX = top.getContent().getTransform().getMatrix().mapRadius(1f);
        float[] before = {0, 0};
        top.getContent().getTransform().getMatrix().mapPoints(before);
        activity.barContainer.getCurrentCollageBar().findViewById(R.id.btn_flip).performClick();
        float[] after = {0, 0};
        top.getContent().getTransform().getMatrix().mapPoints(after);
        // A horizontal flip mirrors the photo, so the image of its origin must move more than 100
        // photo pixels at the current scale.
        assertTrue(Math.hypot(after[0] - before[0], after[1] - before[1]) > scaleX * 100);

        // The sticker bar adds stickers up to 15 and then only warns.
        openBar(5);
        RecyclerView grid = firstGrid(activity.barContainer.getCurrentCollageBar());
        // Sixteen taps on the first sticker: the first fifteen add a sticker, and the sixteenth
        // only triggers the warning toast.
        for (int i = 0; i < 16; i++) {
            grid.findViewHolderForAdapterPosition(0).itemView.performClick();
            TestHost.idle(1);
        }
        assertEquals(15, activity.collageView.getStickerCanvasView().getStickersCount());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("15"));

        // A gallery photo picked from the background bar becomes the background.
        openBar(1);
        Bitmap bg = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        bg.eraseColor(0xffcc3311);
        File bgFile = File.createTempFile("background", ".png");
        try (FileOutputStream out = new FileOutputStream(bgFile)) {
            bg.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PeImageMediaItem picked = new PeImageMediaItem();
        picked.setPath(bgFile.getPath());
        ArrayList<PeImageMediaItem> result = new ArrayList<>();
        result.add(picked);
        // Feeds the picker's answer straight in, with request code 16 and the selected item under
        // "select_list_result". The background then loads asynchronously and is polled below for
        // up to about 1 second.
        activity.onActivityResult(16, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("select_list_result", result));
        for (int i = 0; i < 50 && !(activity.collageView.getBackgroundRes() instanceof BitmapBackground); i++) {
            Thread.sleep(20);
            TestHost.idle(1);
        }
        assertTrue(activity.collageView.getBackgroundRes() instanceof BitmapBackground);

        activity.findViewById(R.id.save_button).performClick();
        Intent share = null;
        // Saving runs in the background, so this polls up to about 2 seconds for the started
        // activity.
        for (int i = 0; i < 100 && share == null; i++) {
            Thread.sleep(20);
            TestHost.idle(1);
            share = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The default here is true, so the extra must be present and set to false.
        assertFalse(share.getBooleanExtra("FILTER_MODE", true));
        String path = share.getStringExtra("SRC_FILE_PATH_NAME");
        assertTrue(path.endsWith(".png"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved image's shorter side is 1080 pixels.
        assertEquals(1080, Math.min(saved.getWidth(), saved.getHeight()));
        for (int i = 0; i < 3; i++) {
            // For i = 0, 1 and 2 the colours are 0x3355aa, 0x66ab54 and 0x9a00fe, each made
            // opaque; each must appear somewhere in the saved image.
            assertTrue(holds(saved, 0xff000000 | (0x3355aa * (i + 1))));
        }
        // The corner pixel shows the colour erased into the picked background bitmap, so no photo
        // covers it.
        assertEquals(0xcc3311, saved.getPixel(0, 0) & 0xffffff);
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        start();
        // The back key shows a confirmation dialog instead of finishing.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_cancel).performClick();
        // Cancel closes the dialog and the activity stays open.
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.exit_view).performClick();
        // The exit button opens the same confirmation, and confirming finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(activity.isFinishing());
    }
}
