/*
 * Shows the image through two matrices in an ImageView set to MATRIX scale mode. baseMatrix is
 * rebuilt by updateBaseMatrix from view size, bitmap size, rotationDegree and fitToScreen;
 * suppMatrix holds the user's zoom and pan. The displayed matrix is always base followed by supp,
 * and every change ends with setImageMatrix. updateBaseMatrix runs on each layout and each new
 * bitmap, so the base follows size changes while supp stays unless reset.
 */
package com.tormerix.app.photo.piceditor.collage.ImageViewTouch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tormerix.app.photo.piceditor.collage.ImageViewTouch.drawable.ImageBitmapDrawable;

/**
 * An ImageView that shows its bitmap through a base matrix (fit inside, or fill the view when
 * fitToScreen is set) times a user matrix of zoom and pan.
 */
public class ImageViewTouchBase extends ImageView {
    protected final Handler handler = new Handler();
    protected Matrix baseMatrix = new Matrix();
    protected Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    protected Bitmap bitmap;
    protected boolean fitToScreen = false;
    protected float maxZoom = 4f;
    protected int rotationDegree = 0;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX mode is what makes ImageView use the matrix passed to setImageMatrix.
        setScaleType(ScaleType.MATRIX);
    }

    public void setFitToScreen(boolean value) {
        if (value != fitToScreen) {
            fitToScreen = value;
            // The new fitToScreen value takes effect through onLayout, which rebuilds the base
            // matrix.
            requestLayout();
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        setImageBitmap(bm, true);
    }

    public void setImageBitmap(Bitmap bm, boolean reset) {
        setImageBitmap(bm, reset, null, -1f);
    }

    /**
     * reset clears the user zoom; matrix (if given) becomes the new user matrix.
     */
    public void setImageBitmap(Bitmap bm, boolean reset, Matrix matrix, float maxZoom) {
        this.bitmap = bm;
        super.setImageDrawable(bm == null ? null : new ImageBitmapDrawable(bm));
        if (reset) {
            suppMatrix.reset();
        }
        if (matrix != null) {
            suppMatrix.set(matrix);
        }
        // A value of 1 or less, such as the -1 passed by the shorter overloads, keeps the previous
        // limit.
        if (maxZoom > 1f) {
            this.maxZoom = maxZoom;
        }
        updateBaseMatrix();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateBaseMatrix();
    }

    protected void updateBaseMatrix() {
        baseMatrix.reset();
        int vw = getWidth();
        int vh = getHeight();
        if (bitmap != null && vw > 0 && vh > 0) {
            // At 90 or 270 degrees the bitmap's sides swap. Example: a 4000x3000 bitmap at 90
            // degrees in a 1000x1000 view gives s = min(1/3, 1/4) = 0.25 to fit, or 1/3 to fill.
            boolean turned = (rotationDegree / 90) % 2 != 0;
            float bw = turned ? bitmap.getHeight() : bitmap.getWidth();
            float bh = turned ? bitmap.getWidth() : bitmap.getHeight();
            float s = fitToScreen ? Math.max(vw / bw, vh / bh) : Math.min(vw / bw, vh / bh);
            // Order matters: the bitmap is centred on the origin, rotated and scaled around it,
            // then moved to the view centre.
            baseMatrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
            baseMatrix.postRotate(rotationDegree);
            baseMatrix.postScale(s, s);
            baseMatrix.postTranslate(vw / 2f, vh / 2f);
        }
        setImageMatrix(getImageViewMatrix());
    }

    public Matrix getImageViewMatrix() {
        // displayMatrix is reused, so the returned object changes on the next call.
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    public float getScale() {
        float[] v = new float[9];
        suppMatrix.getValues(v);
        // Reading scale as hypot(scaleX, skewY) gives the zoom even if the matrix holds a
        // rotation.
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    public void zoomTo(float scale, float centerX, float centerY) {
        // The target is clamped to 0.5..maxZoom, and delta is taken relative to the current zoom.
        // Going from 2 to 3 posts a scale of 1.5.
        scale = Math.max(0.5f, Math.min(scale, maxZoom));
        float delta = scale / getScale();
        suppMatrix.postScale(delta, delta, centerX, centerY);
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * Animates the zoom linearly to scale over durationMs.
     */
    public void zoomTo(float scale, float centerX, float centerY, float durationMs) {
        float start = getScale();
        // Passes the start scale and the change per millisecond. Going from 0.6 to 1 over 200 ms
        // gives 0.002.
        handler.post(new ZoomAnimation(this, durationMs, System.currentTimeMillis(), start, (scale - start) / durationMs, centerX, centerY));
    }

    public void panBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }
}
