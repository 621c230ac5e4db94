/*
 * Adds a sticker to the main activity's sticker canvas on whatever thread runs it, and then
 * redraws the canvas.
 */
package com.tormerix.app.photo.piceditor;

import android.graphics.Matrix;

import lib.photo.core.sticker.impl.BitmapSticker;

class MatrixRunnable implements Runnable {
    final BitmapSticker sticker;
    final Matrix matrix;
    final StickerAddListener outer;

    MatrixRunnable(StickerAddListener outer, BitmapSticker sticker, Matrix matrix) {
        this.outer = outer;
        this.sticker = sticker;
        this.matrix = matrix;
    }

    @Override
    public void run() {
        // Only the third matrix carries the placement; the other two are fresh identity matrices.
        outer.activity.snapView.getStStickerCanvasView().addSticker(sticker,
                new Matrix(), matrix, new Matrix());
        outer.activity.snapView.getStStickerCanvasView().invalidate();

    }
}
