/*
 * Starts the store's sticker group fetch, passing a StickerLoadCallback that reaches the activity
 * back through this object.
 */
package com.tormerix.app.photo.piceditor.freecollage;

class StickerLoadRunnable implements Runnable {
    final FreeCollageActivity activity;

    StickerLoadRunnable(FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.stickerStore.fetchGroups(new StickerLoadCallback(this));
    }
}
