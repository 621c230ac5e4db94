/*
 * Cancel-button handler for EditorBar: it reports onCancel when a listener is set and otherwise
 * does nothing.
 */
package com.galmetra.snappic.widget;

import android.view.View;

class EditorCancelClickListener implements View.OnClickListener {
    final EditorBar editor;

    EditorCancelClickListener(EditorBar editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        if (this.editor.listener != null) {
            this.editor.listener.onCancel();
        }

    }
}
