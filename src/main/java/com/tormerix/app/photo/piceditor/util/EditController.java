/*
 * Wraps BitmapCache as the editor's state history. apply starts a new history and addHistory
 * appends to it. undo and redo step through it, and release clears it. The context passed in is
 * used only for the cache's files.
 */
package com.tormerix.app.photo.piceditor.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Undo/redo history of the editor, kept as files by BitmapCache.
 */
public class EditController {
    private final BitmapCache cache = new BitmapCache();

    /**
     * Starts a new history whose first state is the given bitmap.
     */
    public void apply(Context context, Bitmap bitmap) {
        // Old files are cleared before the add, so the given bitmap becomes the only state.
        cache.clear(context);
        cache.add(context, bitmap);
    }

    public void addHistory(Context context, Bitmap bitmap) {
        cache.add(context, bitmap);
    }

    public boolean canUndo() {
        // Checks whether undo will return a state.
        return cache.hasPrevious();
    }

    public boolean canRedo() {
        return cache.hasNext();
    }

    /**
     * The previous state, or null at the first one.
     */
    public Bitmap undo() {
        return cache.previous();
    }

    /**
     * The next state, or null at the newest one.
     */
    public Bitmap redo() {
        return cache.next();
    }

    public void release(Context context) {
        // Clears the history the same way apply does, but adds no new state.
        cache.clear(context);
    }
}
