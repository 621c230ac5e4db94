/*
 * Runnable that starts the sticker group fetch and hands StickerLoadHandler this task, so the
 * result reaches the activity's banner list and adapter.
 */
package com.tormerix.app.photo.piceditor.activity;

import com.tormerix.app.photo.piceditor.adapter.AlbumAdapter;

class StickerLoadTask implements Runnable {
    final HomeActivity activity;
    final AlbumAdapter adapter;

    StickerLoadTask(HomeActivity activity, AlbumAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        activity.stickerLoader.fetchGroups(new StickerLoadHandler(this));
    }
}
