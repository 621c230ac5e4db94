/*
 * Posted once the sticker data is set; it rebuilds the sticker tabs, reaching the activity through
 * the loading callback chain.
 */
package com.tormerix.app.photo.piceditor.freecollage;

class RefreshRunnable implements Runnable {
    final StickerLoadCallback owner;

    RefreshRunnable(StickerLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.activity.stickerView.populateTabs();
    }
}
