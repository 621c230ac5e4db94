/*
 * Handles the MasicBarView outcome: closing only calls cropView(true), while applying first
 * installs the returned bitmap and then calls cropView(true).
 */
package com.tormerix.app.photo.piceditor;

import android.graphics.Bitmap;

import com.tormerix.app.photo.libfunview.masicview.MasicBarView;

class MasicListener implements MasicBarView.OnMasicBarListener {
    final MainActivity activity;

    MasicListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        activity.cropView(true);
    }

    @Override
    public void onApply(Bitmap bitmap) {
        // A null or recycled result is skipped, which leaves the current image unchanged.
        if (bitmap != null && !bitmap.isRecycled())
            activity.applyBitmap(bitmap);
        activity.cropView(true);
    }
}
