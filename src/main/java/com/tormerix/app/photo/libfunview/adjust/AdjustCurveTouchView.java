/*
 * Edits tone curves on a square view measured at exactly size pixels. Touch positions are turned
 * into 0..1 coordinates with y pointing up. The list holds one CurveData per channel, and current
 * is the one that is drawn and edited. A press either picks up a nearby point or inserts a new
 * one. Moves then adjust that same PointF object inside current's point list. Each press and move
 * calls the callback with current, and a release does not. onDraw draws the grid, then the
 * histogram from setBitmap, then the curve values computed from the points.
 */
package com.tormerix.app.photo.libfunview.adjust;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.alvanor.lib.filter.gpu.filters.GPUCurveFilter;

/**
 * Square curve editor over the preview: a grid, the image's brightness histogram and the curve of
 * the current channel. A touch away from the points adds one, a drag moves it between its
 * neighbours, and a middle point dragged out of the square is removed. Every change is reported.
 */
public class AdjustCurveTouchView extends View {

    public enum CurveChannel {RGB, Red, Green, Blue}

    public interface CurveTouchCallback {
        void onCurveChanged(CurveData curves);
    }

    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<CurveData> curves = new ArrayList<>();
    private CurveData current;
    private CurveTouchCallback callback;
    private int[] histogram;
    private int histogramMax;
    /**
     * This is the very PointF object stored in current's points, so indexOf finds it by identity
     * and set edits the curve directly.
     */
    private PointF dragged;

    public AdjustCurveTouchView(Context context, int size) {
        super(context);
        this.size = size;
        // One curve per channel, in enum order, so setCurveCurrent can look curves up by ordinal.
        for (CurveChannel channel : CurveChannel.values()) {
            curves.add(new CurveData(channel));
        }
        current = curves.get(0);
    }

    public void setBitmap(Bitmap bitmap) {
        histogram = new int[256];
        // Starting at 1 keeps the division in onDraw from ever being by zero.
        histogramMax = 1;
        // Sampling a 64x64 copy caps the work at 4096 pixels, whatever the picture's size.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, 64, 64, false);
        int[] pixels = new int[64 * 64];
        small.getPixels(pixels, 0, 64, 0, 0, 64, 64);
        for (int c : pixels) {
            // Uses the 0.299/0.587/0.114 luma weights in integer form; pure white gives
            // 255000/1000 = 255, the last bucket.
            int l = ((c >> 16 & 0xff) * 299 + (c >> 8 & 0xff) * 587 + (c & 0xff) * 114) / 1000;
            histogramMax = Math.max(histogramMax, ++histogram[l]);
        }
        invalidate();
    }

    public void setCurveCurrent(CurveChannel channel) {
        current = curves.get(channel.ordinal());
        invalidate();
    }

    public void setCurveTouchEventCallBack(CurveTouchCallback callback) {
        this.callback = callback;
    }

    /**
     * Takes copies of the preset's four curves and shows the RGB curve.
     */
    public void setAdjustFilter(AdjustFilter filter) {
        // setCurveCurrent indexes this list by channel ordinal, so the order of filter.getCurves()
        // decides which curve each channel selects.
        curves.clear();
        for (CurveData curve : filter.getCurves()) {
            curves.add(new CurveData(curve));
        }
        current = curves.get(0);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // x is clamped but y is not, so a drag past the top or bottom edge can be detected and
        // used to remove a point.
        float x = Math.max(0, Math.min(1, event.getX() / size));
        float y = 1 - event.getY() / size;
        List<PointF> points = current.getPoints();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                // The loop does not stop at the first match, so when several points lie within
                // 0.06 on both axes the last one in the list is taken.
                for (PointF p : points) {
                    if (Math.abs(p.x - x) < 0.06f && Math.abs(p.y - y) < 0.06f) {
                        dragged = p;
                    }
                }
                if (dragged == null) {
                    dragged = new PointF(x, Math.max(0, Math.min(1, y)));
                    points.add(dragged);
                    Collections.sort(points, new PointXComparator(this));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged == null) {
                    return true;
                }
                int i = points.indexOf(dragged);
                // The first and last points can never be removed; they only move within their
                // limits.
                boolean end = i == 0 || i == points.size() - 1;
                if (!end && (y < -0.1f || y > 1.1f)) {
                    points.remove(i);
                    dragged = null;
                } else {
                    // A point stays at least 0.01 inside its neighbours' x values; with neighbours
                    // at 0.25 and 0.5 its x is held within 0.26..0.49.
                    float min = i > 0 ? points.get(i - 1).x + 0.01f : 0;
                    float max = i < points.size() - 1 ? points.get(i + 1).x - 0.01f : 1;
                    dragged.set(Math.max(min, Math.min(max, x)), Math.max(0, Math.min(1, y)));
                    Collections.sort(points, new PointXAscComparator(this));
                }
                break;
            // Release and cancel end the drag without a redraw or callback.
            default:
                dragged = null;
                return true;
        }
        invalidate();
        if (callback != null) {
            callback.onCurveChanged(current);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, which keeps the drawing and the touch mapping in the same
        // size-pixel square.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(0x80ffffff);
        // Five lines on each axis divide the square into 4x4 cells.
        for (int i = 0; i <= 4; i++) {
            canvas.drawLine(i * size / 4f, 0, i * size / 4f, size, paint);
            canvas.drawLine(0, i * size / 4f, size, i * size / 4f, paint);
        }
        if (histogram != null) {
            paint.setColor(0x40ffffff);
            for (int i = 0; i < 256; i++) {
                float hx = i * size / 255f;
                // The tallest histogram bucket reaches half the view height, and the others scale
                // against it.
                canvas.drawLine(hx, size, hx, size - size * 0.5f * histogram[i] / histogramMax, paint);
            }
        }
        int[] values = GPUCurveFilter.curve(current.getPointArray());
        Path path = new Path();
        for (int i = 0; i < 256; i++) {
            float px = i * size / 255f;
            // Curve values are treated as 0..255, so 255 is drawn at the top edge and 0 at the
            // bottom.
            float py = size - values[i] * size / 255f;
            if (i == 0) {
                path.moveTo(px, py);
            } else {
                path.lineTo(px, py);
            }
        }
        paint.setColor(current.getColor());
        paint.setStrokeWidth(3);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        for (PointF p : current.getPoints()) {
            // The control points are drawn as filled 10-pixel-radius dots in the channel's colour,
            // with y flipped back to screen coordinates.
            canvas.drawCircle(p.x * size, size - p.y * size, 10, paint);
        }
    }
}
