/*
 * A single image element of a free collage that draws itself and turns touch gestures into
 * geometry changes. Its CollageContent holds the bitmap, the ItemTransform and the border
 * settings. draw maps the bitmap through the transform matrix, optionally outlines the four
 * transformed corners, and optionally paints two handle icons whose hit rectangles are kept in the
 * transform. handleTouch feeds each event to a GestureDetector for taps, then drags, pinches or
 * rotates the transform while handles are shown. updateBitmap must give the item a bitmap before
 * it can draw, and layout moves the item when the host size changes.
 */
package com.tormerix.app.photo.piceditor.freecollage.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import lib.photo.base.util.DensityUtils;

/**
 * Interactive image element for collage, with its own geometric transform.
 */
public class CollageItem implements CollageElement {
    /**
     * Last host size passed to layout; both are 0 until the first layout, which therefore skips
     * repositioning.
     */
    private int width, height;
    private CollageContent content = new CollageContent();

    private GestureDetector gestureDetector;
    private Paint bitmapPaint, borderPaint;

    /**
     * Callbacks for item-specific interactions.
     */
    public interface ItemListener {
        void onFirstHandleTap(CollageItem item);

        void onBodyTap(CollageItem item);
    }

    /**
     * Gesture reference values: the previous pointer position, the previous distance used as the
     * scale divisor, and the previous two-finger angle; 0 means no reference has been recorded
     * yet.
     */
    private float lastX, lastY, lastDistance, lastAngle;

    /**
     * Handle icons from setBitmaps; drawHandles draws them without a null check, so they must be
     * set before handles are shown.
     */
    private Bitmap firstBitmap, secondBitmap;

    private int iconSize;

    /**
     * Which part the current gesture began on; set on ACTION_DOWN, read by TapListener, cleared on
     * ACTION_UP or ACTION_CANCEL.
     */
    private boolean bodyTouched, firstHandleTouched, secondHandleTouched;

    private ItemListener listener;
    /**
     * Set when a secondary finger lifts; the next single-finger move only re-anchors lastX/lastY,
     * because the remaining finger may be far from the stored position.
     */
    private boolean skipMove = false;

    /**
     * The border starts transparent at 5dp, so draw skips the outline until a visible color is
     * set.
     */
    public CollageItem(Context context) {
        ItemTransform transform = new ItemTransform();
        content.setTransform(transform);
        content.setBorderColor(Color.TRANSPARENT);
        content.setBorderWidth(DensityUtils.dp2px(context, 5.0f));
        content.setPath(new Path());
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        gestureDetector = new GestureDetector(context, new TapListener());
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        // borderPaint mirrors the content's color and width; setBorderColor and setBorderWidth
        // update both so they stay in step.
        borderPaint.setColor(getContent().getBorderColor());
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(getContent().getBorderWidth());
    }

    /**
     * Draw an outline of the item bounds.
     */
    private void drawOutline(Canvas canvas) {
        // The shared path is rebuilt from the current transformed corners on every outlined draw,
        // replacing the untransformed rectangle written by resetBounds.
        ItemTransform transform = getContent().getTransform();
        float[] tl = transform.getTopLeft();
        float[] bl = transform.getBottomLeft();
        float[] tr = transform.getTopRight();
        float[] br = transform.getBottomRight();
        Path path = getContent().getPath();
        path.reset();
        path.moveTo(tl[0], tl[1]);
        path.lineTo(tr[0], tr[1]);
        path.lineTo(br[0], br[1]);
        path.lineTo(bl[0], bl[1]);
        path.lineTo(tl[0], tl[1]);
        path.close();
        canvas.drawPath(path, borderPaint);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        getContent().setBorderColor(color);
    }

    public void setBorderWidth(int width) {
        borderPaint.setStrokeWidth(width);
        getContent().setBorderWidth(width);
    }

    /**
     * size is the side of each square handle icon in pixels.
     */
    public void setBitmaps(Bitmap first, Bitmap second, int size) {
        firstBitmap = first;
        secondBitmap = second;
        iconSize = size;
    }

    /**
     * The bitmap is stored as the content's second bitmap and also becomes the drawn main bitmap.
     */
    public void replaceBitmap(Bitmap bitmap) {
        getContent().setSecondBitmap(bitmap);
        updateBitmap(bitmap);
    }

    /**
     * Sets the source bounds to the bitmap size; setBounds maps them through the transform's
     * current base matrix, so the existing placement carries over. A 400x300 bitmap gives a source
     * center of (200, 150). Requires a non-null main bitmap.
     */
    private void resetBounds() {
        ItemTransform transform = getContent().getTransform();
        Bitmap bitmap = getContent().getMainBitmap();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        transform.setBounds(0, 0, bitmapWidth, bitmapHeight);
        //init path
        Path path = getContent().getPath();
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(bitmapWidth, 0);
        path.lineTo(bitmapWidth, bitmapHeight);
        path.lineTo(0, bitmapHeight);
        path.lineTo(0, 0);
        path.close();
    }

    /**
     * bitmap must be non-null, since its size is read on every call.
     */
    public void updateBitmap(Bitmap bitmap) {
        Bitmap prevBitmap = getContent().getMainBitmap();
        if (prevBitmap == null) {
            // Initialize
            getContent().setMainBitmap(bitmap);
            resetBounds();
        } else {
            // Replace the bitmap under the current transform; the bounds are
            // reset only when the size differs.
            int prevWidth = prevBitmap.getWidth();
            int prevHeight = prevBitmap.getHeight();
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();

            getContent().setMainBitmap(bitmap);
            if (prevWidth != bitmapWidth || prevHeight != bitmapHeight) {
                resetBounds();
            }
        }
    }

    public CollageContent getContent() {
        return content;
    }

    /**
     * Keeps the item's center at the same relative position when the host is resized. With the
     * center at x=300 in a 600-wide host and a new width of 900, dx = 300 / 600 * 900 - 300 = 150,
     * moving the center to 450. Width and height are recorded even when changed is false.
     */
    public void layout(boolean changed, int l, int t, int r, int b) {
        int newWidth = r - l;
        int newHeight = b - t;
        if (changed) {
            int prevWidth = width;
            int prevHeight = height;
            if (prevWidth > 0 && prevHeight > 0 && (newWidth != prevWidth || newHeight != prevHeight)) {
                ItemTransform transform = getContent().getTransform();
                float[] center = transform.getCenter();
                float dx = center[0] / prevWidth * newWidth - center[0];
                float dy = center[1] / prevHeight * newHeight - center[1];
                transform.translate(dx, dy);
            }
        }
        width = newWidth;
        height = newHeight;
    }

    /**
     * Calculate the distance between the 2 points.
     */
    private float distance(float x0, float y0, float x1, float y1) {
        float dx = x0 - x1;
        float dy = y0 - y1;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Centers each icon square on a corner: with iconSize 48, half is 24, so the top-left icon
     * spans 24 pixels either side of the corner. The rects are created once, stored in the
     * transform and updated in place, and handleTouch hit-tests against them, so hits use the
     * positions from the last draw.
     */
    private void drawHandles(Canvas canvas) {
        ItemTransform transform = getContent().getTransform();
        float[] tl = transform.getTopLeft();
        float[] br = transform.getBottomRight();
        float left = tl[0] - (iconSize >> 1);
        float top = tl[1] - (iconSize >> 1);
        RectF rect = transform.getFirstRect();
        if (rect == null) {
            rect = new RectF(left, top, left + iconSize, top + iconSize);
            transform.setFirstRect(rect);
        } else {
            rect.set(left, top, left + iconSize, top + iconSize);
        }
        canvas.drawBitmap(firstBitmap, null, rect, null);

        left = br[0] - (iconSize >> 1);
        top = br[1] - (iconSize >> 1);
        rect = transform.getSecondRect();
        if (rect == null) {
            rect = new RectF(left, top, left + iconSize, top + iconSize);
            transform.setSecondRect(rect);
        } else {
            rect.set(left, top, left + iconSize, top + iconSize);
        }
        canvas.drawBitmap(secondBitmap, null, rect, null);
    }

    /**
     * Drawing order puts the outline and handles on top of the bitmap; nothing is drawn until a
     * main bitmap exists.
     */
    public void draw(Canvas canvas) {
        if (getContent().getMainBitmap() == null) {
            return;
        }
        canvas.drawBitmap(getContent().getMainBitmap(), getContent().getTransform().getMatrix(), bitmapPaint);
        if (getContent().getBorderWidth() > 0 && getContent().getBorderColor() != Color.TRANSPARENT) {
            drawOutline(canvas);
        }
        if (getContent().isShowHandles()) {
            drawHandles(canvas);
        }
    }

    /**
     * A tap on the first handle takes priority over a body tap, because the handle icon can
     * overlap the item's corner.
     */
    private class TapListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (listener != null) {
                if (firstHandleTouched) {
                    listener.onFirstHandleTap(CollageItem.this);
                } else if (bodyTouched) {
                    listener.onBodyTap(CollageItem.this);
                }
            }
            return true;
        }
    }

    /**
     * Handle a touch event to transform the item.
     *
     * @param event
     *            the motion event
     * @return true if the motion event was handled.
     */
    public boolean handleTouch(MotionEvent event) {
        ItemTransform transform = getContent().getTransform();
        // The detector runs before the switch, so on ACTION_UP the tap callback still sees the
        // flags set at ACTION_DOWN; the UP case clears them only afterwards.
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            // The handles are hit-tested only while shown, the first before the second, and the
            // body is tested separately, so one touch can set both a handle flag and bodyTouched.
            // The event stream is claimed only when something was hit.
            case MotionEvent.ACTION_DOWN: {
                firstHandleTouched = false;
                secondHandleTouched = false;
                bodyTouched = false;
                skipMove = false;
                lastDistance = 0;
                lastAngle = 0;
                float x = event.getX();
                lastX = x;
                float y = event.getY();
                lastY = y;
                if (getContent().isShowHandles()) {
                    if (transform.getFirstRect() != null && transform.getFirstRect().contains(x, y)) {
                        firstHandleTouched = true;
                    } else if (transform.getSecondRect() != null && transform.getSecondRect().contains(x, y)) {
                        secondHandleTouched = true;
                    }
                }
                if (transform.containsPoint(x, y)) {
                    bodyTouched = true;
                }
                if (bodyTouched || firstHandleTouched || secondHandleTouched) {
                    return true;
                }
                break;
            }
            case (MotionEvent.ACTION_POINTER_UP): {
                skipMove = true;
                break;
            }
            // Clearing the references makes the first two-finger move only record distance and
            // angle, instead of scaling against a one-finger value.
            case (MotionEvent.ACTION_POINTER_DOWN): {
                lastDistance = 0;
                lastAngle = 0;
                break;
            }
            case (MotionEvent.ACTION_UP):
            case (MotionEvent.ACTION_CANCEL): {
                firstHandleTouched = false;
                secondHandleTouched = false;
                bodyTouched = false;
                skipMove = false;
                lastDistance = 0;
                lastAngle = 0;
                break;
            }
            case (MotionEvent.ACTION_MOVE): {
                // Every move is ignored and reported unhandled unless handles are shown.
                if (getContent().isShowHandles()) {
                    // Dragging the second handle scales by the ratio of the new to the previous
                    // distance from the center, so 100 then 120 gives 1.2. It also rotates by the
                    // angle the pointer swept around the center. The first move only records the
                    // distance, because lastDistance is 0.
                    if (secondHandleTouched) {
                        float x = event.getX();
                        float y = event.getY();
                        float[] points1 = new float[] { lastX, lastY };
                        float[] points2 = new float[] { x, y };
                        float[] center = getContent().getTransform().getCenter();
                        float degree = com.tormerix.app.photo.piceditor.util.AngleUtil.angle(points1, points2, center);
                        float distance = distance(x, y, center[0], center[1]);

                        if (lastDistance > 0 && distance > 0) {
                            float scale = distance / lastDistance;
                            transform.scale(scale, scale);
                        }

                        // A result outside one full turn either way, or NaN (which fails both
                        // comparisons), leaves the rotation unchanged.
                        if (degree >= -360 && degree <= 360) {
                            transform.rotate(degree);
                        }
                        lastDistance = distance;
                        lastX = x;
                        lastY = y;
                    } else if (event.getPointerCount() > 1) {
                        float x1 = event.getX(0);
                        float y1 = event.getY(0);
                        float x2 = event.getX(1);
                        float y2 = event.getY(1);
                        float distance = distance(x1, y1, x2, y2);
                        float degree = angleBetween(x1, y1, x2, y2);
                        if (lastDistance > 0) {
                            float scale = distance / lastDistance;
                            transform.scale(scale, scale);
                        }
                        if (lastAngle != 0) {
                            transform.rotate(degree - lastAngle);
                        }
                        lastDistance = distance;
                        lastAngle = degree;
                    } else if (bodyTouched) {
                        float x = event.getX();
                        float y = event.getY();
                        if (skipMove) {
                            skipMove = false;
                        } else {
                            float dx = x - lastX;
                            float dy = y - lastY;
                            transform.translate(dx, dy);
                        }
                        lastX = x;
                        lastY = y;
                    }
                    // The move is reported as handled whenever handles are shown, even if no
                    // branch changed the transform.
                    return true;
                }
                break;
            }
        }
        return false;
    }

    /**
     * Angle at the first point between the horizontal direction and the second point.
     */
    private float angleBetween(float x1, float y1, float x2, float y2) {
        // (2·x1, y1) is passed as a reference point on the first point's horizontal line, with the
        // first point as the vertex, so the result measures the direction toward the second point
        // against that line.
        float[] center = new float[] { x1, y1 };
        float[] pa = new float[] { x1 * 2, y1 };
        float[] pb = new float[] { x2, y2 };
        return com.tormerix.app.photo.piceditor.util.AngleUtil.angle(pa, pb, center);
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }
}
