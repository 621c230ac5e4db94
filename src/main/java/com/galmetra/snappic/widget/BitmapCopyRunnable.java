/*
 * Runs 200 ms after an editor item click. It hands the save listener a mutable ARGB_8888 copy, so
 * srcBitmap itself is not passed on, then clears every item selection.
 */
package com.galmetra.snappic.widget;

import android.graphics.Bitmap;

class BitmapCopyRunnable implements Runnable {
    final EditorItemClickListener owner;

    BitmapCopyRunnable(EditorItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Bitmap copy = this.owner.editor.srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.owner.editor.editItemListener.onSave(copy);
        this.owner.editor.setAllUnSelect();
    }
}
