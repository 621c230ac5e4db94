/*
 * Adds a ready bitmap sticker to the activity's sticker canvas at the given placement and redraws
 * it. StickerSelectListener posts it to the UI thread.
 */
package com.tormerix.app.photo.piceditor.collage;

import android.graphics.Matrix;

import lib.photo.core.sticker.impl.BitmapSticker;

class AddStickerRunnable implements Runnable {
    final BitmapSticker bitmapSticker;
    final Matrix srcMatrix;
    final StickerSelectListener listener;

    AddStickerRunnable(StickerSelectListener stickerSelectListener, BitmapSticker bitmapSticker, Matrix matrix) {
        this.listener = stickerSelectListener;
        this.bitmapSticker = bitmapSticker;
        this.srcMatrix = matrix;
    }

    @Override
    public void run() {
        // The placement matrix goes in the third slot, and fresh identity matrices fill the other
        // two.
        this.listener.activity.stickerCanvas.addSticker(this.bitmapSticker, new Matrix(), this.srcMatrix, new Matrix());
        this.listener.activity.stickerCanvas.invalidate();
    }
}
