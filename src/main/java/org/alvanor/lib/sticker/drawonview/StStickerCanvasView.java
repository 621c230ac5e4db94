/*
 * Keeps stickers as StickerItem entries in a list that is also the drawing order, with current as
 * the selected one and mode as the gesture in progress. On finger down, onTouchEvent tests the
 * selected sticker's handles before the hit test, then updates the selected matrix on each move.
 * onDraw places the frame and handles with the same points helper the touch code tests against.
 * Changes are reported through the StickerCallback when one is set, and a touched sticker moves to
 * the end of the list.
 */
package org.alvanor.lib.sticker.drawonview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.editor.lib.sticker.core.StickerItem;
import com.tormerix.app.photo.piceditor.R;

import java.util.ArrayList;
import java.util.List;

import lib.editor.core.sticker.callback.StickerCallback;
import lib.photo.core.sticker.impl.BitmapSticker;

/**
 * The sticker layer over a photo. A tap selects the sticker under the finger; the selected one is
 * moved by dragging, scaled and rotated with two fingers or its bottom-right handle, flipped by its
 * top-right handle and deleted by its top-left handle. getResultBitmap draws the stickers alone.
 */
public class StStickerCanvasView extends View {
    /**
     * DRAG moves with the finger; ROTATE scales and turns around the centre, following one finger
     * on the handle; ZOOM does the same with two fingers.
     */
    private static final int NONE = 0, DRAG = 1, ROTATE = 2, ZOOM = 3;
    private final List<StickerItem> stickers = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Handle radius, 12 dp in pixels. The frame line is a sixth of it, and a touch counts as near
     * a handle within 1.5 times it.
     */
    private final float radius;
    private final Bitmap deleteIcon, zoomIcon;
    private StickerItem current;
    private StickerCallback callback;
    private int mode;
    /**
     * Values from the previous event of the gesture, compared with each move to get the step.
     */
    private float lastX, lastY, lastDist, lastAngle;

    public StStickerCanvasView(Context context) {
        this(context, null);
    }

    public StStickerCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 12 * context.getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(radius / 6);
        handlePaint.setColor(Color.DKGRAY);
        deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ststicker_del);
        zoomIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ststicker_zoom);
    }

    /** Empties the canvas. */
    public void prepareCanvas() {
        stickers.clear();
        // Only clears state; the callback is not told.
        current = null;
        invalidate();
    }

    /** Drops the selection and any gesture in progress. */
    public void activate() {
        mode = NONE;
        // Keeps the stickers; unlike setTouchResult(false), it does not tell the callback about
        // the lost selection.
        current = null;
        invalidate();
    }

    public void setStickerCallBack(StickerCallback callback) {
        this.callback = callback;
    }

    /** false deselects the current sticker and hides its frame. */
    public void setTouchResult(boolean touchResult) {
        // true changes nothing.
        if (!touchResult && current != null) {
            current = null;
            invalidate();
            if (callback != null) {
                callback.onStickerUnselected();
            }
        }
    }

    /** The sticker's matrix is a, then b, then c; the new sticker is selected. */
    public void addSticker(BitmapSticker sticker, Matrix a, Matrix b, Matrix c) {
        // The Matrix objects passed in are left as they are; a new one holds the product.
        Matrix matrix = new Matrix(a);
        matrix.postConcat(b);
        matrix.postConcat(c);
        current = new StickerItem(sticker, matrix);
        stickers.add(current);
        invalidate();
        if (callback != null) {
            callback.onStickerSelected(sticker);
        }
    }

    public void removeCurrentSticker() {
        if (current != null) {
            // Reports nothing itself; the delete-handle path in onTouchEvent calls
            // onStickerDeleted afterwards.
            stickers.remove(current);
            current = null;
            invalidate();
        }
    }

    public int getStickersCount() {
        return stickers.size();
    }

    public List<StickerItem> getStickers() {
        // The live list, so adding or removing through it changes what is drawn and hit-tested.
        return stickers;
    }

    /** Redraws the stickers. */
    public void refresh() {
        invalidate();
    }

    public Bitmap getResultBitmap() {
        // Before layout the size is 0 and there is nothing to draw onto.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        // A transparent bitmap of the view's size with the stickers alone, without the frame or
        // handles.
        Bitmap result = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        for (StickerItem item : stickers) {
            item.getSource().draw(canvas, item.getMatrix());
        }
        return result;
    }

    /**
     * Corners top-left, top-right, bottom-right, bottom-left, then the centre, on the view; a
     * flipped sticker's corners are swapped left to right so the handles keep their places.
     */
    private float[] points(StickerItem item) {
        float w = item.getSource().getWidth(), h = item.getSource().getHeight();
        float[] v = new float[9];
        item.getMatrix().getValues(v);
        // A negative determinant of the 2 x 2 part means the matrix mirrors.
        float[] p = v[Matrix.MSCALE_X] * v[Matrix.MSCALE_Y] - v[Matrix.MSKEW_X] * v[Matrix.MSKEW_Y] < 0
                ? new float[]{w, 0, 0, 0, 0, h, w, h, w / 2, h / 2} : new float[]{0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
        // Result indices are 0..1 top-left (delete), 2..3 top-right (flip), 4..5 bottom-right
        // (scale and turn), 6..7 bottom-left and 8..9 centre.
        item.getMatrix().mapPoints(p);
        return p;
    }

    private boolean near(float[] p, int i, float x, float y) {
        // For example, within 18 dp of the point when radius is 12 dp.
        return Math.hypot(p[i] - x, p[i + 1] - y) <= radius * 1.5f;
    }

    private StickerItem find(float x, float y) {
        Matrix inverse = new Matrix();
        // Searches from the end, where the topmost sticker is, so the one drawn on top wins.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            StickerItem item = stickers.get(i);
            float[] p = {x, y};
            // The touch is mapped back into the sticker's own pixels and tested against its width
            // and height. A matrix that cannot be inverted, such as one scaled to zero, is
            // skipped.
            if (item.getMatrix().invert(inverse)) {
                inverse.mapPoints(p);
                if (p[0] >= 0 && p[1] >= 0 && p[0] <= item.getSource().getWidth() && p[1] <= item.getSource().getHeight()) {
                    return item;
                }
            }
        }
        return null;
    }

    private static float angle(float x0, float y0, float x1, float y1) {
        return (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = NONE;
                // The selected sticker's handles are tested before any hit test, so a handle lying
                // over another sticker still acts on the selected one.
                if (current != null) {
                    float[] p = points(current);
                    if (near(p, 0, x, y)) {
                        removeCurrentSticker();
                        if (callback != null) {
                            callback.onStickerDeleted();
                        }
                        return true;
                    }
                    if (near(p, 2, x, y)) {
                        // preScale flips in the sticker's own space about its middle, so it
                        // mirrors along the sticker's own axis whatever its rotation.
                        current.getMatrix().preScale(-1, 1, current.getSource().getWidth() / 2, current.getSource().getHeight() / 2);
                        invalidate();
                        if (callback != null) {
                            callback.onStickerChanged();
                        }
                        return true;
                    }
                    if (near(p, 4, x, y)) {
                        mode = ROTATE;
                        // The starting distance and angle of the finger from the centre; moves
                        // scale and turn the sticker by their change.
                        lastDist = (float) Math.hypot(x - p[8], y - p[9]);
                        lastAngle = angle(p[8], p[9], x, y);
                        return true;
                    }
                }
                StickerItem hit = find(x, y);
                if (hit == null) {
                    // A touch on empty canvas unselects and returns false, so this view gets no
                    // further events for this gesture.
                    setTouchResult(false);
                    if (callback != null) {
                        callback.onCanvasTouched();
                    }
                    return false;
                }
                // Moved to the end so it is drawn on top and found first next time.
                stickers.remove(hit);
                stickers.add(hit);
                current = hit;
                mode = DRAG;
                lastX = x;
                lastY = y;
                invalidate();
                if (callback != null) {
                    // onStickerTouched comes before onStickerSelected, so a callback still holds
                    // the previous selection when it sees the touch; TxShowTextStickerView3 relies
                    // on this to spot a second tap.
                    callback.onStickerTouched(hit.getSource());
                    callback.onStickerSelected(hit.getSource());
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only with a selection and exactly two fingers; pointers 0 and 1 give the
                // starting distance and angle.
                if (current != null && event.getPointerCount() == 2) {
                    mode = ZOOM;
                    lastDist = (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
                    lastAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current == null || mode == NONE) {
                    return true;
                }
                Matrix matrix = current.getMatrix();
                if (mode == DRAG) {
                    // A screen-space shift, applied after the sticker's own transform.
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else {
                    // Keeps pointer 1 from being read while fewer than two fingers are down.
                    if (mode == ZOOM && event.getPointerCount() < 2) {
                        return true;
                    }
                    float[] p = points(current);
                    float dist = mode == ROTATE ? (float) Math.hypot(x - p[8], y - p[9])
                            : (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
                    float angle = mode == ROTATE ? angle(p[8], p[9], x, y)
                            : angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    // Skipped when either distance is 0, which would divide by zero or collapse
                    // the sticker. lastDist 100 and dist 150 scale by 1.5 around the centre.
                    if (lastDist > 0 && dist > 0) {
                        matrix.postScale(dist / lastDist, dist / lastDist, p[8], p[9]);
                    }
                    // Turns by the change in angle. A jump across 180 degrees, such as 179 to
                    // -179, gives -358, which is the same turn as 2.
                    matrix.postRotate(angle - lastAngle, p[8], p[9]);
                    lastDist = dist;
                    lastAngle = angle;
                }
                invalidate();
                if (callback != null) {
                    callback.onStickerChanged();
                }
                return true;
            default:
                // A lift, a cancel or a second finger lifting all end the gesture; the remaining
                // finger does nothing until the next down.
                mode = NONE;
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : stickers) {
            item.getSource().draw(canvas, item.getMatrix());
        }
        if (current != null) {
            float[] p = points(current);
            for (int i = 0; i < 8; i += 2) {
                // (i + 2) % 8 wraps the last edge from bottom-left back to top-left.
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], linePaint);
            }
            // The handles sit where onTouchEvent tests them: the delete icon top-left, the flip
            // circle top-right and the scale icon bottom-right.
            canvas.drawBitmap(deleteIcon, null, new RectF(p[0] - radius, p[1] - radius, p[0] + radius, p[1] + radius), null);
            canvas.drawCircle(p[2], p[3], radius, handlePaint);
            canvas.drawLine(p[2] - radius / 2, p[3], p[2] + radius / 2, p[3], linePaint);
            canvas.drawBitmap(zoomIcon, null, new RectF(p[4] - radius, p[5] - radius, p[4] + radius, p[5] + radius), null);
        }
    }
}
