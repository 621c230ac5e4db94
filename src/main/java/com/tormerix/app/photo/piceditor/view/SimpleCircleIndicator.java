/*
 * Draws one dot per page in a horizontal row centred in the view, with the dot at the current
 * position in the select colour and the rest in the unselect colour. Every setter stores its value
 * and invalidates, so onDraw always lays out from the current fields; onPageScrolled redraws only
 * when the page index changes.
 */
package com.tormerix.app.photo.piceditor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots, centred in the view; the dot of the current page takes the select colour.
 */
public class SimpleCircleIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectDotColor;
    private int unSelectDotColor;
    private int pageNum;
    /**
     * Radius and gap are used as pixels, not dp.
     */
    private int radius = 8;
    private int intervalSize = 16;
    private int position;

    public SimpleCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectDotColor(int color) {
        selectDotColor = color;
        invalidate();
    }

    public void setUnSelectDotColor(int color) {
        unSelectDotColor = color;
        invalidate();
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
        invalidate();
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setIntervalSize(int intervalSize) {
        this.intervalSize = intervalSize;
        invalidate();
    }

    /** Moves the selection to the page at pos. */
    public void onPageScrolled(int pos, float offset, int dx) {
        // offset and dx are ignored; only a change of page index triggers a redraw.
        if (position != pos) {
            position = pos;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero or negative page count draws nothing.
        if (pageNum <= 0)
            return;
        // Total row width, e.g. 3 pages, radius 8, gap 16: 48 + 32 = 80, so in a 200-pixel view
        // the first centre is at (200 − 80) / 2 + 8 = 68, then 100 and 132.
        float width = pageNum * radius * 2 + (pageNum - 1) * intervalSize;
        float x = (getWidth() - width) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < pageNum; i++) {
            paint.setColor(i == position ? selectDotColor : unSelectDotColor);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + intervalSize;
        }
    }
}
