/*
 * Turns a tapped sticker item into a BitmapSticker on the collage. Below a limit of 15 stickers it
 * decodes the image, places it near the centre of templateView and posts AddStickerRunnable to the
 * UI thread. At the limit it shows a toast with the count instead.
 */
package com.tormerix.app.photo.piceditor.collage;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.Toast;

import com.tormerix.app.photo.R;
import com.tormerix.app.photo.piceditor.sticker.adapter.GroupAdapter;

import lib.photo.core.bitmap.BitmapDecoder;
import editor.lib.base.resource.BitmapBackgroundRes;
import lib.photo.core.sticker.impl.BitmapSticker;

import stickerlib.core.base.res.StickerImageRes;

class StickerSelectListener implements GroupAdapter.GroupSelectListener {
    final CollageActivity activity;

    StickerSelectListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BitmapBackgroundRes bitmapBackgroundRes) {
        // At 15 stickers or more, the add is refused, and the toast below formats the limit into
        // its message.
        if (this.activity.stickerCanvas.getStickersCount() < 15) {
            BitmapSticker bitmapSticker = new BitmapSticker(this.activity.templateView.getWidth());
            // Only StickerImageRes resources are handled, and others return without adding. Downloaded
            // items are decoded from file, the rest from assets.
            if ((bitmapBackgroundRes instanceof StickerImageRes)) {
                StickerImageRes stickerItem = (StickerImageRes) bitmapBackgroundRes;
                if (stickerItem.isDownloaded()) {
                    bitmapSticker.setBitmap(BitmapFactory.decodeFile(bitmapBackgroundRes.getImagePath()));
                } else {
                    bitmapSticker.setBitmap(BitmapDecoder.decodeAsset(this.activity.getResources(), bitmapBackgroundRes.getImagePath()));
                }
            } else {
                return;
            }
            Matrix matrix = new Matrix();
            // Offsets 150 up and left from the view's centre. For example, a 1080 by 1080 view
            // gives a translation of 390, 390.
            matrix.postTranslate((((float) this.activity.templateView.getWidth()) / 2.0f) - 150.0f, (((float) this.activity.templateView.getHeight()) / 2.0f) - 150.0f);
            this.activity.runOnUiThread(new AddStickerRunnable(this, bitmapSticker, matrix));
            return;
        }
        Toast.makeText(this.activity, String.format(this.activity.getResources().getString(R.string.tip_allow_max_sticker_count), new Object[]{Integer.valueOf(15)}), Toast.LENGTH_SHORT).show();
    }
}
