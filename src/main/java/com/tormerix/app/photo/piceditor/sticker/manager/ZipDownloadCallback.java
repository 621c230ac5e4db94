/*
 * Handles the data.zip download that downloadGroupZip starts; the destination folder and file name
 * go to the superclass constructor. Override a reports response.e() as an error, and both response
 * overrides named b and c report success. Progress ticks are forwarded to onProgress as whole
 * numbers and logged.
 */
package com.tormerix.app.photo.piceditor.sticker.manager;

import android.util.Log;

import com.tormerix.app.photo.piceditor.sticker.StickerCallback;

import java.io.File;

final class ZipDownloadCallback extends b.c.a.c.c_2 {

    final StickerCallback callback;

    ZipDownloadCallback(String destDir, String filename, StickerCallback callback) {
        super(destDir, filename);
        this.callback = callback;
    }

    @Override
    public void a(b.c.a.i.d_2<File> response) {
        super.a(response);
        if (callback != null) {
            callback.onError(new Error(response.e()));
        }
    }

    @Override
    public void b(b.c.a.i.d_2<File> response) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void c(b.c.a.i.d_2<File> response) {
        // Both b and c report success through onSuccess.
        super.c(response);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void b(b.c.a.i.c_2 progress) {
        super.b(progress);
        if (callback != null) {
            // progress.f is multiplied by 100 and truncated toward zero; for example, 0.427
            // becomes 42.
            callback.onProgress((int) (progress.f * 100));
        }
        Log.i("downloadProgress", "downloadProgress: " + progress.h);
    }
}
