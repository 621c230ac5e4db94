package com.tormerix.app.photo.piceditor.collage.adapter;

import android.graphics.Bitmap;

import editor.lib.base.resource.BackgroundRes;
import lib.editor.base.resource.BitmapCallback;

/**
 * Sets a loaded icon on the holder, converting it first when the item requires it.
 */
class DownloadBitmapCallback
        implements BitmapCallback {
    final DownloadAdapter.DownloadHolder holder;
    final BackgroundRes item;
    final DownloadAdapter adapter;

    DownloadBitmapCallback(DownloadAdapter paramDownloadAdapter, BackgroundRes paramEntry, DownloadAdapter.DownloadHolder paramDownloadHolder) {
        this.adapter = paramDownloadAdapter;
        this.item = paramEntry;
        this.holder = paramDownloadHolder;
    }

    public void onBitmapLoaded(Bitmap paramBitmap) {
        // A null bitmap leaves the current icon and iconBitmap untouched.
        if (paramBitmap != null) {
            if (this.item.needsConversion()) {
                // Replace the loaded bitmap with the converted one and free the original
                Bitmap bitmap = this.adapter.processIcon(paramBitmap);
                // The converted bitmap is used only when it is usable. Otherwise the original is
                // kept and not recycled.
                if (bitmap != null && !bitmap.isRecycled()) {
                    if ((paramBitmap != null) && (!paramBitmap.isRecycled())) {
                        paramBitmap.recycle();
                    }
                    paramBitmap = bitmap;
                }
            }
            this.holder.iconView.setImageBitmap(paramBitmap);
            // iconBitmap always matches what is shown, so it never points at the recycled
            // original.
            this.holder.iconBitmap = paramBitmap;
        }
    }
}
