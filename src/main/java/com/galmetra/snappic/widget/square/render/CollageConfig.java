/*
 * Describes a frame made of eight bitmap pieces (four corners and four edges) plus four border
 * sizes in pixels. Callers set the asset paths and borders first. CollageRenderer then reads the
 * borders to compute a scale and calls the load methods, which decode each piece from assets using
 * the Context given at construction. Each load method decodes a new bitmap on every call, and the
 * renderer recycles what it receives.
 */
package com.galmetra.snappic.widget.square.render;

import android.content.Context;
import android.graphics.Bitmap;

import com.galmetra.snappic.widget.square.model.CollageSource;

public class CollageConfig extends CollageAsset implements CollageSource {
    private String topLeftPath;
    private String topRightPath;
    private String bottomLeftPath;
    private String bottomRightPath;
    private String leftPath;
    private String topPath;
    private String rightPath;
    private String bottomPath;
    /**
     * Border sizes in pixels at the renderer's 2048-pixel working size. computeScale subtracts
     * left+right and top+bottom from that size, so borders of 24 leave 2000 pixels for the image.
     */
    private int left;
    private int right;
    private int bottom;
    private int top;
    /**
     * The renderer treats a value above 0 as both the output's long side and the divisor for piece
     * scaling; 0 means the default 1024/scale size is used.
     */
    private int sampleSize;
    private Context context;
    public void setLeft(int left) {
        this.left = left;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public void setTopLeftPath(String topLeftPath) {
        this.topLeftPath = topLeftPath;
    }

    public void setTopRightPath(String topRightPath) {
        this.topRightPath = topRightPath;
    }

    public void setBottomLeftPath(String bottomLeftPath) {
        this.bottomLeftPath = bottomLeftPath;
    }

    public void setBottomRightPath(String bottomRightPath) {
        this.bottomRightPath = bottomRightPath;
    }

    public void setLeftPath(String leftPath) {
        this.leftPath = leftPath;
    }

    public void setTopPath(String topPath) {
        this.topPath = topPath;
    }

    public void setRightPath(String rightPath) {
        this.rightPath = rightPath;
    }

    public void setBottomPath(String bottomPath) {
        this.bottomPath = bottomPath;
    }

    public CollageConfig(Context context) {
        this.context = context;
    }

    /**
     * Returns null when the path was never set. The renderer calls getWidth on every loaded piece,
     * so all eight paths must be set before rendering.
     */
    public Bitmap loadTopLeft() {
        if (topLeftPath != null)
            return loadBitmap(context, topLeftPath);
        else
            return null;
    }

    public Bitmap loadTopRight() {
        if (topRightPath != null)
            return loadBitmap(context, topRightPath);
        else
            return null;
    }

    public Bitmap loadBottomLeft() {
        if (bottomLeftPath != null)
            return loadBitmap(context, bottomLeftPath);
        else
            return null;
    }

    public Bitmap loadBottomRight() {
        if (bottomRightPath != null)
            return loadBitmap(context, bottomRightPath);
        else
            return null;
    }

    public Bitmap loadLeft() {
        if (leftPath != null) {
            return loadBitmap(context, leftPath);
        }

        else
            return null;
    }

    public Bitmap loadTop() {
        if (topPath != null)
            return loadBitmap(context, topPath);
        else
            return null;
    }

    public Bitmap loadRight() {
        if (rightPath != null)
            return loadBitmap(context, rightPath);
        else
            return null;

    }

    public Bitmap loadBottom() {
        if (bottomPath != null)
            return loadBitmap(context, bottomPath);
        else
            return null;

    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public int getTop() {
        return top;
    }

    public int getBottom() {
        return bottom;
    }

    public String getBottomRightPath() {
        return bottomRightPath;
    }

    public int getSampleSize() {
        return sampleSize;
    }
}
