/*
 * Takes a decoded photo, scales it to the activity's maxSize and installs it as both the working
 * image and the preview image.
 */
package com.tormerix.app.photo.piceditor;

import android.graphics.Bitmap;

import lib.editor.base.resource.BitmapCallback;
import lib.photo.core.bitmap.BitmapDecoder;

class BitmapApplyListener implements BitmapCallback {
    final MainActivity activity;

    BitmapApplyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap raw) {
        if (raw != null) {
            Bitmap bitmap = BitmapDecoder.scaleBitmap(raw, activity.maxSize);
            // The raw bitmap is recycled only when scaling produced a separate usable bitmap;
            // recycling when scaleBitmap returned the same object would destroy the image in use.
            if (bitmap != raw && bitmap != null && !bitmap.isRecycled())
                raw.recycle();
            activity.applyBitmap(bitmap);
            if (activity.editController != null)
                activity.editController.apply(activity, activity.currentBitmap);

            // The preview gets its own mutable ARGB_8888 copy.
            activity.originalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            activity.previewImage.setImageBitmap(activity.originalBitmap);

            if (activity.bottomBar != null) {
                // next_action names the bottom bar entry to preselect.
                String action = activity.getIntent().getStringExtra("next_action");
                activity.bottomBar.getBottomRecyclerViewAdapter().selectByName(action);
            }
        }
    }
}
