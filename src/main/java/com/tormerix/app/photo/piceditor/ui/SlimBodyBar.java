/*
 * Slim bar built on AmountBar that splits the picture into three vertical strips at the band
 * edges. update redraws each strip from its src range into its dst range. Touches move src edges,
 * and every change runs update, which recomputes dst and the result. The preview always shows the
 * result, so touch and line drawing convert between src and dst.
 */
package com.tormerix.app.photo.piceditor.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Body slimming: a touch on the preview moves the nearer edge of the band, the slider narrows
 * the band by up to half and widens the parts beside it, so the picture keeps its width.
 */
public class SlimBodyBar extends AmountBar {
    /** Band edges in the picture, then where they land in the result. */
    private final int[] src = new int[4];
    private final int[] dst = new int[4];
    final ImageView preview;

    public SlimBodyBar(Context context, Bitmap bitmap) {
        super(context, bitmap);
        int w = bitmap.getWidth();
        // The band starts as the middle third: a width of 300 gives edges 0, 100, 200 and 300,
        // with src[0] staying 0.
        src[1] = w / 3;
        src[2] = w * 2 / 3;
        src[3] = w;
        preview = new ImageView(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                // Band edges in result coordinates, mapped to view coordinates through the image
                // matrix.
                float[] p = {dst[1], 0, dst[2], 0};
                getImageMatrix().mapPoints(p);
                canvas.drawLine(p[0], 0, p[0], getHeight(), linePaint);
                canvas.drawLine(p[2], 0, p[2], getHeight(), linePaint);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // Only x matters because the edges are vertical.
                float[] p = {event.getX(), 0};
                Matrix inverse = new Matrix();
                getImageMatrix().invert(inverse);
                // The inverse matrix turns the touch point into result-bitmap coordinates.
                inverse.mapPoints(p);
                // The preview shows the slimmed picture: map the point back segment by segment.
                int i = p[0] < dst[1] ? 0 : p[0] < dst[2] ? 1 : 2;
                // Linear mapping inside strip i. If dst runs 100 to 150 and src runs 100 to 200, a
                // touch at 125 maps to 150. An empty strip maps to its start so there is no
                // division by zero.
                float x = dst[i + 1] == dst[i] ? src[i] : src[i] + (p[0] - dst[i]) * (src[i + 1] - src[i]) / (dst[i + 1] - dst[i]);
                // Moves the nearer edge; an exact tie moves edge 2.
                int edge = Math.abs(x - src[1]) < Math.abs(x - src[2]) ? 1 : 2;
                // Clamped so the edges stay in order: edge 1 within 0 to src[2], edge 2 within
                // src[1] to the width.
                src[edge] = Math.round(Math.max(edge == 1 ? 0 : src[1], Math.min(edge == 1 ? src[2] : src[3], x)));
                update();
                return true;
            }
        };
        // Runs the first update, so src and preview must already be set.
        build(preview);
    }

    /**
     * Narrows the band by amount percent; the parts on either side share the freed width in
     * proportion to their own widths.
     */
    @Override
    protected void update() {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // Width outside the band; 0 means the band is the whole picture and nothing can be cut.
        int outside = src[1] + w - src[2];
        // For example, width 300, band 100 to 200 and amount 50 give a cut of 50.
        int cut = outside == 0 ? 0 : (src[2] - src[1]) * amount / 100;
        // The left part's share of the cut, by its width: 50 * 100 / 200 = 25, so dst becomes 0,
        // 125, 175, 300 and the band is 50 wide. Math.max only keeps the division defined.
        int left = cut * src[1] / Math.max(1, outside);
        dst[1] = src[1] + left;
        dst[2] = src[2] - (cut - left);
        dst[3] = w;
        // A new bitmap on each update, at the source size, so the picture keeps its width.
        result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        for (int i = 0; i < 3; i++) {
            // Each strip is stretched or squeezed from its src range to its dst range, and
            // FILTER_BITMAP_FLAG smooths the scaling.
            canvas.drawBitmap(bitmap, new Rect(src[i], 0, src[i + 1], h), new Rect(dst[i], 0, dst[i + 1], h), paint);
        }
        preview.setImageBitmap(result);
    }
}
