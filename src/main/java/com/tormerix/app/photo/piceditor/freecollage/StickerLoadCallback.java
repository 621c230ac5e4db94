/*
 * Handles the result of the sticker group fetch. On success, when a sticker view exists, it gives
 * the view the store's items and posts RefreshRunnable to rebuild the tabs afterwards. Errors are
 * logged and progress is ignored.
 */
package com.tormerix.app.photo.piceditor.freecollage;

import android.util.Log;

import com.tormerix.app.photo.piceditor.sticker.StickerCallback;

class StickerLoadCallback implements StickerCallback {
    final StickerLoadRunnable owner;

    StickerLoadCallback(StickerLoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {

        if (owner.activity.stickerView == null) {
            return;
        }

        owner.activity.stickerView.setAdapterData(owner.activity.stickerStore.getItems());
        owner.activity.stickerView.post(new RefreshRunnable(this));

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onError(Error e) {
        Log.e("CollageActivity", "error: ", e);
    }
}
