/*
 * Runs when unzipping a sticker group finishes after a tap on the detail screen's button, and
 * makes that button clickable again. On success it labels the button Apply and posts the group on
 * the default event bus; on failure it labels it Try Again.
 */
package com.tormerix.app.photo.piceditor.sticker.activity;

import com.tormerix.app.photo.piceditor.sticker.StickerCallback;
import com.tormerix.app.photo.piceditor.sticker.StickerEventBus;

class ApplyStickerCallback implements StickerCallback {
    final StickerStoreDetailActivity activity;

    ApplyStickerCallback(StickerStoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int percent) {

    }

    @Override
    public void onSuccess() {
        activity.download.setClickable(true);
        activity.download.setText("Apply");
        StickerEventBus.getDefault().post(activity.group);
    }

    @Override
    public void onError(Error error) {
        // Re-enabling the button on failure lets the next tap run download() again, which retries
        // the unzip.
        activity.download.setClickable(true);
        activity.download.setText("Try Again");
    }
}
