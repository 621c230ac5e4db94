package com.tormerix.app.photo.piceditor.freecollage.core;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * matrix draws the bitmap and includes flips. baseMatrix receives only translate, scale and
 * rotate, and it alone positions the corner points, so flips change the picture but not the
 * outline, hit area or handles.
 */
public class ItemTransform {

    private Matrix matrix = new Matrix();
    private Matrix baseMatrix = new Matrix();
    private Matrix savedMatrix = new Matrix(), savedBaseMatrix = new Matrix();
    private RectF firstRect, secondRect;
    /**
     * The src arrays hold bitmap-space coordinates. The others hold their mapped positions,
     * returned by reference and overwritten by updatePoints, so callers must copy them to keep a
     * snapshot.
     */
    private float[] srcTopLeft = new float[2], srcTopRight = new float[2],
            srcBottomLeft = new float[2], srcBottomRight = new float[2],
            srcCenter = new float[2];
    private float[] topLeft = new float[2], topRight = new float[2],
            bottomLeft = new float[2], bottomRight = new float[2],
            center = new float[2];


    /**
     * Return the transform matrix.
     */
    public Matrix getMatrix() {
        return matrix;
    }

    /**
     * Return top left of element in current geometry.
     */
    public float[] getTopLeft() {
        return topLeft;
    }

    /**
     * Return top right of element in current geometry.
     */
    public float[] getTopRight() {
        return topRight;
    }

    /**
     * Return bottom right of element in current geometry.
     */
    public float[] getBottomRight() {
        return bottomRight;
    }

    /**
     * Return bottom left of element in current geometry.
     */
    public float[] getBottomLeft() {
        return bottomLeft;
    }

    /**
     * Return the center location.
     */
    public float[] getCenter() {
        return center;
    }

    public RectF getFirstRect() {
        return firstRect;
    }

    public RectF getSecondRect() {
        return secondRect;
    }

    public void setFirstRect(RectF firstRect) {
        this.firstRect = firstRect;
    }

    public void setSecondRect(RectF secondRect) {
        this.secondRect = secondRect;
    }

    /**
     * Set the source geometry bounds.
     */
    public void setBounds(int left, int top, int right, int bottom) {
        srcTopLeft[0] = left;
        srcTopLeft[1] = top;
        srcTopRight[0] = right;
        srcTopRight[1] = top;
        srcBottomLeft[0] = left;
        srcBottomLeft[1] = bottom;
        srcBottomRight[0] = right;
        srcBottomRight[1] = bottom;
        // This equals the midpoint only when left and top are 0, as CollageItem passes. Example:
        // 400x300 gives (200, 150).
        srcCenter[0] = (right - left) * 0.5f;
        srcCenter[1] = (bottom - top) * 0.5f;
        updatePoints();
    }

    /**
     * Update all the polygon points using the current base matrix
     */
    public void updatePoints() {
        baseMatrix.mapPoints(topLeft, srcTopLeft);
        baseMatrix.mapPoints(topRight, srcTopRight);
        baseMatrix.mapPoints(bottomLeft, srcBottomLeft);
        baseMatrix.mapPoints(bottomRight, srcBottomRight);
        baseMatrix.mapPoints(center, srcCenter);
    }

    /**
     * Reset both matrices to identity and update the points.
     */
    public void reset() {
        matrix.set(new Matrix());
        baseMatrix.set(new Matrix());
        updatePoints();
    }

    /**
     * Keep the current placement so restore can bring it back.
     */
    public void save() {
        savedMatrix.set(matrix);
        savedBaseMatrix.set(baseMatrix);
    }

    /**
     * Go back to the placement kept by save.
     */
    public void restore() {
        matrix.set(savedMatrix);
        baseMatrix.set(savedBaseMatrix);
        updatePoints();
    }

    public void flipHorizontal() {
        Matrix m = new Matrix();
        // The flip pivots on the bitmap-space center and is applied before the existing transform.
        // The points are not updated.
        m.setScale(-1, 1, srcCenter[0], srcCenter[1]);
        m.postConcat(matrix);
        matrix.set(m);
    }

    public void flipVertical() {
        Matrix m = new Matrix();
        m.setScale(1, -1, srcCenter[0], srcCenter[1]);
        m.postConcat(matrix);
        matrix.set(m);
    }

    /**
     * Translate the element by dx/dy.
     */
    public void translate(float dx, float dy) {
        matrix.postTranslate(dx, dy);
        baseMatrix.postTranslate(dx, dy);
        updatePoints();
    }

    /**
     * Scale the element about the center.
     */
    public void scale(float sx, float sy) {
        // Pivots on the current screen center, so the item scales in place.
        matrix.postScale(sx, sy, center[0], center[1]);
        baseMatrix.postScale(sx, sy, center[0], center[1]);
        updatePoints();
    }

    /**
     * Rotate the element about the center.
     */
    public void rotate(float degrees) {
        matrix.postRotate(degrees, center[0], center[1]);
        baseMatrix.postRotate(degrees, center[0], center[1]);
        updatePoints();
    }

    /**
     * Return true if the location is within the current geometry.
     */
    public boolean containsPoint(float x, float y) {
        {
            // Rotates the test point and the bottom-right corner about the top-left by the left
            // edge's angle so the box becomes axis-aligned. Ranges are checked in both directions
            // because the mapped corner may lie on either side.
            float orient = com.tormerix.app.photo.piceditor.util.AngleUtil.angle(bottomLeft,
                    new float[] { topLeft[0], bottomLeft[1] }, topLeft);
            Matrix matrix = new Matrix();
            matrix.postRotate(orient, topLeft[0], topLeft[1]);
            float[] testLoc = new float[] { x, y };
            matrix.mapPoints(testLoc);
            float[] dest = new float[] { bottomRight[0], bottomRight[1] };
            matrix.mapPoints(dest);
            float tx = testLoc[0];
            float ty = testLoc[1];
            return ((tx >= topLeft[0] && tx <= dest[0])
                    || (tx >= dest[0] && tx <= topLeft[0]))
                    && ((ty >= topLeft[1] && ty <= dest[1])
                    || (ty >= dest[1] && ty <= topLeft[1]));
        }
    }
}
