/*
 * Composes the square image once the shape bitmap is drawn. It fills the view's shared render
 * bitmap with the background colour, draws the background for backgroundType 1 to 4 or a centred
 * crop of the source image, masks the result with the shape when there is one, and hands the
 * render bitmap to the callback. onFailed hands the callback null instead. renderBitmap and
 * renderCanvas live on the SquareView and are reused across calls.
 */
package com.galmetra.snappic.widget.square;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.galmetra.snappic.widget.square.shape.ShapeItem;
import editor.lib.base.resource.BitmapBackgroundRes;

class SquareRenderCallback implements BitmapBackgroundRes.BitmapDrawListener {
    final SquareView.BitmapCallback callback;
    final int size;
    final SquareView view;

    SquareRenderCallback(SquareView view, int size, SquareView.BitmapCallback callback) {
        this.view = view;
        this.size = size;
        this.callback = callback;
    }

    @Override
    public void onBitmapDrawn(Bitmap bitmap) {
        // Created once, at the first size seen; later calls with a different size keep drawing
        // into the old bitmap.
        if (this.view.renderBitmap == null) {
            this.view.renderBitmap = Bitmap.createBitmap(this.size, this.size, Bitmap.Config.ARGB_8888);
        }
        if (bitmap == null && this.callback != null) {
            this.callback.onBitmapReady(this.view.renderBitmap);
        }
        Paint paint = new Paint();
        paint.setDither(false);
        paint.setAntiAlias(true);
        // The canvas stays bound to renderBitmap, so each pass overwrites the previous one.
        if (this.view.renderCanvas == null) {
            this.view.renderCanvas = new Canvas(this.view.renderBitmap);
        }
        this.view.renderCanvas.drawColor(this.view.backgroundColor);
        if (this.view.backgroundType == 1) {
            this.view.renderCanvas.drawColor(this.view.backgroundColor);
        } else if (this.view.backgroundType == 2) {
            if (this.view.backgroundRes != null) {
                // Type 2 requires backgroundRes to be a BitmapBackgroundRes. The image it returns
                // and the scaled copy are both recycled here.
                Bitmap imageBitmap = ((BitmapBackgroundRes) this.view.backgroundRes).getImageBitmap();
                Bitmap scaledBackground = this.view.createBackgroundBitmap(imageBitmap, this.size);
                imageBitmap.recycle();
                this.view.renderCanvas.drawBitmap(scaledBackground, 0.0f, 0.0f, paint);
                scaledBackground.recycle();
            }
        } else if (this.view.backgroundType == 3) {
            if (this.view.gradientDrawable != null) {
                this.view.gradientDrawable.setBounds(0, 0, this.size, this.size);
                this.view.gradientDrawable.draw(this.view.renderCanvas);
            }
        } else if (this.view.backgroundType == 4) {
            if (this.view.backgroundImage != null) {
                // createScaledBitmap can return the source itself when the size already matches,
                // which is why the view's own image is not recycled.
                Bitmap scaledImage = Bitmap.createScaledBitmap(this.view.backgroundImage, this.size, this.size, false);
                this.view.renderCanvas.drawBitmap(scaledImage, 0.0f, 0.0f, paint);
                if (scaledImage != this.view.backgroundImage) {
                    scaledImage.recycle();
                }
            }
        } else {
            // Draw the centred square part of the source image
            int width = this.view.sourceBitmap.getWidth();
            int height = this.view.sourceBitmap.getHeight();
            int left = 0;
            int top = 0;
            // Crops the centred square. E.g. 800x600 gives left = 100 and the source rect 100,0 to
            // 700,600.
            if (width >= height) {
                left = (width - height) / 2;
                width = left + height;
            } else {
                top = (height - width) / 2;
                height = top + width;
            }
            this.view.renderCanvas.drawBitmap(this.view.sourceBitmap, new Rect(left, top, width, height), new Rect(0, 0, this.view.squareSize, this.view.squareSize), paint);
        }
        if (!(this.view.shapeItem == null || bitmap == null)) {
            // Mask the result with the shape bitmap
            Bitmap scaledMask = Bitmap.createScaledBitmap(bitmap, this.size, this.size, false);
            // The drawn shape bitmap is recycled only when scaling made a new copy.
            if (scaledMask != bitmap) {
                bitmap.recycle();
            }
            if (this.view.shapeItem.getFillType() == ShapeItem.FillType.OPAQUE) {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
            } else {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            }
            this.view.renderCanvas.drawBitmap(scaledMask, 0.0f, 0.0f, paint);
            scaledMask.recycle();
        }
        // The callback gets the shared render bitmap itself, not a copy.
        if (this.callback != null) {
            this.callback.onBitmapReady(this.view.renderBitmap);
        }
    }

    @Override
    public void onFailed() {
        if (this.callback != null) {
            this.callback.onBitmapReady(null);
        }
    }
}
