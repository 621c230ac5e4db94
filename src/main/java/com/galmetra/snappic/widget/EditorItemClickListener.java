/*
 * Handles a click on the editor item. It clears all selections and marks this item selected, then
 * posts a BitmapCopyRunnable to run 200 ms later and save a copy of the source bitmap.
 */
package com.galmetra.snappic.widget;

import android.view.View;

class EditorItemClickListener implements View.OnClickListener {
    final EditorBar editor;

    EditorItemClickListener(EditorBar editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        this.editor.setAllUnSelect();
        this.editor.setSelect(this.editor.editItemLayout, this.editor.editItemState);
        // Both checks happen at click time. Nothing is posted when either the listener or
        // srcBitmap is null.
        if (this.editor.editItemListener != null && this.editor.srcBitmap != null) {
            this.editor.postDelayed(new BitmapCopyRunnable(this), 200L);
        }

    }
}
