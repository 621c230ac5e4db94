/*
 * Shows text as stickers on a StStickerCanvasView and acts as that canvas's StickerCallback,
 * keeping the selected sticker and the last selected TextLayer in its fields. setStickerCanvasView
 * must come before addText or getStickerCount, since both read the canvas. It also posts runnables
 * that carry this view and the canvas bounds, once for the current size and again on each later
 * size change. After addText places a TextLayer in the middle of the surface, the canvas reports
 * selection, touches and deletion through the callback methods, which update sticker and
 * textController.
 */
package org.alvanor.instatextview.textview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import com.editor.lib.text.TextDrawer;
import com.editor.lib.text.edit.layer.TextLayer;

import lib.editor.core.sticker.callback.StickerCallback;
import lib.photo.core.sticker.impl.BitmapSticker;

import org.alvanor.lib.sticker.drawonview.StStickerCanvasView;

/**
 * Puts the texts on the sticker canvas as text stickers and follows the canvas: its size (the
 * surface) and which sticker is selected. Touching the selected text twice in quick succession
 * opens it in the editor again.
 */
public class TxShowTextStickerView3 extends View implements StickerCallback {
    /**
     * The sticker the canvas reports as selected, of any type, not only text; null after
     * unselection or deletion.
     */
    protected BitmapSticker sticker;
    protected StStickerCanvasView stickerCanvasView;
    /**
     * The most recently selected TextLayer. Unlike sticker it survives unselection; only release,
     * or deleting it while it is selected, clears it.
     */
    TextLayer textController;
    float lastWidth, lastHeight;
    /**
     * Bounds set through setSurfaceSize; while they are empty, surfaceWidth and surfaceHeight fall
     * back to the canvas's own size.
     */
    private final RectF surface = new RectF();
    /**
     * Time of the last touch on any sticker, in uptime milliseconds.
     */
    private long lastTouchTime;

    public TxShowTextStickerView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStickerCanvasView(StStickerCanvasView canvasView) {
        stickerCanvasView = canvasView;
        // Before the canvas is laid out its width is 0, so nothing is posted and the size arrives
        // only through the layout listener.
        if (canvasView.getWidth() > 0) {
            post(new SurfaceSizeRunnable(this, new RectF(0, 0, canvasView.getWidth(), canvasView.getHeight())));
        }
        canvasView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            // Reacts to a change of size, not of position: bounds going from 0,0,100,200 to
            // 10,0,110,200 keep width 100 and height 200 and post nothing.
            if (r - l != or - ol || b - t != ob - ot) post(new StickerFitRunnable(this, new RectF(0, 0, r - l, b - t)));
        });
    }

    void setSurfaceSize(RectF bounds) {
        surface.set(bounds);
    }

    private float surfaceWidth() {
        return surface.width() > 0 ? surface.width() : stickerCanvasView.getWidth();
    }

    private float surfaceHeight() {
        return surface.height() > 0 ? surface.height() : stickerCanvasView.getHeight();
    }

    /** Adds the text as a new text sticker in the middle of the surface; it becomes selected. */
    void addText(TextDrawer text) {
        // The layer is made as wide as the surface, truncated to whole pixels; redrawText runs
        // before its width and height are read for centring.
        TextLayer layer = new TextLayer((int) surfaceWidth(), text);
        layer.redrawText();
        Matrix position = new Matrix();
        // Centres the layer: on a 1080 x 1920 surface a 400 x 100 layer is moved to 340, 910.
        position.setTranslate((surfaceWidth() - layer.getWidth()) / 2, (surfaceHeight() - layer.getHeight()) / 2);
        // The canvas selects the new sticker and, if this view is its callback, calls
        // onStickerSelected, which sets sticker and textController.
        stickerCanvasView.addSticker(layer, position, new Matrix(), new Matrix());
    }

    public void release() {
        sticker = null;
        textController = null;
    }

    public int getStickerCount() {
        return stickerCanvasView.getStickersCount();
    }

    @Override
    public void onStickerTouched(BitmapSticker touched) {
        long now = SystemClock.uptimeMillis();
        // The canvas calls this before onStickerSelected, so sticker still holds the previous
        // selection. The condition therefore means the already selected text was touched again
        // within the double-tap timeout since the previous touch.
        if (touched == sticker && touched instanceof TextLayer && now - lastTouchTime < ViewConfiguration.getDoubleTapTimeout()
                && getParent() instanceof TxInstaTextView3) {
            ((TxInstaTextView3) getParent()).editText((TextLayer) touched);
        }
        // Recorded for every touch, whether or not it opened the editor.
        lastTouchTime = now;
    }

    @Override
    public void onStickerSelected(BitmapSticker selected) {
        sticker = selected;
        if (selected instanceof TextLayer) textController = (TextLayer) selected;
    }

    @Override
    public void onCanvasTouched() {
    }

    @Override
    public void onStickerDeleted() {
        // textController is dropped only when the deleted sticker was the current text; deleting a
        // non-text sticker leaves it.
        if (sticker == textController) textController = null;
        sticker = null;
    }

    @Override
    public void onStickerUnselected() {
        sticker = null;
    }

    @Override
    public void onStickerChanged() {
    }
}
