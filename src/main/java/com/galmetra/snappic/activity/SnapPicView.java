/*
 * Stacks three layers that fill the view: a stretched photo ImageView, the snap layer and the
 * sticker canvas. Setup calls are forwarded to the matching layer. getResultBitmap is the export
 * path: it copies the photo bitmap it is given and scales the sticker canvas's own rendering over
 * the whole copy. It then passes the copy to the result listener before returning it. Only the
 * sticker canvas is drawn into the result.
 */
package com.galmetra.snappic.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galmetra.snappic.snap.BestDragSnapView;
import com.galmetra.snappic.widget.square.SquareView;

import org.alvanor.instatextview.textview.TxShowTextStickerView3;
import org.alvanor.lib.sticker.drawonview.StStickerCanvasView;

/**
 * The editor canvas: the photo, the snap layer and the sticker layer (which also holds the text
 * stickers) stacked in that order, all filling the view.
 */
public class SnapPicView extends FrameLayout {
    private ImageView imageView;
    private BestDragSnapView dragSnapView;
    private StStickerCanvasView stickerCanvasView;
    private SquareView.OnSquareClickListener resultListener;

    public SnapPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        imageView = new ImageView(context);
        // FIT_XY stretches the photo to the view's size. The result path also scales the overlay
        // over the whole bitmap, so sticker positions line up in both.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        dragSnapView = new BestDragSnapView(context);
        addView(dragSnapView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Added last, so it is drawn on top and receives touches first.
        stickerCanvasView = new StStickerCanvasView(context);
        addView(stickerCanvasView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public StStickerCanvasView getStStickerCanvasView() {
        return stickerCanvasView;
    }

    public void setTextStickerView(TxShowTextStickerView3 textStickerView) {
        // The text view follows the canvas selection to edit its text stickers.
        stickerCanvasView.setStickerCallBack(textStickerView);
    }

    public void setShowSnap(boolean show) {
        // GONE also takes the snap layer out of layout and touch dispatch.
        dragSnapView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setLayoutListener(BestDragSnapView.OnSnapLayoutListener listener) {
        dragSnapView.setOnSnapLayoutListener(listener);
    }

    public void setOnGetResultBitmapListener(SquareView.OnSquareClickListener listener) {
        this.resultListener = listener;
    }

    /**
     * A copy of the bitmap with the sticker layer (stickers and texts) drawn over it, the layer
     * scaled from the view size to the bitmap size. The listener gets the same result.
     */
    public Bitmap getResultBitmap(Bitmap bitmap) {
        // A mutable ARGB_8888 copy, so the caller's bitmap stays as it is and the canvas can draw
        // on the copy.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // With no stickers, no overlay is requested.
        if (stickerCanvasView.getStickersCount() > 0) {
            Bitmap overlay = stickerCanvasView.getResultBitmap();
            if (overlay != null) {
                // A null source rect takes the whole overlay and the destination is the whole
                // copy, so the overlay is scaled from view size to bitmap size; e.g. a 1080 px
                // overlay over a 2160 px photo is doubled.
                new Canvas(result).drawBitmap(overlay, null, new Rect(0, 0, result.getWidth(), result.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
            }
        }
        if (resultListener != null) {
            // The listener receives the same bitmap object that is returned.
            resultListener.onBitmapReady(result);
        }
        return result;
    }
}
