/*
 * Opens the editor on the 60 x 40 photo that TestHost.photos writes, taps a cell of the bottom
 * bar's tool list, and drives the square or crop bar that appears. Once that bar closes, it checks
 * the size of editor.currentBitmap. Square is expected to keep the longer side (60 x 60), and crop
 * at 1:1 the shorter side (40 x 40).
 */
package com.tormerix.app.photo.piceditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;

import com.galmetra.snappic.widget.BottomBar;
import com.galmetra.snappic.widget.CropBar;
import com.galmetra.snappic.widget.EditorBar;
import com.galmetra.snappic.widget.SquareBarNew;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The square and crop tools as the editor opens them from its bottom bar, on a 60 x 40 photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorSquareCropTest {
    private MainActivity openEditor() throws Exception {
        return TestHost.openEditor(new File(TestHost.photos(1765800000000L), "photo0.png"), "");
    }

    /**
     * getChildAt counts laid-out rows, so cell is a position among the visible tool cells. idle
     * then runs whatever the click queued on the main looper before the test looks for the bar.
     */
    private static void tapTool(MainActivity editor, int cell) {
        RecyclerView tools = TestHost.find(editor.findViewById(android.R.id.content), BottomBar.class).findViewById(com.galmetra.snappic.R.id.recycler_view);
        tools.getChildAt(cell).performClick();
        TestHost.idle(1);
    }

    @Test
    public void squareOkMakesTheSquaredPhotoCurrentAndCloses() throws Exception {
        MainActivity editor = openEditor();
        tapTool(editor, 0);
        SquareBarNew bar = TestHost.find(editor.findViewById(android.R.id.content), SquareBarNew.class);
        assertNotNull(bar);

        bar.findViewById(com.galmetra.snappic.R.id.ok_button).performClick();
        TestHost.idle(1);
        assertEquals(60, editor.currentBitmap.getWidth());
        assertEquals(60, editor.currentBitmap.getHeight());
        assertNull(TestHost.find(editor.findViewById(android.R.id.content), SquareBarNew.class));
    }

    @Test
    public void editItemOpensTheCropAndDoneAtOneToOneMakesTheCropCurrent() throws Exception {
        MainActivity editor = openEditor();
        tapTool(editor, 3);
        EditorBar editBar = TestHost.find(editor.findViewById(android.R.id.content), EditorBar.class);
        // withText searches the edit bar's views for that label; if the label is missing it
        // returns null and the click throws.
        TestHost.withText(editBar, "Crop").performClick();
        TestHost.idle(1);
        CropBar crop = TestHost.find(editor.findViewById(android.R.id.content), CropBar.class);
        assertNotNull(crop);

        RecyclerView ratios = crop.findViewById(com.galmetra.snappic.R.id.ratio_recycler_view);
        // The ratio list must already be laid out, since getChildAt only sees rows that exist as
        // views.
        ratios.getChildAt(3).performClick(); // 1:1
        crop.findViewById(com.galmetra.snappic.R.id.done_button).performClick();
        TestHost.idle(1);
        assertEquals(40, editor.currentBitmap.getWidth());
        assertEquals(40, editor.currentBitmap.getHeight());
        assertNull(TestHost.find(editor.findViewById(android.R.id.content), CropBar.class));
    }
}
