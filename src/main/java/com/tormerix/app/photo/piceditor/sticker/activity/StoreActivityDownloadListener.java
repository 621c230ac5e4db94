/*
 * Handles the end of the store's group fetch. On success it refreshes the whole list so the
 * fetched groups can appear, and on success or error it hides the loading bar. Progress updates
 * are ignored.
 */
package com.tormerix.app.photo.piceditor.sticker.activity;

import android.view.View;

import com.tormerix.app.photo.piceditor.sticker.StickerCallback;

class StoreActivityDownloadListener implements StickerCallback {
    final StickerStoreActivity activity;

    StoreActivityDownloadListener(StickerStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int percent) {

    }

    @Override
    public void onSuccess() {
        activity.adapter.notifyDataSetChanged();
        activity.progressbar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Error error) {
        activity.progressbar.setVisibility(View.GONE);
    }
}
