/*
 * Runnable that copies a text layer's content into the sticker view's text controller. It then
 * refreshes the sticker canvas and redraws the text.
 */
package org.alvanor.instatextview.textview;

import com.editor.lib.text.edit.layer.TextLayer;

/**
 * 刷新文字
 */
class RefreshTextRunnable implements Runnable {
    final TxShowTextStickerView3 view;
    final TextLayer textEditor;

    RefreshTextRunnable(TxShowTextStickerView3 stickerView, TextLayer textLayer) {
        this.view = stickerView;
        this.textEditor = textLayer;
    }

    @Override
    public void run() {
        // The content is bound first so that the canvas refresh and the text redraw both work on
        // the new text.
        view.textController.bindText(textEditor.getTextContent());
        view.stickerCanvasView.refresh();
        view.textController.redrawText();
    }
}
