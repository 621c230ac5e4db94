/*
 * Custom view that draws one open arc in a thin pink stroke, starting at the top, whose sweep
 * follows a progress fraction. setProgress stores the value and asks for a redraw, and onDraw
 * turns it into an angle.
 */
package com.tormerix.app.photo.piceditor.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise with the download progress, 0 to 1. */
public class CircularProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(EffectUtils.dpToPx(context, 3f));
        paint.setColor(0xFFFB1C68);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // invalidate schedules onDraw, which reads the new value.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by half the stroke width because the stroke is centred on the oval's edge, so a
        // full-size oval would clip at the view bounds.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Angle -90 is twelve o'clock; a progress of 0.25 sweeps 90 degrees, ending at three
        // o'clock.
        canvas.drawArc(oval, -90, 360 * progress, false, paint);
    }
}
