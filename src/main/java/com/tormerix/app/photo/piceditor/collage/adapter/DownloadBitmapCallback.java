/*
 * Receives a resource's loaded icon and shows it in the holder. When the item needs conversion,
 * the icon first goes through the adapter's processIcon. The bitmap shown is also kept in
 * holder.iconBitmap.
 */
package com.tormerix.app.photo.piceditor.collage.adapter;

import android.graphics.Bitmap;

import editor.lib.base.resource.BackgroundRes;
import lib.editor.base.resource.BitmapCallback;

class DownloadBitmapCallback
        implements BitmapCallback {
    final DownloadAdapter.DownloadHolder holder;
    final BackgroundRes item;
    final DownloadAdapter adapter;

    DownloadBitmapCallback(DownloadAdapter adapter, BackgroundRes item, DownloadAdapter.DownloadHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    public void onBitmapLoaded(Bitmap bitmap) {
        // A null load leaves the holder's current icon untouched.
        if (bitmap != null) {
            if (this.item.needsConversion()) {
                // Replace the loaded bitmap with the converted one and free the original
                Bitmap converted = this.adapter.processIcon(bitmap);
                // The original is freed only when conversion returned a usable bitmap. Otherwise
                // the unconverted original is shown.
                if (converted != null && !converted.isRecycled()) {
                    if ((bitmap != null) && (!bitmap.isRecycled())) {
                        bitmap.recycle();
                    }
                    bitmap = converted;
                }
            }
            this.holder.iconView.setImageBitmap(bitmap);
            this.holder.iconBitmap = bitmap;
        }
    }
}
