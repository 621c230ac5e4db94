/*
 * Displays a bitmap through one Matrix and keeps an ImageLocation in step with that matrix, so
 * other code can read the image's screen corners and zoom. fit resets the matrix to a centred
 * fit-inside whenever the view size or the bitmap size changes, and records that scale as
 * baseScale. onTouchEvent applies two-finger zoom and pan on top of it. Every matrix change is
 * followed by location.update.
 */
package com.tormerix.app.photo.libfunview.masicview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap fitted and centred in the view; two fingers zoom and move it. The image location
 * follows every change of the image matrix.
 */
public class SgImageView extends View {
    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final ImageLocation location = new ImageLocation();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private float lastDistance;
    private float lastX;
    private float lastY;

    public SgImageView(Context context) {
        super(context);
    }

    public void setBitmap(Bitmap bitmap) {
        boolean sameSize = this.bitmap != null && bitmap != null
                && this.bitmap.getWidth() == bitmap.getWidth() && this.bitmap.getHeight() == bitmap.getHeight();
        this.bitmap = bitmap;
        // A new bitmap of the same size keeps the zoom, so painting can go on where it was.
        if (!sameSize) {
            fit();
        }
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public ImageLocation getImageLocation() {
        return location;
    }

    public Matrix getImageMatrix() {
        return matrix;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        matrix.reset();
        // Before layout the size is 0, so the matrix stays identity and baseScale keeps its last
        // value.
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            // Example: a 1080x1920 view and a 2000x1500 bitmap give min(0.54, 1.28) = 0.54. The
            // image is 810 px tall and is moved down (1920 - 810) / 2 = 555 px.
            float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
            location.baseScale = scale;
        }
        location.update(matrix);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Single-pointer events are consumed without moving the image.
        if (event.getPointerCount() < 2) {
            return true;
        }
        float x = (event.getX(0) + event.getX(1)) / 2;
        float y = (event.getY(0) + event.getY(1)) / 2;
        float distance = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        // Zooming needs a distance from an earlier two-finger event, so the first event of a pinch
        // only records the values.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && lastDistance > 0) {
            float scale = distance / lastDistance;
            // Zoom stays between the fitted size and eight times it.
            float current = location.getDisplayScale();
            // The factor is clamped so the resulting scale stays within base..8*base. With current
            // = 2*base, a factor of 0.3 is raised to 0.5, which returns the image to base.
            scale = Math.max(location.baseScale / current, Math.min(8 * location.baseScale / current, scale));
            matrix.postScale(scale, scale, x, y);
            // Moving by the midpoint's shift pans the image with both fingers while zooming.
            matrix.postTranslate(x - lastX, y - lastY);
            location.update(matrix);
            invalidate();
        }
        lastDistance = distance;
        lastX = x;
        lastY = y;
        return true;
    }

    /**
     * The on-screen corners of the image (top left and bottom right) and its scales.
     */
    public class ImageLocation {
        private final float[] startPoint = new float[2];
        private final float[] endPoint = new float[2];
        private float displayScale = 1;
        private float baseScale = 1;

        public float[] getStartPoint() {
            return startPoint;
        }

        public float[] getEndPoint() {
            return endPoint;
        }

        /**
         * These return the same arrays as getStartPoint and getEndPoint. The arrays are refilled
         * in place, so a held reference sees later updates.
         */
        public float[] getStartPoints() {
            return startPoint;
        }

        public float[] getEndPoints() {
            return endPoint;
        }

        public float getDisplayScale() {
            return displayScale;
        }

        public float getBaseScale() {
            return baseScale;
        }

        /**
         * Maps the bitmap's (0,0) and (width,height) through m into screen coordinates. A null
         * bitmap maps a 1x1 box instead.
         */
        public void update(Matrix m) {
            startPoint[0] = 0;
            startPoint[1] = 0;
            endPoint[0] = bitmap == null ? 1 : bitmap.getWidth();
            endPoint[1] = bitmap == null ? 1 : bitmap.getHeight();
            m.mapPoints(startPoint);
            m.mapPoints(endPoint);
            // mapRadius(1) gives the matrix's scale, which equals the zoom because only uniform
            // scales are applied here.
            displayScale = m.mapRadius(1);
        }
    }
}
