/*
 * Handles the square bar: a ready bitmap becomes the working image, cancel only calls
 * cropView(true), and choosing a photo opens a single-selection picker.
 */
package com.tormerix.app.photo.piceditor;

import android.content.Intent;
import android.graphics.Bitmap;

import com.galmetra.snappic.widget.SquareBarNew;
import com.tormerix.app.photo.piceditor.activity.SinglePhotoActivity;

class SquareListener implements SquareBarNew.OnSquareBarListener {
    final MainActivity activity;

    SquareListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        activity.applyBitmap(bitmap);
        activity.cropView(true);
    }

    @Override
    public void onCancel() {
        activity.cropView(true);
    }

    @Override
    public void onPhotoSelect() {
        Intent intent = new Intent(activity, SinglePhotoActivity.class);
        intent.putExtra("multi_select", false);
        // Request code 292 identifies the result of this pick when it comes back to the activity.
        activity.startActivityForResult(intent, 292);
    }
}
