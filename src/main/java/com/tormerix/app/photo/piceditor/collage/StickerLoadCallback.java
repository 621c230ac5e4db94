/*
 * Receives the result of the sticker group fetch. On success it hands the manager's items to the
 * sticker view and posts a tab refresh. Errors are logged and progress is ignored.
 */
package com.tormerix.app.photo.piceditor.collage;

import android.util.Log;

import com.tormerix.app.photo.piceditor.sticker.StickerCallback;

class StickerLoadCallback implements StickerCallback {
    final LoadStickersRunnable loadRunnable;

    StickerLoadCallback(LoadStickersRunnable loadStickersRunnable) {
        this.loadRunnable = loadStickersRunnable;
    }

    @Override
    public void onProgress(int i) {
    }

    @Override
    public void onSuccess() {
        // Skipped when the sticker view has not been built yet.
        if (this.loadRunnable.activity.stickerView != null) {
            this.loadRunnable.activity.stickerView.setAdapterData(this.loadRunnable.activity.stickerManager.getItems());
            this.loadRunnable.activity.stickerView.post(new RefreshStickerViewRunnable(this));
        }
    }

    @Override
    public void onError(Error th) {
        Log.e("CollageActivity", "error: ", th);
    }
}
