/*
 * Runs when a sticker step started through a StickerDetailDownloadCallback finishes, reaching the
 * detail activity through that callback's activity field. On success it labels the button Apply,
 * re-enables it, restores the big download background and posts the group on the default event
 * bus. On error it only re-enables the button and offers Try Again.
 */
package com.tormerix.app.photo.piceditor.sticker.activity;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.sticker.StickerCallback;
import com.tormerix.app.photo.piceditor.sticker.StickerEventBus;

class DownloadCompleteCallback implements StickerCallback {
    final StickerDetailDownloadCallback callback;

    DownloadCompleteCallback(StickerDetailDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProgress(int percent) {

    }

    @Override
    public void onSuccess() {
        callback.activity.download.setText("Apply");
        callback.activity.download.setClickable(true);
        // The background has to be put back because download() made it transparent when the
        // download started.
        callback.activity.download.setBackgroundResource(R.drawable.btn_download_big);
        StickerEventBus.getDefault().post(callback.activity.group);
    }

    @Override
    public void onError(Error error) {
        callback.activity.download.setClickable(true);
        callback.activity.download.setText("Try Again");
    }
}
