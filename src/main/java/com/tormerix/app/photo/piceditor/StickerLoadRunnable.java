/*
 * Starts the sticker group fetch from the activity's sticker data and reports back through a
 * StickerCallback.
 */
package com.tormerix.app.photo.piceditor;

class StickerLoadRunnable implements Runnable {
    final MainActivity activity;

    StickerLoadRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.stickerData.fetchGroups(new StickerCallback(this));
    }
}
