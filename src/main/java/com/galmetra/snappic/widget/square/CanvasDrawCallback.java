/*
 * Paints a finished bitmap at the origin of a given canvas with a given paint, then recycles it,
 * so the sender must not use that bitmap afterwards. A null bitmap draws nothing.
 */
package com.galmetra.snappic.widget.square;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

class CanvasDrawCallback implements SquareView.BitmapCallback {
    final Canvas canvas;
    final Paint paint;
    final SquareView view;

    CanvasDrawCallback(SquareView view, Canvas canvas, Paint paint) {
        this.view = view;
        this.canvas = canvas;
        this.paint = paint;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        if (bitmap != null) {
            this.canvas.drawBitmap(bitmap, 0.0f, 0.0f, this.paint);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
