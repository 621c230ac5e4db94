/*
 * Moves stickers to fit a resized sticker surface, then applies the new size. Each sticker's
 * translation is scaled by the ratio of the new width and height to lastWidth and lastHeight,
 * clamped into the new bounds and written back into its matrix. The new size is then recorded, so
 * the next run scales relative to this one.
 */
package org.alvanor.instatextview.textview;

import android.graphics.RectF;
import com.editor.lib.sticker.core.StickerItem;

/**
 * 表情适应更新
 */
class StickerFitRunnable implements Runnable {
    final TxShowTextStickerView3 stickerView;
    final RectF bounds;

    StickerFitRunnable(TxShowTextStickerView3 stickerView, RectF rectF) {
        this.stickerView = stickerView;
        this.bounds = rectF;
    }

    @Override
    public void run() {
        if (stickerView.stickerCanvasView == null) return;
        // While lastWidth or lastHeight is still 0, no sticker is moved, which also avoids
        // dividing by zero. Only the size is set and recorded.
        if (stickerView.lastWidth != 0 && stickerView.lastHeight != 0) {
            for (StickerItem sticker : stickerView.stickerCanvasView.getStickers()) {
                // If a sticker with a fixed source is reached while the previous size is under 400
                // by 400, the loop stops there. That sticker and every later one stay where they
                // are.
                if (sticker.getSource().isFixed() && stickerView.lastWidth < 400 && stickerView.lastHeight < 400) {
                    break;
                }

                float[] values = new float[9];
                sticker.getMatrix().getValues(values);
                // values[2] and values[5] hold the x and y translation. For example, x 100 on a
                // previous width of 500 becomes 200 on a new width of 1000.
                float transX = values[2] * bounds.width() / stickerView.lastWidth;
                float transY = values[5] * bounds.height() / stickerView.lastHeight;

                if (transX < 0) transX = 0;
                if (transY < 0) transY = 0;

                // A position past the right or bottom edge is pulled back to one seventh of the
                // size inside it. For example, a width of 700 gives 600.
                if (transX > bounds.width()) transX = bounds.width() - (bounds.width() / 7f);
                if (transY > bounds.height()) transY = bounds.height() - (bounds.height() / 7f);
                // Only the translation is replaced; scale and rotation are kept.
                values[2] = transX;
                values[5] = transY;
                sticker.getMatrix().setValues(values);
            }
        }

        stickerView.setSurfaceSize(bounds);
        stickerView.lastWidth = bounds.width();
        stickerView.lastHeight = bounds.height();
    }
}
