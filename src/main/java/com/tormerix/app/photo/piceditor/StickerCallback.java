/*
 * Result callback for the sticker group fetch: on success it passes the loaded items to the
 * activity's sticker view and posts a refresh on that view; errors are only logged.
 */
package com.tormerix.app.photo.piceditor;

import android.util.Log;

class StickerCallback implements com.tormerix.app.photo.piceditor.sticker.StickerCallback {
    final StickerLoadRunnable outer;

    StickerCallback(StickerLoadRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess() {
        MainActivity activity = outer.activity;
        // Nothing is done while the sticker view is null.
        if (activity.stickerView == null)
            return;

        activity.stickerView.setStickerAdapterData(activity.stickerData.getItems());
        outer.activity.stickerView.post(new StickerRefreshRunnable(this));
    }

    @Override
    public void onError(Error e) {
        Log.e("MainActivity", "error: ", e);
    }

    @Override
    public void onProgress(int cat) {

    }
}
