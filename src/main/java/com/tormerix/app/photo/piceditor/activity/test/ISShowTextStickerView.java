/*
 * Sticker text view that adds a garbage-collection request to the release step and reports how
 * many stickers its canvas holds.
 */
package com.tormerix.app.photo.piceditor.activity.test;

import android.content.Context;
import android.util.AttributeSet;

import lib.photo.core.sticker.impl.BitmapSticker;

import org.alvanor.instatextview.textview.TxShowTextStickerView3;

public class ISShowTextStickerView extends TxShowTextStickerView3 {

    public ISShowTextStickerView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public void release() {
        super.release();
        BitmapSticker sticker = this.sticker;
        // Asks the runtime to collect now that the parent has released its resources.
        System.gc();
    }

    @Override
    public int getStickerCount() {
        // With no canvas view there are no stickers to count, so 0 is reported.
        if (stickerCanvasView != null) {
            return stickerCanvasView.getStickersCount();
        }else {
            return 0;
        }
    }
}
