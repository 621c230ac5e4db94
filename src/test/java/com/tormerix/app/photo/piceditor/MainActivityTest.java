/*
 * Runs the editor as the picker opens it, over a freshly written solid-colour photo, and checks
 * undo and redo, save and share, the sticker panel and the exit dialog. openEditor writes the
 * picture at the requested size and waits for it to load. pixel and assertNear compare centre
 * pixels, and nextStarted waits for the share screen that the save button starts. StickerBarTest
 * reuses nextStarted.
 */
package com.tormerix.app.photo.piceditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tormerix.app.photo.piceditor.activity.ShareActivity;
import com.tormerix.app.photo.piceditor.ui.FilterBar;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File photo;

    /** The editor as the single picker opens it (image_data = the picked item, next_action = Home's tool). */
    private MainActivity openEditor(String nextAction) throws Exception {
        return openEditor(nextAction, 60, 40);
    }

    /**
     * Each call makes a new photos folder, then overwrites its photo0.png with one colour at this
     * size, so any centre pixel shows that colour.
     */
    private MainActivity openEditor(String nextAction, int width, int height) throws Exception {
        photo = new File(TestHost.photos(1765800000000L), "photo0.png");
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff3355aa);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return TestHost.openEditor(photo, nextAction);
    }

    private static int pixel(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** History is kept as JPEG (quality 100): a state comes back within a few levels per channel. */
    private static void assertNear(int expected, int actual) {
        // Shifts 0, 8 and 16 take blue, green and red; alpha is not compared.
        for (int shift = 0; shift < 24; shift += 8)
            assertTrue(expected + " vs " + actual, Math.abs((expected >> shift & 0xff) - (actual >> shift & 0xff)) <= 3);
    }

    static Intent nextStarted(MainActivity editor) throws Exception {
        // Polls for up to 10 s of wall time. Each empty round also runs one second of looper time,
        // so saving and posted work can finish before the next check.
        for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(10)) {
            Intent intent = shadowOf(editor).getNextStartedActivity();
            if (intent != null) return intent;
            assertTrue("nothing started", System.currentTimeMillis() < end);
            TestHost.idle(1);
        }
    }

    /**
     * Home's filter banner: the editor loads the photo at 1200 px at most, opens the filter bar, applies C1,
     * undoes, redoes, saves a PNG and shares it.
     */
    @Test
    public void filterUndoRedoSaveAndShare() throws Exception {
        MainActivity editor = openEditor("filter", 2400, 1000);
        // The 2400 x 1000 picture is scaled to 1200 wide and keeps its 12:5 ratio, so it is 500
        // high.
        assertEquals(1200, editor.currentBitmap.getWidth());
        assertEquals(500, editor.currentBitmap.getHeight());
        int original = pixel(BitmapFactory.decodeFile(photo.getAbsolutePath()));
        assertEquals(original, pixel(editor.currentBitmap));
        View undo = editor.findViewById(R.id.MainActivity_text_undo), redo = editor.findViewById(R.id.MainActivity_text_redo);
        assertFalse(undo.isSelected());

        ViewGroup bars = editor.findViewById(R.id.bar_container);
        FilterBar bar = (FilterBar) bars.getChildAt(0);
        RecyclerView list = bar.findViewById(R.id.recyclerView);
        // The holder for adapter position 1 must be bound, so this relies on the filter list being
        // laid out by setup.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        bar.findViewById(R.id.confirm).performClick();
        TestHost.idle(1);
        int filtered = pixel(editor.currentBitmap);
        // The change summed over the three channels must exceed 12. That is more than assertNear
        // tolerates (3 per channel, 9 in all), so the filtered and original states cannot be
        // mistaken for each other.
        assertTrue(Math.abs((filtered & 0xff) - (original & 0xff)) + Math.abs((filtered >> 8 & 0xff) - (original >> 8 & 0xff))
                + Math.abs((filtered >> 16 & 0xff) - (original >> 16 & 0xff)) > 12);
        // Confirming removes the filter bar from its container, lights undo and leaves redo off.
        assertEquals(0, bars.getChildCount());
        assertTrue(undo.isSelected());
        assertFalse(redo.isSelected());

        undo.performClick();
        undo.performClick(); // at the first state: nothing to undo
        assertNear(original, pixel(editor.currentBitmap));
        assertFalse(undo.isSelected());
        assertTrue(redo.isSelected());
        redo.performClick();
        redo.performClick(); // at the newest state: nothing to redo
        assertNear(filtered, pixel(editor.currentBitmap));
        // Later checks compare with what the editor shows now, not with the first filtered value,
        // because the redone state came back through JPEG.
        filtered = pixel(editor.currentBitmap);
        assertFalse(redo.isSelected());

        editor.findViewById(R.id.common_save).performClick();
        Intent share = nextStarted(editor);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        File png = new File(share.getStringExtra("SRC_FILE_PATH_NAME"));
        assertEquals("PPhotoMaster", png.getParentFile().getName());
        assertTrue(png.getName().endsWith(".png"));
        Bitmap saved = BitmapFactory.decodeFile(png.getPath());
        assertNotNull(saved);
        // The saved file is a PNG, which is lossless, so its centre must match exactly.
        assertEquals(filtered, pixel(saved));
    }

    /** Nothing edited: save shares the picked file itself. */
    @Test
    public void saveUneditedSharesTheOriginal() throws Exception {
        MainActivity editor = openEditor("");
        editor.findViewById(R.id.common_save).performClick();
        Intent share = nextStarted(editor);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), share.getStringExtra("SRC_FILE_PATH_NAME"));
    }

    /** Home's sticker entry opens the sticker panel; tapping the sticker tool again keeps that one panel open. */
    @Test
    public void stickerToolTappedTwiceKeepsOnePanel() throws Exception {
        MainActivity editor = openEditor("sticker");
        ViewGroup panel = editor.findViewById(R.id.bar_sticker_container);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Selecting the tool again goes through the adapter, as a tap would; the panel must still
        // hold only the sticker view.
        editor.bottomBar.getBottomRecyclerViewAdapter().selectByName("sticker");
        assertEquals(1, panel.getChildCount());
        assertEquals(editor.stickerView, panel.getChildAt(0));
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    /** Back with no ad: the exit dialog; cancel keeps the editor, OK leaves it. */
    @Test
    public void backWithNoAdShowsTheExitDialog() throws Exception {
        MainActivity editor = openEditor("");
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_exit_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());

        // The back button is expected to show the same dialog object again, which is why the
        // earlier reference is checked.
        editor.findViewById(R.id.common_back).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_exit_ok).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(editor.isFinishing());
    }
}
