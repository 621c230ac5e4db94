package com.editor.lib.sticker.core;

import android.graphics.Matrix;

import lib.photo.core.sticker.impl.BitmapSticker;

/**
 * A sticker placed on the canvas: its source and the matrix that maps it onto the view.
 */
public class StickerItem {
    private final BitmapSticker source;
    private final Matrix matrix;

    public StickerItem(BitmapSticker source, Matrix matrix) {
        this.source = source;
        this.matrix = matrix;
    }

    public BitmapSticker getSource() {
        return source;
    }

    public Matrix getMatrix() {
        return matrix;
    }
}
