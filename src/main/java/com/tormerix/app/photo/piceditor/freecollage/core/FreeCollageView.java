/*
 * A FrameLayout that stacks a background ImageView, the collage canvas and a sticker canvas in
 * that order, and places all three in the same centered rectangle derived from the aspect ratio.
 * Most editing calls are passed straight to the canvas view. Export builds a bitmap whose shorter
 * side is 1080 px by layering the background color, a center-cropped background bitmap, the
 * collage render and the sticker overlay. The two nested listener interfaces are how the canvas
 * view reports filter progress and tap outcomes.
 */
package com.tormerix.app.photo.piceditor.freecollage.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tormerix.app.photo.piceditor.collage.background.BitmapBackground;
import com.tormerix.app.photo.piceditor.collage.background.CollageBackground;
import com.tormerix.app.photo.piceditor.freecollage.core.layout.PointPath;
import com.tormerix.app.photo.piceditor.model.FilterCreator;

import editor.lib.base.resource.BackgroundRes;
import editor.lib.base.resource.BitmapBackgroundRes;
import editor.lib.base.resource.ColorItem;
import lib.photo.core.sticker.impl.BitmapSticker;
import lib.editor.core.sticker.callback.StickerCallback;

import java.util.ArrayList;
import java.util.List;

import org.alvanor.lib.sticker.drawonview.StStickerCanvasView;

public class FreeCollageView extends FrameLayout {
    /**
     * Width divided by height; the default of 1 gives a square.
     */
    private float ratio = 1f;

    /**
     * Base fill for renderBitmap. Only a ColorItem background changes it, so a bitmap background
     * keeps the previous color underneath it.
     */
    private int backgroundColor = 0xffffffff;
    /**
     * Set by the bitmap background types and cleared by a ColorItem; renderBitmap draws it only
     * when it is non-null and not recycled.
     */
    private Bitmap backgroundBitmap;
    private ImageView backgroundView;
    private FreeCollageCanvasView canvasView;
    StStickerCanvasView stickerView;
    private BackgroundRes backgroundRes;
    List<Bitmap> images = new ArrayList<>();
    List<StickerCallback> stickerList;
    BitmapSticker overlayListener;

    public FreeCollageView(Context context) {
        super(context);

        initViews();
    }

    public FreeCollageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public FreeCollageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    /**
     * The order of the addView calls sets the z-order: background at the bottom, collage in the
     * middle and stickers on top. The background starts as an opaque white ColorItem.
     */
    private void initViews() {
        backgroundView = new ImageView(getContext());
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ColorItem colorItem = new ColorItem();
        colorItem.setColorValue(0xffffffff);
        setBackgroundRes(colorItem);
        addView(backgroundView);

        canvasView = new FreeCollageCanvasView(getContext());
        addView(canvasView);

        stickerView = new StStickerCanvasView(getContext());
        addView(stickerView);

        initStickerCallback();
    }

    /**
     * The sticker canvas is prepared and activated before its callback is set, and stickerList is
     * created here, so addSticker can use it right after construction.
     */
    private void initStickerCallback() {
        stickerView.prepareCanvas();
        stickerView.activate();
        stickerList = new ArrayList<>();
        stickerView.setStickerCallBack(new CollageViewListener(this));
    }

    public BackgroundRes getBackgroundRes() {
        return this.backgroundRes;
    }

    public FilterCreator.FilterInfo getFilterInfo() {
        return canvasView.getFilterInfo();
    }

    public int getFrameColor() {
        // all items share the same frame color, the first item's is returned
        return canvasView.getFrameColor();
    }

    public int getFrameWidth() {
        // all items share the same frame width, the first item's is returned
        return canvasView.getFrameWidth();
    }

    /**
     * Get the ratio of current canvas size.
     *
     * @return The ratio of current canvas size
     */
    public float getRatio() {
        return ratio;
    }

    public StStickerCanvasView getStickerCanvasView() {
        return stickerView;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Runs only when the frame's own bounds change, so the layout requested by the new child
        // params does not enter this branch again unless the size changes.
        if (changed && getWidth() > 0 && getHeight() > 0) {
            // handle view layout size change as ratio change
            setRatio(ratio);
        }
    }

    public void setAllFilter(FilterCreator.FilterInfo filterInfo) {
        canvasView.setAllFilter(filterInfo);
    }

    public void setAllFrameColor(int frameColor) {
        canvasView.setAllFrameColor(frameColor);
    }

    public void setAllFrameWidth(int frameWidth) {
        canvasView.setAllFrameWidth(frameWidth);
    }

    /**
     * The same reference is ignored. The type checks run in order and the first match wins. For
     * the bitmap types, a null or recycled bitmap leaves the ImageView showing its previous image
     * while the field still takes the new value. A type that matches no branch is only recorded.
     */
    public void setBackgroundRes(BackgroundRes backgroundRes) {
        if (backgroundRes == this.backgroundRes) {
            return;
        }

        if (backgroundRes instanceof CollageBackground) {
            CollageBackground collageBackground = (CollageBackground) backgroundRes;

            backgroundBitmap = collageBackground.getBackgroundBitmap();
            if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                // decoding OK
                backgroundView.setImageBitmap(backgroundBitmap);
            }

        } else if (backgroundRes instanceof BitmapBackground) {
            BitmapBackground bitmapBackground = (BitmapBackground) backgroundRes;
            backgroundBitmap = bitmapBackground.getBackgroundBitmap();
            if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                // decoding OK
                backgroundView.setImageBitmap(backgroundBitmap);
            }
        } else if (backgroundRes instanceof BitmapBackgroundRes) {
            BitmapBackgroundRes bitmapBackground = (BitmapBackgroundRes) backgroundRes;

            backgroundBitmap = bitmapBackground.getBitmap();
            if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                // decoding OK
                backgroundView.setImageBitmap(backgroundBitmap);
            }
        } else if (backgroundRes instanceof ColorItem) {
            ColorItem colorItem = (ColorItem) backgroundRes;

            backgroundBitmap = null;
            backgroundColor = colorItem.getColorValue();

            // Sets the view background color and clears the image, so the color is not covered by
            // an earlier bitmap.
            backgroundView.setBackgroundColor(backgroundColor);
            backgroundView.setImageBitmap(null);
        }

        this.backgroundRes = backgroundRes;
    }

    public void setImages(List<Bitmap> images) {
        canvasView.setImages(images);
    }

    public void setOnFreeCollageAsyncProcessTaskListener(FreeCollageView.AsyncProcessListener asyncTaskListener) {
        canvasView.setOnFreeCollageAsyncProcessTaskListener(asyncTaskListener);
    }

    public void setOnSinglePhotoEditListener(FreeCollageView.SinglePhotoEditListener singlePhotoEditListener) {
        canvasView.setOnSingPhotoEditListener(singlePhotoEditListener);
    }

    /**
     * You could supply a set of {@link PointPath}
     * to have preset layout supported.
     *
     * @param presetFrameLayoutInfos preset frame layout info
     */
    public void setPresetFrameLayoutInfos(List<PointPath> presetFrameLayoutInfos) {
        canvasView.setPresetFrameLayoutInfos(presetFrameLayoutInfos);
    }

    /**
     * Change the aspect ratio of this collage view.
     *
     * @param ratio The aspect ratio (w,h) of collage view.
     */
    public void setRatio(float ratio) {
        // The same centered rectangle is applied to all three layers, so the background, the
        // collage and the stickers always cover the same area.
        this.ratio = ratio;

        // determine crop rectangle offset
        Rect crop = computeCropRect(ratio);

        applyRect(backgroundView, crop);
        applyRect(canvasView, crop);
        applyRect(stickerView, crop);
    }

    /**
     * Compute clipping region rectangle. Centering is assumed.
     *
     * @param ratio The aspect ratio (w,h) of collage view.
     * @return Rectangle of clipping region
     */
    private Rect computeCropRect(float ratio) {
        // Returns the largest rectangle with the given ratio that fits the view, centered. For
        // example, a 1000 x 800 view with ratio 1 gives an 800 x 800 rectangle at (100, 0, 900,
        // 800), and with ratio 2 gives 1000 x 500 at (0, 150, 1000, 650).
        Rect rect = new Rect();

        int width = getWidth();
        int height = getHeight();
        int w, h; // width and height of cropped canvas

        // A requested ratio wider than the view keeps the full width; otherwise the full height is
        // kept.
        if (ratio > (width * 1f / height)) {
            w = width;
            h = Math.round(width / ratio);
        } else {
            h = height;
            w = Math.round(height * ratio);
        }

        int dx, dy; // deltaX and delta Y, in laymen's term, offset
        dx = Math.round((width - w) * .5f);
        dy = Math.round((height - h) * .5f);

        rect.left = dx;
        rect.top = dy;

        rect.right = rect.left + w;
        rect.bottom = rect.top + h;

        return rect;
    }

    public void resetSelectedItem() {
        canvasView.resetSelected();
    }

    public void randomizeLayout() {
        canvasView.randomizeLayout();
    }

    /**
     * Only appends to stickerList; the sticker canvas itself is not changed here.
     */
    public void addSticker(StickerCallback sticker) {
        if (stickerList != null) {
            stickerList.add(sticker);
        }
    }


    public void applySelectedFilter(final FilterCreator.FilterInfo filterInfo) {
        canvasView.applySelectedFilter(filterInfo);
    }

    public void flipSelected() {
        canvasView.flipSelected();
    }

    public void rotateSelected(float degree) {
        canvasView.rotateSelected(degree);
    }

    /**
     * Give a view explicit layout parameters for measurement.
     *
     * @param view Target view to apply layout parameters to
     * @param rect Rectangle parameters
     */
    private void applyRect(View view, Rect rect) {
        if (view == null || rect == null) {
            return;
        }

        // Positions each child through its margins inside the FrameLayout. A child with no params
        // gets the frame's default params before the size and margins are set.
        MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
        if (params == null) {
            params = generateDefaultLayoutParams();
        }
        params.width = rect.width();
        params.height = rect.height();
        params.leftMargin = rect.left;
        params.topMargin = rect.top;

        view.setLayoutParams(params);
    }


    public Bitmap exportBitmap() {
        int width;
        int height;
        int maxLength = 1080;

        // the shorter side is fixed to the max length
        if (ratio > 1f) {
            height = maxLength;
            width = (int) (height * ratio);
        } else {
            width = maxLength;
            height = (int) (width / ratio);
        }

        return renderBitmap(width, height);
    }

    /**
     * Any Throwable, such as running out of memory for the bitmap, is printed and null is
     * returned, so callers must check the result.
     */
    public Bitmap renderBitmap(int width, int height) {
        Throwable throwable;
        Bitmap bitmap = null;

        try {
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(result);
            canvas.drawColor(backgroundColor);

            // same result as the center crop scale type of the background ImageView
            if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                // Scales by the larger factor, then centers the bitmap. For example, a 2000 x 1000
                // bitmap in a 1080 x 1080 output uses scale 1.08, is drawn 2160 x 1080 and is
                // shifted by dx -540 and dy 0.
                float backgroundScaleX = width * 1f / backgroundBitmap.getWidth();
                float backgroundScaleY = height * 1f / backgroundBitmap.getHeight();
                float backgroundScale = Math.max(backgroundScaleX, backgroundScaleY);
                // with center crop, width and height of drawable might be bigger than view,
                // accurately, the one axis has the same size as view while the other one is larger
                float backgroundDx = Math.round((width - backgroundBitmap.getWidth() * backgroundScale) * .5f);
                float backgroundDy = Math.round((height - backgroundBitmap.getHeight() * backgroundScale) * .5f);

                Matrix matrix = new Matrix();
                matrix.setScale(backgroundScale, backgroundScale);
                matrix.postTranslate(backgroundDx, backgroundDy);

                canvas.drawBitmap(backgroundBitmap, matrix, null);
            }

            // draw collage
            Bitmap collageBitmap = canvasView.renderToBitmap(width, height);
            if (collageBitmap != null && !collageBitmap.isRecycled()) {
                canvas.drawBitmap(collageBitmap, 0, 0, null);
            }

            if (stickerView != null) {
                if (stickerView.getStickersCount() > 0) {
                    // The sticker result is stretched into the full output rectangle, whatever its
                    // own size.
                    Bitmap overLay = stickerView.getResultBitmap();

                    if (overLay != null && !overLay.isRecycled()) {
                        Rect rect = new Rect(0, 0, width, height);
                        canvas.drawBitmap(overLay, null, rect, null);
                    }
                }
            }
            return result;
        } catch (Throwable th) {
            throwable = th;
            throwable.printStackTrace();
            return bitmap;
        }
    }


    /**
     * The canvas view calls onProcessStart on the calling thread before starting a filter thread,
     * and onProcessEnd on the main thread after that thread finishes.
     */
    public interface AsyncProcessListener {
        void onProcessStart();

        void onProcessEnd();

    }

    /**
     * onPhotoEditRequested follows a body tap that does not hide handles. onEmptyAreaTouched
     * follows a touch-down that hits no item, or a second tap that hides the selected item's
     * handles.
     */
    public interface SinglePhotoEditListener {
        void onPhotoEditRequested();

        void onEmptyAreaTouched();

    }
}
