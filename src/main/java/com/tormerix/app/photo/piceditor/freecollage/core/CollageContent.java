/*
 * Holds the drawing state of one collage item: the main bitmap that is drawn, a second bitmap, the
 * ItemTransform that places it, the border color and width, whether handles are shown, and a Path
 * for its outline. The setters store the given references, so the transform and path objects set
 * here are the same ones that the item later mutates.
 */
package com.tormerix.app.photo.piceditor.freecollage.core;

import android.graphics.Bitmap;
import android.graphics.Path;

public class CollageContent {
    private int borderColor;
    private int borderWidth;
    /**
     * Placement of the bitmap on screen; CollageItem creates it in its constructor and changes it
     * in place on every move, scale or rotation.
     */
    private ItemTransform transform;
    private Bitmap mainBitmap;
    private Bitmap secondBitmap;
    private boolean showHandles;
    private int alpha = 255;
    /**
     * Reused outline path; CollageItem rebuilds it in place rather than replacing it.
     */
    private Path path;

    public void setMainBitmap(Bitmap mainBitmap) {
        this.mainBitmap = mainBitmap;
    }

    public void setSecondBitmap(Bitmap secondBitmap) {
        this.secondBitmap = secondBitmap;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public ItemTransform getTransform() {
        return transform;
    }

    public Bitmap getMainBitmap() {
        return mainBitmap;
    }

    public Bitmap getSecondBitmap() {
        return secondBitmap;
    }

    public boolean isShowHandles() {
        return showHandles;
    }

    public void setTransform(ItemTransform transform) {
        this.transform = transform;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setShowHandles(boolean showHandles) {
        this.showHandles = showHandles;
    }

    public Path getPath() {
        return path;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setPath(Path path) {
        this.path = path;
    }
}
