/*
 * Runnable that applies the given bounds through the sticker view's setSurfaceSize alone. It does
 * none of the sticker moving or size recording that StickerFitRunnable does.
 */
package org.alvanor.instatextview.textview;

import android.graphics.RectF;

/**
 * 设置surface size
 */
class SurfaceSizeRunnable implements Runnable {
    final TxShowTextStickerView3 stickerView;
    final RectF bounds;

    SurfaceSizeRunnable(TxShowTextStickerView3 stickerView, RectF rectF) {
        this.stickerView = stickerView;
        this.bounds = rectF;
    }

    @Override
    public void run() {
        stickerView.setSurfaceSize(bounds);
    }
}
