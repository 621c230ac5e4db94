/*
 * Runs on the background executor and asks the sticker manager to fetch groups, reporting to
 * StickerLoadCallback.
 */
package com.tormerix.app.photo.piceditor.collage;

class LoadStickersRunnable implements Runnable {
    final CollageActivity activity;

    LoadStickersRunnable(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.stickerManager.fetchGroups(new StickerLoadCallback(this));
    }
}
