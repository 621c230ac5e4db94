/*
 * Relays the extraction result to a StickerCallback. On failure, the data folder is scheduled for
 * deletion when the virtual machine exits. A present callback gets onSuccess or onError, and in
 * the error case the zip is also scheduled for deletion. The other two overrides do nothing.
 */
package com.tormerix.app.photo.piceditor.sticker.manager;

import com.tormerix.app.photo.piceditor.sticker.StickerCallback;

import java.io.File;

final class UnzipCallback implements com.leo618.zip.a_2 {

    final File dataDir;
    final StickerCallback callback;
    final File zipFile;

    UnzipCallback(File dataDir, StickerCallback callback, File zipFile) {
        this.dataDir = dataDir;
        this.callback = callback;
        this.zipFile = zipFile;
    }

    @Override
    public void a(boolean isSuccess) {
        //解压失败
        if (!isSuccess) {
            this.dataDir.deleteOnExit();
        }

        if (this.callback != null) {
            if (isSuccess) {//解压完成
                this.callback.onSuccess();
            } else {
                this.callback.onError(new Error(this.zipFile + "unzip failed"));
                this.zipFile.deleteOnExit();
            }
        }
    }

    @Override
    public void onProgress(int i) {
    }

    @Override
    public void a() {
    }
}
