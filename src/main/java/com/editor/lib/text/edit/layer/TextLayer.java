/*
 * Wraps a text drawer in a bitmap sticker. Changes to the drawer or its style show only after
 * redrawText rebuilds the bitmap.
 */
package com.editor.lib.text.edit.layer;

import com.editor.lib.text.TextDrawer;

import lib.photo.core.sticker.impl.BitmapSticker;

/**
 * A text sticker: its bitmap is its text drawn by the text drawer.
 */
public class TextLayer extends BitmapSticker {
    private TextDrawer textContent;

    public TextLayer(int viewWidth, TextDrawer textContent) {
        super(viewWidth);
        this.textContent = textContent;
    }

    public TextDrawer getTextContent() {
        return textContent;
    }

    public void bindText(TextDrawer textContent) {
        this.textContent = textContent;
    }

    /** Draws the text anew into the sticker's bitmap. */
    public void redrawText() {
        // For an empty text createBitmap returns null, and that null goes straight to setBitmap.
        setBitmap(textContent.createBitmap());
    }
}
