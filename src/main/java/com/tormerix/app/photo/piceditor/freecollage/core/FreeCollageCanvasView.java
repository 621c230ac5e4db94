/*
 * Holds a list of CollageItems whose order is both the draw order and the reverse hit-test order,
 * so the last item is drawn on top and is tested first. A touch-down picks the topmost item under
 * the finger, moves it to the end of the list and shows its handles; later events of the gesture
 * go only to that item. On the first measured layout with presets and items, a random PointPath
 * preset places, scales and rotates each item. Filters run on worker threads, then post invalidate
 * and the end callback back to the main looper, and renderToBitmap redraws every item scaled to an
 * output size.
 */
package com.tormerix.app.photo.piceditor.freecollage.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.freecollage.core.layout.ControlPoint;
import com.tormerix.app.photo.piceditor.freecollage.core.layout.PointPath;
import com.tormerix.app.photo.piceditor.model.FilterCreator;

import lib.photo.base.util.DensityUtils;

import org.alvanor.instafilter.InstaFilterUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Registered as the listener of every item created in setImages, so body and handle taps on items
 * arrive at onBodyTap and onFirstHandleTap.
 */
public class FreeCollageCanvasView extends View implements CollageItem.ItemListener {
    /**
     * The list position is the z-order: onDraw paints from first to last, and findItemAt searches
     * from last to first.
     */
    private List<CollageItem> collageItems = new ArrayList<>();

    /**
     * Set to the current selection on every touch-down, before the new hit test runs; onBodyTap
     * compares against it to recognize a second tap on the same item.
     */
    private CollageItem previousSelected;
    private CollageItem selectedItem;

    /**
     * Records whether the previous selection was showing its handles at touch-down time, before
     * the hit test and the handle updates that follow it.
     */
    private boolean selectedWasLocked;

    /**
     * The two handle bitmaps and the padding are decoded once and passed to every item that
     * setImages creates.
     */
    private Bitmap controlBitmapOne;
    private Bitmap controlBitmapTwo;
    private int padding;

    /**
     * Becomes true after the first randomizeLayout. From then on, onLayout only passes new bounds
     * to the items and does not pick a new preset.
     */
    private boolean layoutApplied;

    private FreeCollageView.AsyncProcessListener asyncTaskListener;
    private FreeCollageView.SinglePhotoEditListener singlePhotoEditListener;

    private FilterCreator.FilterInfo filterInfo;
    /**
     * Index of the last applied preset; it starts at 0, which randomizeLayout treats as the
     * previous pick on its first call.
     */
    private int presetIndex;

    private List<PointPath> presetFrameLayouts;

    /**
     * Bound to the main looper so that worker threads can hand invalidate and the end callbacks
     * back to the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public FreeCollageCanvasView(Context context) {
        super(context);

        initResources();
    }

    public FreeCollageCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initResources();
    }

    public FreeCollageCanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initResources();
    }

    private void initResources() {
        // handle bitmaps drawn on the selected item
        controlBitmapOne = BitmapFactory.decodeResource(getResources(), R.drawable.ststicker_del);
        controlBitmapTwo = BitmapFactory.decodeResource(getResources(), R.drawable.ststicker_zoom);
        // Converts 25 dp to pixels for the current display density.
        padding = DensityUtils.dip2px(getContext(), 25.0F);
    }

    /**
     * Filters only the item selected at call time. A null filter or no selection returns before
     * onProcessStart, so the start and end callbacks always come as a pair.
     */
    public void applySelectedFilter(final FilterCreator.FilterInfo filterInfo) {
        if (filterInfo == null) {
            return;
        }
        if (selectedItem == null) {
            return;
        }

        if (null != this.asyncTaskListener) {
            this.asyncTaskListener.onProcessStart();
        }

        // Captured in a local so that a touch that changes selectedItem while the thread runs does
        // not redirect the result to another item.
        final CollageItem target = selectedItem;
        new Thread(() -> {
            // Reads the filter input from getSecondBitmap and passes the result to updateBitmap. A
            // missing or recycled bitmap skips filtering, but onProcessEnd is still posted.
            Bitmap bitmap = target.getContent().getSecondBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                Bitmap applied = InstaFilterUtils.applyFilter(bitmap, FilterCreator.createFilter(getContext(), filterInfo));
                target.updateBitmap(applied);
            }
            mainHandler.post(() -> {
                invalidate();
                if (null != asyncTaskListener) {
                    asyncTaskListener.onProcessEnd();
                }
            });
        }).start();

    }

    /**
     * Flip, reset and rotate act only on the current selection and do nothing when no item is
     * selected.
     */
    public void flipSelected() {
        if (selectedItem != null) {
            ItemTransform transform = selectedItem.getContent().getTransform();
            transform.flipHorizontal();

            invalidate();
        }
    }

    public void resetSelected() {
        if (selectedItem != null) {
            selectedItem.getContent().getTransform().restore();

            invalidate();
        }
    }

    public void rotateSelected(float degree) {
        if (selectedItem != null) {
            selectedItem.getContent().getTransform().rotate(degree);

            invalidate();
        }
    }

    /**
     * Randomizes the current layout using one of the presets passed in by
     * {@link #setPresetFrameLayoutInfos(List)}.
     *
     */
    public void randomizeLayout() {
        // Preset anchors are scaled by the view size, so this needs a measured view and presets.
        if (!(getWidth() > 0 && getHeight() > 0) || presetFrameLayouts == null || presetFrameLayouts.isEmpty()) {
            return;
        }

        // Picks a random preset and, if it equals the previous one, steps to the next index with
        // wrap-around. For example, with 3 presets and a previous pick of 2, a draw of 2 becomes
        // (2 + 1) % 3 = 0. With a single preset the result is always 0, and because presetIndex
        // starts at 0, a first call with several presets never lands on preset 0.
        int previous = presetIndex;
        presetIndex = new Random().nextInt(presetFrameLayouts.size());
        if (presetIndex == previous) {
            presetIndex += 1;
            presetIndex %= presetFrameLayouts.size();
        }
        applyLayout(presetIndex);
        // applyLayout cannot return early here because the width and height were already checked
        // above.
        layoutApplied = true;
        invalidate();
    }

    public FilterCreator.FilterInfo getFilterInfo() {
        return filterInfo;
    }

    /**
     * Every item gets the same border color through setAllFrameColor, so reading the first item is
     * enough. An empty canvas reports 0.
     */
    public int getFrameColor() {
        if (collageItems.isEmpty()) {
            return 0;
        }
        return collageItems.get(0).getContent().getBorderColor();
    }

    /**
     * An empty canvas reports 5 as the frame width.
     */
    public int getFrameWidth() {
        if (collageItems.isEmpty()) {
            return 5;
        }
        return collageItems.get(0).getContent().getBorderWidth();
    }

    /**
     * Returns the live list; reordering or removing items through it changes both drawing and hit
     * testing.
     */
    public List<CollageItem> getFreeCollages() {
        return collageItems;
    }

    public List<PointPath> getPresetFrameLayoutInfos() {
        return presetFrameLayouts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Items later in the list are painted over earlier ones.
        for (CollageItem item : collageItems) {
            item.draw(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Runs only when the view bounds change. The first such change with a size, presets and
        // items applies a random preset, which also lays out each item inside applyLayout; any
        // other change only passes the new bounds to the items.
        if (changed) {
            if (!layoutApplied
                    && getWidth() > 0 && getHeight() > 0
                    && presetFrameLayouts != null
                    && collageItems.size() > 0) {
                // try to apply preset layout if haven't done any
                randomizeLayout();
            } else {
                // just apply current layout on size change
                for (CollageItem item : collageItems) {
                    item.layout(changed, left, top, right, bottom);
                }
            }
        }
    }

    @Override
    @SuppressWarnings("SuspiciousMethodCalls")
    public boolean onTouchEvent(MotionEvent event) {
        if (collageItems == null || collageItems.isEmpty()) {
            // no item to handle
            return super.onTouchEvent(event);
        }

        // Only touch-down changes the selection; every other action goes to the item selected at
        // touch-down.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // remember the previous selection to recognize a second tap on the same item
            previousSelected = selectedItem;
            if (previousSelected != null) {
                selectedWasLocked = previousSelected.getContent().isShowHandles();
            } else {
                selectedWasLocked = false;
            }

            // find the topmost item under the touch point
            selectedItem = findItemAt(event);
            if (previousSelected != selectedItem) {
                if (previousSelected != null) {
                    // hide the handles of the previously selected item
                    previousSelected.getContent().setShowHandles(false);
                }
                if (selectedItem != null) {
                    // bring up this new item with handles
                    selectedItem.getContent().setShowHandles(true);

                    // Moving the item to the end of the list raises it to the top of the draw
                    // order and makes it the first candidate in later hit tests.
                    collageItems.remove(selectedItem);
                    collageItems.add(selectedItem);
                }
            } else if (selectedItem != null) {
                // A touch-down on the item that is already selected shows its handles again, which
                // is how a third tap brings back handles that a second tap hid.
                if (!selectedItem.getContent().isShowHandles()) {
                    // show the handles again; the body tap callback may hide them
                    selectedItem.getContent().setShowHandles(true);
                }
            }

            // update canvas
            invalidate();

            if (selectedItem == null) {
                // touch on empty area
                singlePhotoEditListener.onEmptyAreaTouched();
            }

            // Returns true only when an item was hit, so the view receives the rest of the gesture
            // only in that case.
            return selectedItem != null;
        } else {
            // pass down touch events
            if (selectedItem != null) {
                // The item's own result decides whether the event is consumed; with no selection
                // the event is not handled.
                boolean handled = selectedItem.handleTouch(event);

                invalidate();

                return handled;
            }
        }

        return false;
    }

    /**
     * Skips a filter that is the same reference as the current one. filterInfo is stored before
     * the worker finishes, so getFilterInfo reports the new filter while processing is still
     * running.
     */
    public void setAllFilter(FilterCreator.FilterInfo filterInfo) {
        if (filterInfo == null || filterInfo == this.filterInfo) {
            return;
        }

        if (collageItems == null || collageItems.isEmpty()) {
            return;
        }

        this.filterInfo = filterInfo;

        if (null != this.asyncTaskListener) {
            this.asyncTaskListener.onProcessStart();
        }

        // The worker walks a snapshot of the list, so reordering on touch or removal through
        // onFirstHandleTap on the UI thread does not change the loop while it runs.
        final List<CollageItem> items = new ArrayList<>(collageItems);
        new Thread(() -> {
            for (CollageItem item : items) {
                Bitmap bitmap = item.getContent().getSecondBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    // A filter instance is created for each item, and each item is filtered from
                    // its own getSecondBitmap.
                    item.updateBitmap(InstaFilterUtils.applyFilter(bitmap, FilterCreator.createFilter(getContext(), filterInfo)));
                }
            }

            mainHandler.post(() -> {
                // update canvas
                invalidate();

                if (null != asyncTaskListener) {
                    asyncTaskListener.onProcessEnd();
                }
            });
        }).start();
    }

    /**
     * Applies one border color to every item, which is what lets getFrameColor read only the first
     * item. With no items, only the redraw happens.
     */
    public void setAllFrameColor(int frameColor) {
        for (CollageItem item : collageItems) {
            item.setBorderColor(frameColor);
        }
        invalidate();
    }

    /**
     * Same pattern as the color setter; getFrameWidth reads the value back from the first item.
     */
    public void setAllFrameWidth(int frameWidth) {
        for (CollageItem item : collageItems) {
            item.setBorderWidth(frameWidth);
        }
        invalidate();
    }

    /**
     * Replaces all items. A null list is ignored, while an empty list removes every item. Each
     * bitmap gets a fresh item with the shared handle bitmaps and this view as its listener, in
     * list order, so the last image starts on top.
     */
    public void setImages(List<Bitmap> images) {
        if (images == null) {
            return;
        }

        collageItems.clear();

        CollageItem item;
        for (Bitmap image : images) {
            item = new CollageItem(getContext());
            item.replaceBitmap(image);
            item.setBitmaps(controlBitmapOne, controlBitmapTwo, padding);
            item.setListener(this);

            collageItems.add(item);
        }

        // update canvas
        invalidate();
    }

    public void setOnFreeCollageAsyncProcessTaskListener(FreeCollageView.AsyncProcessListener asyncTaskListener) {
        this.asyncTaskListener = asyncTaskListener;
    }

    public void setOnSingPhotoEditListener(FreeCollageView.SinglePhotoEditListener singlePhotoEditListener) {
        this.singlePhotoEditListener = singlePhotoEditListener;
    }

    public void setPresetFrameLayoutInfos(List<PointPath> presetFrameLayouts) {
        this.presetFrameLayouts = presetFrameLayouts;
    }

    /**
     * For example, the first tap on item A finds no previous selection, so selectedWasLocked is
     * false and an edit is requested. A second tap finds A previously selected with handles shown,
     * so its handles are hidden and an empty-area touch is reported. A third tap finds the handles
     * hidden at touch-down, so they are shown again and an edit is requested.
     */
    @Override
    public void onBodyTap(CollageItem item) {
        if (item == previousSelected && selectedWasLocked) {
            if (item.getContent().isShowHandles()) {
                // second tap on a selected item hides its handles
                item.getContent().setShowHandles(false);

                invalidate();

                if (singlePhotoEditListener != null) {
                    singlePhotoEditListener.onEmptyAreaTouched();
                }
                return;
            }
        }

        if (singlePhotoEditListener != null) {
            singlePhotoEditListener.onPhotoEditRequested();
        }
    }

    /**
     * Removing the item from the list stops it from being drawn, hit-tested, filtered or exported.
     */
    @Override
    public void onFirstHandleTap(CollageItem item) {
        collageItems.remove(item);
    }

    /**
     * Apply preset layouts to collage items.
     *
     * @param whichLayout Index of the preset layout to apply
     */
    @SuppressWarnings("SuspiciousNameCombination")
    private void applyLayout(int whichLayout) {
        int canvasWidth = getWidth();
        int canvasHeight = getHeight();

        if (canvasWidth == 0 || canvasHeight == 0) {
            return;
        }

        // Preset anchors use a 306-unit square, and each axis is scaled on its own. For example, a
        // 612 x 918 view gives scaleX 2 and scaleY 3, so an anchor at (153, 102) lands at (306,
        // 306).
        float normalizedWidth = 306.f;
        float scaleX = canvasWidth / normalizedWidth;
        float scaleY = canvasHeight / normalizedWidth;

        PointPath layoutInfo = presetFrameLayouts.get(whichLayout);
        CollageContent content;
        ItemTransform transform;

        // Each item takes the ControlPoint at its own index, so the preset needs at least as many
        // points as there are items; any extra points are ignored.
        for (int index = 0; index < collageItems.size(); ++index) {
            content = collageItems.get(index).getContent();
            transform = content.getTransform();
            // the item keeps this size, so a later size change moves it along
            collageItems.get(index).layout(true, 0, 0, canvasWidth, canvasHeight);

            // a brand new start, do reset
            transform.reset();

            // init content transform using preset item info

            ControlPoint controlPoint = layoutInfo.points.get(index);

            // move the center to the preset anchor first
            Point anchor = controlPoint.anchor;
            // Translates by the difference between the scaled anchor and the current center, so
            // the item's center ends up on the anchor.
            transform.translate(anchor.x * scaleX - transform.getCenter()[0],
                    anchor.y * scaleY - transform.getCenter()[1]);

            float contentWidth = content.getMainBitmap().getWidth();
            float contentHeight = content.getMainBitmap().getHeight();
            // start from the preset scale and shrink until the item fits into the canvas
            float scale = controlPoint.posY * (canvasWidth / 2f + 0.5f) / contentWidth;

            float centerX = transform.getCenter()[0];
            float centerY = transform.getCenter()[1];
            // Shrinks by 0.05 until both half-extents fit strictly inside the canvas around the
            // anchor. For example, with centerX 90 and a 1000 px wide bitmap, 0.3 gives 150, then
            // 0.25 gives 125 and 0.2 gives 100, all too wide, and 0.15 gives 75, which fits. The
            // loop also stops once the scale falls below 0.1.
            while (true) {
                float scaledSizeX = scale * (contentWidth / 2f);
                float scaledSizeY = scale * (contentHeight / 2f);
                if (centerX - scaledSizeX > 0f && centerX + scaledSizeX < canvasWidth &&
                        centerY - scaledSizeY > 0f && centerY + scaledSizeY < canvasHeight) {
                    // at least the whole Bitmap is covered by canvas
                    break;
                } else if ((scale = (float) (scale - .05)) < .1) {
                    // give some mechanism to protect from looping
                    break;
                }
            }
            transform.scale(scale, scale);

            // posX is read as radians and converted to degrees for rotate. save() records the
            // finished placement of the item.
            transform.rotate((float) Math.toDegrees(controlPoint.posX));
            transform.save();
        }
    }

    /**
     * Find the top item surrounding the input point.
     *
     * @param event A motion event for hit detection
     * @return The top item or null
     */
    private CollageItem findItemAt(MotionEvent event) {
        // Searches from the top item down and returns the first whose handleTouch accepts the
        // event.
        CollageItem item;
        for (int index = collageItems.size() - 1; index >= 0; --index) {
            item = collageItems.get(index);
            if (item.handleTouch(event)) {
                return item;
            }
        }

        return null;
    }

    public Bitmap renderToBitmap(int width, int height) {
        Bitmap bitmap = null;

        // Returns null with no items, so the caller has to handle a missing collage layer.
        if (collageItems == null || collageItems.isEmpty()) {
            return null;
        }

        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // Clears to fully transparent so that the background drawn by the caller shows through
        // around the items.
        canvas.drawARGB(0, 0, 0, 0);

        // scale from view size to output size
        float scaleX = width * 1f / getWidth();
        // Maps view pixels to output pixels on each axis. For example, a 540 px wide view exported
        // at 1080 gives scaleX 2.
        float scaleY = height * 1f / getHeight();

        CollageContent content;
        Paint paint;
        Matrix matrix;
        Path path;

        for (CollageItem item : collageItems) {
            content = item.getContent();

            matrix = content.getTransform().getMatrix();

            // Works on a copy so that adding the output scale does not change the item's own
            // transform matrix.
            Matrix bitmapMatrix = new Matrix();
            bitmapMatrix.set(matrix);
            bitmapMatrix.postScale(scaleX, scaleY);

            canvas.drawBitmap(content.getMainBitmap(), bitmapMatrix, null);

            Matrix pathMatrix = new Matrix();
            // The border path gets only the output scale and no item transform, so its coordinates
            // are used as view coordinates.
            pathMatrix.setScale(scaleX, scaleY);

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setColor(content.getBorderColor());
            paint.setStyle(Paint.Style.STROKE);
            // Scales the border by the smaller axis factor, so a width of 5 with scales 2 and 3 is
            // drawn 10 px wide.
            paint.setStrokeWidth(content.getBorderWidth() * Math.min(scaleX, scaleY));

            path = new Path();
            content.getPath().transform(pathMatrix, path);

            canvas.drawPath(path, paint);
        }

        return bitmap;
    }

}
