/*
 * Confirm-button handler for EditorBar: it renders the edit view's result at the view's current
 * width and height and passes it to onApply.
 */
package com.galmetra.snappic.widget;

import android.graphics.Bitmap;
import android.view.View;

class EditorConfirmClickListener implements View.OnClickListener {
    final EditorBar editor;

    EditorConfirmClickListener(EditorBar editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, no bitmap is rendered at all.
        if (this.editor.listener != null) {
            Bitmap bitmap = this.editor.editView.getResultBitmap(this.editor.editView.getWidth(), this.editor.editView.getHeight());
            this.editor.listener.onApply(bitmap);
        }

    }
}
