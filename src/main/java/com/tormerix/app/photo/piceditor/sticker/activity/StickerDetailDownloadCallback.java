/*
 * Drives the detail screen's download button through a sticker group's zip download. Progress
 * ticks update the bar and the label, an error makes the button clickable again for a retry, and
 * success passes the activity's group on to unzipGroup.
 */
package com.tormerix.app.photo.piceditor.sticker.activity;

import android.graphics.Color;

import com.tormerix.app.photo.piceditor.sticker.StickerCallback;
import com.tormerix.app.photo.piceditor.sticker.manager.StickerDownloadUtil;

class StickerDetailDownloadCallback implements StickerCallback {

    final StickerStoreDetailActivity activity;


    StickerDetailDownloadCallback(StickerStoreDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Success here only means the zip arrived. Extraction runs next, and DownloadCompleteCallback
     * receives its result.
     */
    @Override
    public void onSuccess() {
        // 下载成功
        StickerDownloadUtil.unzipGroup(this.activity.group, new DownloadCompleteCallback(this));
    }

    @Override
    public void onError(Error error) {
        // 下载失败
        this.activity.download.setClickable(true);
        this.activity.download.setText("Try Again");
    }

    @Override
    public void onProgress(int i) {
        // 下载中
        this.activity.download.setBackgroundColor(Color.TRANSPARENT);
        this.activity.progressBar.setProgress(i);
        this.activity.download.setText("Downloading");
    }
}
