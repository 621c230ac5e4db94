/*
 * Receives a preset's preview bitmap and puts it into the row's image view, making the view
 * visible again after bind hid it.
 */
package com.tormerix.app.photo.libfunview.adjust;

import android.graphics.Bitmap;
import android.view.View;

import lib.editor.base.resource.BitmapCallback;

class ThumbnailSetter implements BitmapCallback {

    final AdjustAdapter.ItemViewHolder holder;
    ThumbnailSetter(AdjustAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        //set thumbnail
        holder.thumbView.setImageBitmap(bitmap);
        holder.thumbView.setVisibility(View.VISIBLE);
    }
}
