/*
 * Handles the crop bar's result: a cropped bitmap becomes the working image, and both crop and
 * cancel end with cropView(true).
 */
package com.tormerix.app.photo.piceditor;

import android.graphics.Bitmap;

import com.galmetra.snappic.widget.CropBar;

class CropListener implements CropBar.OnCropListener {
    final MainActivity activity;

    CropListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCropped(Bitmap bitmap) {
        activity.applyBitmap(bitmap);
        activity.cropView(true);
    }

    @Override
    public void onCancel() {
        activity.cropView(true);
    }
}
