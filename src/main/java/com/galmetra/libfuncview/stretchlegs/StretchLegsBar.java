/*
 * Lengthens the lower part of a picture. The constructor places the line at half the height, and
 * the preview draws that line over the image. A touch moves the line and calls update, which
 * rebuilds result from bitmap, lineY and amount and shows it in the preview. stretch copies the
 * rows above the line unchanged and scales the rows below into a taller band.
 */
package com.galmetra.libfuncview.stretchlegs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.tormerix.app.photo.piceditor.ui.AmountBar;

/**
 * Leg stretching: a touch on the preview places the line, the slider lengthens the part of the
 * picture below it by up to half; the part above stays as it is.
 */
public class StretchLegsBar extends AmountBar {
    /**
     * A row of the source bitmap. Touches clamp it to 0..height-1.
     */
    private int lineY;
    final ImageView preview;

    public StretchLegsBar(Context context, Bitmap bitmap) {
        super(context, bitmap);
        lineY = bitmap.getHeight() / 2;
        preview = new ImageView(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                // The preview shows result, whose rows above the line match the source, so row
                // lineY is the same row in both. The image matrix maps it to view coordinates.
                float[] p = {0, lineY};
                getImageMatrix().mapPoints(p);
                canvas.drawLine(0, p[1], getWidth(), p[1], linePaint);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                float[] p = {event.getX(), event.getY()};
                // Inverting the image matrix turns the touch point into a position in the
                // displayed result.
                Matrix inverse = new Matrix();
                getImageMatrix().invert(inverse);
                inverse.mapPoints(p);
                // The preview shows the stretched picture: a point below the line maps back
                // through the stretch.
                float y = p[1] <= lineY ? p[1] : lineY + (p[1] - lineY) * (bitmap.getHeight() - lineY) / (result.getHeight() - lineY);
                lineY = Math.max(0, Math.min(bitmap.getHeight() - 1, Math.round(y)));
                update();
                return true;
            }
        };
        build(preview);
    }

    /**
     * The picture with the rows from lineY down lengthened by amount percent.
     */
    static Bitmap stretch(Bitmap bitmap, int lineY, int amount) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // The new height adds amount percent of the rows below the line; e.g. h 1000, lineY 600
        // and amount 50 give 1000 + 400*50/100 = 1200. Amount 0 keeps the size.
        Bitmap out = Bitmap.createBitmap(w, h + (h - lineY) * amount / 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // The top band is copied at the same size, so it needs no paint.
        canvas.drawBitmap(bitmap, new Rect(0, 0, w, lineY), new Rect(0, 0, w, lineY), null);
        // The bottom band is stretched only vertically, with bitmap filtering to smooth the
        // scaling.
        canvas.drawBitmap(bitmap, new Rect(0, lineY, w, h), new Rect(0, lineY, w, out.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    @Override
    protected void update() {
        // Each call makes a new bitmap and replaces the previous result.
        result = stretch(bitmap, lineY, amount);
        preview.setImageBitmap(result);
    }
}
