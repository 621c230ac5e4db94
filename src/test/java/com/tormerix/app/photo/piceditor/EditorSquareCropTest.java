package com.tormerix.app.photo.piceditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmetra.snappic.widget.BottomBar;
import com.galmetra.snappic.widget.CropBar;
import com.galmetra.snappic.widget.EditorBar;
import com.galmetra.snappic.widget.SquareBarNew;
import com.tormerix.app.photo.piceditor.service.PeImageMediaItem;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The square and crop tools as the editor opens them from its bottom bar, on a 60 x 40 photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorSquareCropTest {
    private MainActivity openEditor() throws Exception {
        File dir = TestHost.photos(1765800000000L);
        PeImageMediaItem item = new PeImageMediaItem();
        item.setId("1");
        item.setPath(new File(dir, "photo0.png").getAbsolutePath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("image_data", item);
        intent.putExtra("next_action", "");
        MainActivity editor = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        for (long end = System.currentTimeMillis() + 10000; editor.currentBitmap == null; Thread.sleep(10)) {
            assertTrue("no photo", System.currentTimeMillis() < end);
            TestHost.idle(1);
        }
        return editor;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void tapTool(MainActivity editor, int cell) {
        RecyclerView tools = find(editor.findViewById(android.R.id.content), BottomBar.class).findViewById(com.galmetra.snappic.R.id.recycler_view);
        tools.getChildAt(cell).performClick();
        TestHost.idle(1);
    }

    @Test
    public void squareOkMakesTheSquaredPhotoCurrentAndCloses() throws Exception {
        MainActivity editor = openEditor();
        tapTool(editor, 0);
        SquareBarNew bar = find(editor.findViewById(android.R.id.content), SquareBarNew.class);
        assertNotNull(bar);

        bar.findViewById(com.galmetra.snappic.R.id.ok_button).performClick();
        TestHost.idle(1);
        assertEquals(60, editor.currentBitmap.getWidth());
        assertEquals(60, editor.currentBitmap.getHeight());
        assertNull(find(editor.findViewById(android.R.id.content), SquareBarNew.class));
    }

    @Test
    public void editItemOpensTheCropAndDoneAtOneToOneMakesTheCropCurrent() throws Exception {
        MainActivity editor = openEditor();
        tapTool(editor, 3);
        EditorBar editBar = find(editor.findViewById(android.R.id.content), EditorBar.class);
        withText(editBar, "Crop").performClick();
        TestHost.idle(1);
        CropBar crop = find(editor.findViewById(android.R.id.content), CropBar.class);
        assertNotNull(crop);

        RecyclerView ratios = crop.findViewById(com.galmetra.snappic.R.id.ratio_recycler_view);
        ratios.getChildAt(3).performClick(); // 1:1
        crop.findViewById(com.galmetra.snappic.R.id.done_button).performClick();
        TestHost.idle(1);
        assertEquals(40, editor.currentBitmap.getWidth());
        assertEquals(40, editor.currentBitmap.getHeight());
        assertNull(find(editor.findViewById(android.R.id.content), CropBar.class));
    }
}
