/*
 * Receives the result of a crop on CropBar. On success it decodes the saved file and passes the
 * bitmap to the listener. On failure it shows a short "failed" toast and reports a cancel.
 */
package com.galmetra.snappic.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import com.yalantis.ucrop.callback.BitmapCropCallback;

class CropResultCallback implements BitmapCropCallback {
    final CropBar cropBar;

    CropResultCallback(CropBar cropBar) {
        this.cropBar = cropBar;
    }

    @Override
    public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        if (this.cropBar.listener != null) {
            // BitmapFactory.decodeFile returns null when the file cannot be decoded, so onCropped
            // can receive null.
            Bitmap bitmap = BitmapFactory.decodeFile(resultUri.getPath());
            this.cropBar.listener.onCropped(bitmap);
        }

    }

    @Override
    public void onCropFailure(Throwable t) {
        t.printStackTrace();
        Toast.makeText(this.cropBar.context, "failed", Toast.LENGTH_SHORT).show();
        if (this.cropBar.listener != null) {
            this.cropBar.listener.onCancel();
        }

    }
}
