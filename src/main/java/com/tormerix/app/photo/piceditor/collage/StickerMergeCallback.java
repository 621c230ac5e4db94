/*
 * Wraps another BitmapCallback: it draws the sticker layer onto the rendered collage and then
 * passes the same bitmap on.
 */
package com.tormerix.app.photo.piceditor.collage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import org.alvanor.lib.sticker.drawonview.StStickerCanvasView;

class StickerMergeCallback implements TemplateView.BitmapCallback {
    final TemplateView.BitmapCallback callback;
    final StStickerCanvasView stickerView;
    final TemplateView templateView;

    StickerMergeCallback(TemplateView view, StStickerCanvasView canvasView, TemplateView.BitmapCallback bitmapCallback) {
        templateView = view;
        stickerView = canvasView;
        callback = bitmapCallback;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        Paint paint = new Paint();
        // A null bitmap stops here, and the wrapped callback is not called at all.
        if (bitmap == null) {
            return;
        }
        Bitmap ret = stickerView.getResultBitmap();
        Canvas canvas = new Canvas(bitmap);
        // The sticker bitmap is stretched to the collage bitmap's full size, so both should cover
        // the same area; drawing changes the passed bitmap in place, which must be mutable for the
        // Canvas.
        canvas.drawBitmap(ret, new Rect(0, 0, ret.getWidth(), ret.getHeight()), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
        if (callback != null) {
            callback.onBitmapReady(bitmap);
        }
    }
}
