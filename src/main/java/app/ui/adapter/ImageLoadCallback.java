package app.ui.adapter;

import android.graphics.Bitmap;

import lib.editor.base.resource.BitmapCallback;

/**
 * Puts the loaded bitmap into the image view of the holder it was created for.
 */
class ImageLoadCallback implements BitmapCallback {
    final LabelAdapter.LabelViewHolder holder;

    ImageLoadCallback(LabelAdapter.LabelViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        holder.imageView.setImageBitmap(bitmap);
    }
}
