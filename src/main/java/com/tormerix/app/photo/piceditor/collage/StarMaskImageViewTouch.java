/*
 * Adds gestures and shaped drawing to the two-matrix zoom view. onTouchEvent feeds the scale
 * detector first and the gesture detector only when no pinch is running. Pinch calls zoomTo and
 * scroll calls panBy, so both change only the user matrix. onDraw draws the photo in an offscreen
 * layer, cuts it to the mask, the path or the view rectangle, then strokes the shadow edge and
 * selection outline on top. path and mask are in view coordinates and are set from outside.
 */
package com.tormerix.app.photo.piceditor.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.tormerix.app.photo.piceditor.collage.ImageViewTouch.ImageViewTouchBase;

/**
 * One collage cell: a zoomable photo clipped to the cell's path or mask, with rounded corners, an
 * optional shadow edge and a selection outline. Taps, long presses and releases are reported by
 * index to the listeners the collage view sets.
 */
public class StarMaskImageViewTouch extends ImageViewTouchBase {
    public interface TouchCallback {
        void onImageClick(int index);

        void onImageTouchUp(int index);

        void onImageBarToggle(int index);
    }

    public interface TouchUpCallback {
        void onImageLongPress(int index);
    }

    public interface TouchListener {
        void onCustomClick(int index);

        void onCustomTouchUp(int index);

        void onCustomTouchCancel(int index);
    }

    public interface TouchSelectListener {
        void onTouchSelect(int index);
    }

    TouchCallback touchCallback;
    TouchUpCallback touchUpCallback;

    private Path path;
    private Bitmap mask;
    private int radius;
    private boolean canCorner = true;
    private boolean showFrame;
    private boolean usingShadow;
    private int changePadding;
    private boolean drawRectangle;
    private int lineColor = Color.WHITE;
    private int index;
    private boolean longClick = true;
    private boolean longClickEnable = true;
    private CollageCell collageInfo;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public StarMaskImageViewTouch(Context context) {
        this(context, null);
    }

    public StarMaskImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // DST_IN keeps the layer's pixels only where the mask is opaque, scaling them by the
        // mask's alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        linePaint.setStyle(Paint.Style.STROKE);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown is what lets the detector go on to report taps,
                // scrolls and long presses.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (touchCallback != null) {
                    touchCallback.onImageClick(index);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // longClickEnable is set back to true on every ACTION_UP, so
                // setlongclickEnable(false) lasts only until the finger lifts.
                if (!longClick || !longClickEnable) {
                    return;
                }
                if (touchUpCallback != null) {
                    touchUpCallback.onImageLongPress(index);
                }
            }

            @Override
            public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float dx, float dy) {
                // The scroll distances are previous minus current position, so they are negated to
                // move the image with the finger.
                panBy(-dx, -dy);
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // zoomTo allows down to 0.5, so a pinch that ends below 1 eases back to 1 around
                // the view centre over 200 ms.
                if (getScale() < 1f) {
                    zoomTo(1f, getWidth() / 2f, getHeight() / 2f, 200f);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Skipping the gesture detector while a pinch runs stops two-finger moves from also
        // scrolling or long-pressing.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            longClickEnable = true;
            if (touchCallback != null) {
                // Reported on every release, whether the gesture was a tap, a drag or a pinch.
                touchCallback.onImageTouchUp(index);
            }
        }
        // Consuming every event keeps this view receiving the rest of each gesture.
        return true;
    }

    public void setTouchCallback(TouchCallback callback) {
        this.touchCallback = callback;
    }

    public void setTouchUpCallback(TouchUpCallback callback) {
        this.touchUpCallback = callback;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        // The offscreen layer confines the DST_IN and CLEAR modes to this view's pixels; without
        // it they would also erase what lies behind the view.
        int layer = canvas.saveLayer(0, 0, width, height, null);
        super.onDraw(canvas);
        if (mask != null && !mask.isRecycled()) {
            // The mask is stretched over the whole view, whatever its own size.
            canvas.drawBitmap(mask, null, new Rect(0, 0, width, height), maskPaint);
        } else {
            Path clip = path != null ? path : rectPath(width, height);
            maskPaint.setPathEffect(canCorner && radius > 0 ? new CornerPathEffect(radius) : null);
            // DST_IN keeps only what the shape covers, so everything outside the (rounded) shape is
            // cleared.
            Path outside = new Path();
            // getFillPath applies maskPaint's CornerPathEffect, producing the rounded outline of
            // the shape.
            maskPaint.getFillPath(clip, outside);
            // Inverting the fill makes the path cover everything outside the shape, which
            // clearPaint then erases.
            outside.toggleInverseFillType();
            canvas.drawPath(outside, clearPaint);
        }
        // The outlines are drawn after the layer is restored, so they are not cut by the shape and
        // half of each stroke falls outside it.
        canvas.restoreToCount(layer);
        Path outline = path != null ? path : rectPath(width, height);
        linePaint.setPathEffect(canCorner && radius > 0 ? new CornerPathEffect(radius) : null);
        if (usingShadow) {
            linePaint.setColor(0x55000000);
            // The shadow edge is at least 4 px wide and widens to changePadding when that is
            // larger.
            linePaint.setStrokeWidth(Math.max(4, changePadding));
            canvas.drawPath(outline, linePaint);
        }
        if (drawRectangle) {
            linePaint.setColor(lineColor);
            linePaint.setStrokeWidth(6);
            canvas.drawPath(outline, linePaint);
        }
    }

    private static Path rectPath(int width, int height) {
        Path shape = new Path();
        shape.addRect(0, 0, width, height, Path.Direction.CW);
        return shape;
    }

    public boolean containsPoint(int x, int y) {
        int localX = x - getLeft();
        int localY = y - getTop();
        // x and y are in the parent's coordinates, so they are shifted by the view's position and
        // then checked against its size.
        if (localX < 0 || localY < 0 || localX >= getWidth() || localY >= getHeight()) {
            return false;
        }
        if (path == null) {
            // Without a path the whole rectangle counts as inside.
            return true;
        }
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        Region region = new Region();
        // The clip region spans the path bounds plus one pixel so points on the right and bottom
        // edges can still hit.
        region.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right + 1, (int) bounds.bottom + 1));
        return region.contains(localX, localY);
    }

    public void setDrowRectangle(boolean value) {
        drawRectangle = value;
        invalidate();
    }

    public boolean getDrowRectangle() {
        return drawRectangle;
    }

    public void setDrawLineMode(int color) {
        lineColor = color;
        invalidate();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsLongclick(boolean value) {
        longClick = value;
    }

    public void setlongclickEnable(boolean value) {
        longClickEnable = value;
    }

    public Bitmap getSrcBitmap() {
        return getBitmap();
    }

    /**
     * Shows the bitmap keeping the current zoom and pan.
     */
    public void setImageBitmapWithStatKeep(Bitmap bm) {
        // Passing reset false leaves suppMatrix as it is; only the base matrix is rebuilt for the
        // new bitmap.
        setImageBitmap(bm, false);
    }

    public void setPath(Path path) {
        this.path = path;
        invalidate();
    }

    public void setMask(Bitmap mask) {
        this.mask = mask;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void updateRadius(int radius) {
        setRadius(radius);
    }

    public void setIsCanCorner(boolean value) {
        // There is no invalidate here, so the change shows at the next redraw.
        canCorner = value;
    }

    public void setIsShowFrame(boolean value) {
        showFrame = value;
    }

    public void setIsUsingShadow(boolean value) {
        usingShadow = value;
        invalidate();
    }

    public void setChangePadding(int padding) {
        // Read only as the shadow edge width in onDraw, and with no invalidate here.
        changePadding = padding;
    }

    public void setRotationDegree(int degree) {
        rotationDegree = degree;
        // rotationDegree lives in the base class; rebuilding the base matrix swaps the fit sides
        // at 90 and 270 degrees.
        updateBaseMatrix();
    }

    public void refreshDisplay() {
        updateBaseMatrix();
        invalidate();
    }

    public void setCollageInfo(CollageCell info) {
        this.collageInfo = info;
    }

    public CollageCell getCollageInfo() {
        return collageInfo;
    }
}
