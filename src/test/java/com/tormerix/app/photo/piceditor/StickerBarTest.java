/*
 * Opens the editor with the sticker panel shown and works its pager of sticker groups. It covers
 * the bundled first group's grid, an online group that needs the local content server and the
 * store detail screen, and the sticker limit. openBar returns the ViewPager inside the panel,
 * openEmojiGrid returns the first page's grid, and tap scrolls an item into view before clicking
 * it. Added stickers are read back from the snap view's StStickerCanvasView.
 */
package com.tormerix.app.photo.piceditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tormerix.app.photo.piceditor.sticker.activity.StickerStoreDetailActivity;

import java.io.File;

import lib.photo.core.sticker.impl.BitmapSticker;

import org.alvanor.lib.sticker.drawonview.StStickerCanvasView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The sticker bar in the photo editor, as Home's sticker entry opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerBarTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Set by openBar, which every test calls first.
     */
    private MainActivity editor;

    /** Opens the editor on one photo with the sticker bar shown; returns its pages. */
    private ViewPager openBar() throws Exception {
        editor = TestHost.openEditor(new File(TestHost.photos(1765800000000L), "photo0.png"), "sticker");
        View panel = editor.findViewById(R.id.bar_sticker_container);
        assertEquals(View.VISIBLE, panel.getVisibility());
        return panel.findViewById(R.id.sticker_icon);
    }

    /** The first page: the bundled Emoji group's grid. */
    private RecyclerView openEmojiGrid() throws Exception {
        View page = openBar().getChildAt(0);
        // The bundled group needs no download, so its banner stays hidden and the grid shows in
        // its place.
        assertEquals(View.GONE, page.findViewById(R.id.banner_root).getVisibility());
        return page.findViewById(R.id.recycler_view);
    }

    private void tap(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition gives null for items that are not laid out, so the item
        // is scrolled to and the looper run before the click.
        grid.scrollToPosition(position);
        TestHost.idle(1);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void emojiGridTapAddsStickerToCanvas() throws Exception {
        RecyclerView grid = openEmojiGrid();
        assertEquals(24, grid.getAdapter().getItemCount());
        tap(grid, 0);
        StStickerCanvasView canvas = editor.snapView.getStStickerCanvasView();
        assertEquals(1, canvas.getStickersCount());
        BitmapSticker sticker = canvas.getStickers().get(0).getSource();
        assertNotNull(sticker.getBitmap());
        // Placed 150 px up and left of the photo's centre, drawn there in the result.
        Bitmap result = canvas.getResultBitmap();
        // The sticker's top-left corner is 150 px up and left of the view centre, so adding half
        // its size gives its centre pixel, whose alpha must be above zero.
        assertTrue(Color.alpha(result.getPixel((int) (editor.snapView.getWidth() / 2f - 150 + sticker.getWidth() / 2),
                (int) (editor.snapView.getHeight() / 2f - 150 + sticker.getHeight() / 2))) > 0);
        // The sticker alone counts as an edit: save writes a new PNG instead of sharing the photo.
        editor.findViewById(R.id.common_save).performClick();
        assertEquals("PPhotoMaster", new File(MainActivityTest.nextStarted(editor).getStringExtra("SRC_FILE_PATH_NAME")).getParentFile().getName());
    }

    /**
     * An online group shows its banner until downloaded; the banner opens the detail screen, whose
     * download puts the grid in its place and whose Apply brings the editor back on that group.
     */
    @Test
    public void bannerOpensDetailWhoseDownloadFillsTheGridAndApplySelectsTheGroup() throws Exception {
        // Started before the editor opens, so the online groups load from the local server.
        TestHost.startServer();
        ViewPager pages = openBar();
        TabLayout tabs = editor.findViewById(R.id.sticker_group);
        // Waits up to 10 s for at least three group tabs; page 1 is then expected to be the Hearts
        // group.
        for (long end = System.currentTimeMillis() + 10000; tabs.getTabCount() < 3; Thread.sleep(10)) {
            assertTrue("no groups", System.currentTimeMillis() < end);
            TestHost.idle(1);
        }
        View hearts = pages.getChildAt(1);
        assertEquals(View.VISIBLE, hearts.findViewById(R.id.banner_root).getVisibility());
        assertEquals("Hearts", ((TextView) hearts.findViewById(R.id.name)).getText().toString());
        hearts.findViewById(R.id.banner_root).performClick();
        TestHost.idle(1);

        Intent open = shadowOf(app).getNextStartedActivity();
        // The started intent is built into the detail activity by hand, and that activity runs
        // alongside the editor.
        StickerStoreDetailActivity detail = Robolectric.buildActivity(StickerStoreDetailActivity.class, open).setup().get();
        TextView button = detail.findViewById(R.id.download);
        button.performClick();
        // The download has finished when the button's label turns to Apply.
        for (long end = System.currentTimeMillis() + 10000; !"Apply".contentEquals(button.getText()); Thread.sleep(10)) {
            assertTrue("no download", System.currentTimeMillis() < end);
            TestHost.idle(1);
        }
        TestHost.idle(1);
        button.performClick();
        // Apply starts MainActivity. The test does not build that activity; it expects the editor
        // already open to select tab and page 1 and hide the Hearts banner.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        View banner = hearts.findViewById(R.id.banner_root);
        for (long end = System.currentTimeMillis() + 10000; tabs.getSelectedTabPosition() != 1 || banner.getVisibility() != View.GONE; Thread.sleep(10)) {
            assertTrue("group not selected and shown", System.currentTimeMillis() < end);
            TestHost.idle(1);
        }
        assertEquals(1, pages.getCurrentItem());
        tap(hearts.findViewById(R.id.recycler_view), 0);
        assertNotNull(editor.snapView.getStStickerCanvasView().getStickers().get(0).getSource().getBitmap());
    }

    @Test
    public void addingStickersStopsAt15() throws Exception {
        RecyclerView grid = openEmojiGrid();
        // The sixteenth tap goes past the limit: it adds nothing and shows the toast instead.
        for (int i = 0; i < 16; i++)
            tap(grid, i);
        assertEquals(15, editor.snapView.getStStickerCanvasView().getStickersCount());
        assertEquals("You can add at most 15 stickers", ShadowToast.getTextOfLatestToast());
    }
}
