/*
 * Saves the finished collage bitmap as a PNG in the app directory folder named PPhotoMaster, then
 * passes the outcome to a ShareResultListener that uses this callback to reach the activity.
 */
package com.tormerix.app.photo.piceditor.collage;

import android.graphics.Bitmap;

import com.tormerix.app.photo.piceditor.collage.save.BitmapSaver;
import com.tormerix.app.photo.piceditor.collage.save.StorageLocation;

class SaveBitmapCallback implements TemplateView.BitmapCallback {
    final CollageActivity activity;

    SaveBitmapCallback(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        BitmapSaver.saveBitmap(this.activity, bitmap, StorageLocation.APPDIR, "PPhotoMaster", Bitmap.CompressFormat.PNG, new ShareResultListener(this));
    }
}
