package com.tormerix.app.photo.piceditor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditControllerTest {

    private static Bitmap state(int width) {
        return Bitmap.createBitmap(width, 8, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void undoAndRedoWalkTheHistoryAndStopAtItsEnds() {
        Context context = RuntimeEnvironment.getApplication();
        EditController controller = new EditController();
        controller.apply(context, state(10));
        assertFalse(controller.canUndo());
        controller.addHistory(context, state(20));
        controller.addHistory(context, state(30));
        assertTrue(controller.canUndo());
        assertFalse(controller.canRedo());

        assertEquals(20, controller.undo().getWidth());
        assertEquals(10, controller.undo().getWidth());
        assertFalse(controller.canUndo());
        assertNull(controller.undo());
        assertTrue(controller.canRedo());

        assertEquals(20, controller.redo().getWidth());
        assertEquals(30, controller.redo().getWidth());
        assertFalse(controller.canRedo());
        assertNull(controller.redo());
        assertEquals(20, controller.undo().getWidth());

        // A new first state drops the old history; release empties it.
        controller.apply(context, state(40));
        assertFalse(controller.canUndo());
        assertFalse(controller.canRedo());
        controller.addHistory(context, state(50));
        controller.release(context);
        assertFalse(controller.canUndo());
        assertNull(controller.undo());
    }
}
