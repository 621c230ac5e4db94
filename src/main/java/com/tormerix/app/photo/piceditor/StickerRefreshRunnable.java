/*
 * Posted by StickerCallback, so refreshStickers runs from the sticker view's queue after the
 * adapter data has been set.
 */
package com.tormerix.app.photo.piceditor;

class StickerRefreshRunnable implements Runnable {
    final StickerCallback callback;

    StickerRefreshRunnable(StickerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.outer.activity.stickerView.refreshStickers();
    }
}
