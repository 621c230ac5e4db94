// A small replacement of uCrop's OverlayView (uCrop is not served by Maven Central): dims the view
// outside the crop rectangle and draws the frame and grid; called members only.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public class OverlayView extends View {
    private boolean circle, showFrame = true, showGrid = true;
    private int dimmedColor = 0x8C000000, rows = 2, columns = 2;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG), gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float cropWidth, cropHeight;

    public OverlayView(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStyle(Paint.Style.STROKE);
    }

    // The frame is not dragged here, so a freestyle crop has nothing to act on.
    public void setFreestyleCropEnabled(boolean enabled) { }
    public void setDimmedColor(int color) { dimmedColor = color; invalidate(); }
    public void setCircleDimmedLayer(boolean circle) { this.circle = circle; invalidate(); }
    public void setShowCropFrame(boolean show) { showFrame = show; invalidate(); }
    public void setCropFrameColor(int color) { framePaint.setColor(color); invalidate(); }
    public void setCropFrameStrokeWidth(int width) { framePaint.setStrokeWidth(width); invalidate(); }
    public void setShowCropGrid(boolean show) { showGrid = show; invalidate(); }
    public void setCropGridRowCount(int count) { rows = count; invalidate(); }
    public void setCropGridColumnCount(int count) { columns = count; invalidate(); }
    public void setCropGridColor(int color) { gridPaint.setColor(color); invalidate(); }
    public void setCropGridStrokeWidth(int width) { gridPaint.setStrokeWidth(width); invalidate(); }

    /**
     * Takes the frame size in view pixels from the crop image view; uCrop's overlay instead
     * derives its rectangle from a target aspect ratio.
     */
    void setCropSize(float width, float height) {
        cropWidth = width;
        cropHeight = height;
        invalidate();
    }

    /** The crop rectangle, centred in the view. */
    RectF getCropViewRect() {
        return new RectF((getWidth() - cropWidth) / 2, (getHeight() - cropHeight) / 2, (getWidth() + cropWidth) / 2, (getHeight() + cropHeight) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF r = getCropViewRect();
        canvas.save();
        Path path = new Path();
        if (circle) path.addOval(r, Path.Direction.CW); else path.addRect(r, Path.Direction.CW);
        canvas.clipOutPath(path);
        canvas.drawColor(dimmedColor);
        canvas.restore();
        if (showGrid) {
            for (int i = 1; i < rows; i++) canvas.drawLine(r.left, r.top + r.height() * i / rows, r.right, r.top + r.height() * i / rows, gridPaint);
            for (int i = 1; i < columns; i++) canvas.drawLine(r.left + r.width() * i / columns, r.top, r.left + r.width() * i / columns, r.bottom, gridPaint);
        }
        if (showFrame) canvas.drawRect(r, framePaint);
    }
}
