/*
 * A mutable holder for one vertex. CollageCell reads point and the cornerX and cornerY line
 * numbers, and moveLine edits point in place through getPoint, so the Point returned is this
 * vertex's live value.
 */
package com.tormerix.app.photo.piceditor.collage;

import android.graphics.Point;

/**
 * One vertex of a cell in 3060-unit template space. cornerX and cornerY name the draggable column
 * and row line the vertex sits on (0 = none).
 */
public class CollagePoint {
    private Point point = new Point();
    private int type = 0;
    private int cornerX = 0;
    private int cornerY = 0;
    private int outRectLine = 0;

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCornerX(int cornerX) {
        this.cornerX = cornerX;
    }

    public void setCornerY(int cornerY) {
        this.cornerY = cornerY;
    }

    public int getCornerX() {
        return cornerX;
    }

    public int getCornerY() {
        return cornerY;
    }

    /**
     * setThirdValue and setFourthValue write the same fields as setCornerX and setCornerY.
     */
    public void setThirdValue(int value) {
        setCornerX(value);
    }

    public void setFourthValue(int value) {
        setCornerY(value);
    }

    public void setOutRectLine(int outRectLine) {
        this.outRectLine = outRectLine;
    }
}
