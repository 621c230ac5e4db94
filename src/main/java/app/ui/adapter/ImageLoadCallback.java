package app.ui.adapter;

import android.graphics.Bitmap;

import lib.editor.base.resource.BitmapCallback;

/**
 * Puts the loaded bitmap into the image view of the holder it was created for, while that holder
 * still shows the same position.
 */
class ImageLoadCallback implements BitmapCallback {
    final LabelAdapter.LabelViewHolder holder;
    final int position;

    ImageLoadCallback(LabelAdapter.LabelViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (holder.getLayoutPosition() == position)
            holder.imageView.setImageBitmap(bitmap);
    }
}
