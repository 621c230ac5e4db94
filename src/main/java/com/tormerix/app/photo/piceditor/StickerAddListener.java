/*
 * Adds the picked sticker image to the main activity's sticker canvas, with a cap of 15 stickers.
 * The bitmap is decoded on the calling thread and placed with a translation matrix. The insert
 * itself is handed to MatrixRunnable on the UI thread. When the cap is reached, a toast that
 * states the limit is shown instead.
 */
package com.tormerix.app.photo.piceditor;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.Toast;

import com.tormerix.app.photo.piceditor.sticker.adapter.GroupAdapter;

import stickerlib.core.base.res.StickerImageRes;
import lib.photo.core.bitmap.BitmapDecoder;
import editor.lib.base.resource.BitmapBackgroundRes;
import lib.photo.core.sticker.impl.BitmapSticker;

class StickerAddListener implements GroupAdapter.GroupSelectListener {
    final MainActivity activity;

    StickerAddListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BitmapBackgroundRes res) {
        if (activity.snapView.getStStickerCanvasView().getStickersCount() < 15) {
            BitmapSticker sticker = new BitmapSticker(activity.snapView.getWidth());
            // Resources other than StickerImageRes are ignored without any message.
            if (!(res instanceof StickerImageRes))
                return;
            if (((StickerImageRes)res).isFromFile()) {
                // File-based resources are decoded directly from their path; all others are loaded
                // through the app resources using the same image path.
                sticker.setBitmap(BitmapFactory.decodeFile(res.getImagePath()));
            } else {
                sticker.setBitmap(BitmapDecoder.loadBitmap(activity.getResources(), res.getImagePath()));
            }

            Matrix matrix = new Matrix();
            // Offsets the sticker 150 px up and left of the view's centre; for a 1080×1920 view
            // its origin lands at (390, 810).
            matrix.postTranslate(activity.snapView.getWidth() / 2f - 150,
                    activity.snapView.getHeight() / 2f - 150);

            activity.runOnUiThread(new MatrixRunnable(this, sticker, matrix));
        } else {
            // The limit of 15 fills the format argument of the tip string.
            String strInfo = String.format(activity.getResources().getString(R.string.tip_allow_max_sticker_count), 15);
            Toast.makeText(activity, strInfo, Toast.LENGTH_SHORT).show();
        }
    }
}
