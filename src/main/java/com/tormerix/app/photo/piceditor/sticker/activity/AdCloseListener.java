/*
 * Finishes the sticker store detail activity when onAdClose fires, so closing the ad also leaves
 * that screen.
 */
package com.tormerix.app.photo.piceditor.sticker.activity;

class AdCloseListener implements photo.photoeditor.snappycamera.sparkle.ads.listener.AdCloseListener {
    final StickerStoreDetailActivity activity;

    AdCloseListener(StickerStoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClose() {
        this.activity.finish();
    }
}
