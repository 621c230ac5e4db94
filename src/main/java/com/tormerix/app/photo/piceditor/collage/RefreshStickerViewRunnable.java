/*
 * Posted to the sticker view after the groups load, and rebuilds its tabs on the UI thread from
 * the new adapter data.
 */
package com.tormerix.app.photo.piceditor.collage;

class RefreshStickerViewRunnable implements Runnable {
    final StickerLoadCallback callback;

    RefreshStickerViewRunnable(StickerLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.loadRunnable.activity.stickerView.populateTabs();
    }
}
