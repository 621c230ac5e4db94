/*
 * Runs one mosaic painting session over a bitmap. The constructor builds a pixelated copy and sets
 * it as the shader of a round stroke paint, so any path stroked with it shows mosaic blocks.
 * onPointTouch receives points from MasicView, paints the live stroke straight onto resultBitmap
 * and records it. strokes and widths are parallel lists: entries below redoFrom are applied and
 * the rest can be redone. render rebuilds resultBitmap from srcBitmap plus the applied strokes,
 * which is how undo and redo take effect.
 */
package com.tormerix.app.photo.libfunview.masicview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.ui.BarLayout;

import java.util.ArrayList;

/**
 * Mosaic tool: a finger paints the blocks of a pixelated copy over the photo, two fingers zoom,
 * undo/redo step through the strokes, apply hands back the painted bitmap, close cancels.
 */
public class MasicBarView extends LinearLayout implements MasicView.OnPointTouchListener, View.OnClickListener {
    private final Bitmap srcBitmap;
    private final Bitmap resultBitmap;
    private final Paint paint = new Paint();
    final MasicView masicView;
    private final SeekBar brushBar;
    private final View closeView, undoView, redoView, applyView;
    private final ArrayList<Path> strokes = new ArrayList<>();
    private final ArrayList<Float> widths = new ArrayList<>();
    private int redoFrom;
    private Path path;
    private float downScale;
    private OnMasicBarListener listener;

    public MasicBarView(Context context, Bitmap bitmap) {
        super(context);
        srcBitmap = bitmap;
        // The copy is mutable so Canvas can draw on it. srcBitmap is only read in this class and
        // serves as the clean base that render starts from.
        resultBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // Block size is one fortieth of the longer side, at least 4 px. A 2000x1500 photo gets 50
        // px blocks, and a 100 px photo gets 4. The shader bitmap has the same size as
        // resultBitmap and paths are in its pixels, so blocks line up with the photo.
        paint.setShader(new BitmapShader(pixelate(bitmap, Math.max(4, Math.max(w, h) / 40)), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);

        masicView = new MasicView(context);
        masicView.loadBitmap(resultBitmap);
        masicView.setListener(this);
        brushBar = new SeekBar(context);
        brushBar.setProgress(50);
        View[] buttons = BarLayout.build(this, masicView, brushBar, R.drawable.xml_top_cancel, R.drawable.xml_mosaic_undo, R.drawable.xml_mosaic_redo, R.drawable.xml_top_ok);
        closeView = buttons[0];
        undoView = buttons[1];
        redoView = buttons[2];
        applyView = buttons[3];
        // At this point redoFrom is 0 and strokes is empty, so undo and redo both start
        // unselected.
        updateButtons();
    }

    public void setonMasicBarViewClickLinstener(OnMasicBarListener listener) {
        this.listener = listener;
    }

    /**
     * The bitmap in blocks of the given size, each block filled with its average colour.
     */
    static Bitmap pixelate(Bitmap bitmap, int block) {
        // Each block's channels are summed in longs and divided by the block's real pixel count n.
        // Edge blocks are clipped by ex and ey, so a 10 px width with block 4 gives widths 4, 4
        // and 2.
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int by = 0; by < h; by += block) {
            for (int bx = 0; bx < w; bx += block) {
                int ex = Math.min(bx + block, w), ey = Math.min(by + block, h);
                long a = 0, r = 0, g = 0, b = 0, n = (ex - bx) * (ey - by);
                for (int y = by; y < ey; y++) {
                    for (int x = bx; x < ex; x++) {
                        int c = pixels[y * w + x];
                        // Alpha uses an unsigned shift so a sign bit set by alpha does not turn
                        // into a negative sum.
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                    }
                }
                // Each average is within 0..255, so shifting them back into place cannot spill
                // into a neighbouring channel.
                int c = (int) (a / n) << 24 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
                for (int y = by; y < ey; y++) {
                    for (int x = bx; x < ex; x++) {
                        pixels[y * w + x] = c;
                    }
                }
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Points come normalised to the image (0..1); the brush keeps its on-screen size, so it gets
     * finer in bitmap pixels as the image is zoomed in.
     */
    @Override
    public void onPointTouch(MotionEvent event, float ptxX, float ptxY, float scale) {
        // Scales the normalised point to resultBitmap pixels, the space the paths and the shader
        // share.
        float x = ptxX * resultBitmap.getWidth(), y = ptxY * resultBitmap.getHeight();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            path = new Path();
            path.moveTo(x, y);
            downScale = scale;
            // Width example: a 2000 px long side with progress 50 gives 2000 * 7 / 100 = 140 px at
            // scale 1, and 70 px at scale 2.
            float width = Math.max(resultBitmap.getWidth(), resultBitmap.getHeight()) * (2 + brushBar.getProgress() / 10f) / 100f / scale;
            // A new stroke is inserted at redoFrom rather than appended. The current stroke is
            // therefore always at index redoFrom while the finger is down, ahead of any redo tail.
            widths.add(redoFrom, width);
            strokes.add(redoFrom, path);
        } else if (path == null) {
            // Events that arrive without a started stroke, such as those after it ended, are
            // ignored.
            return;
        }
        path.lineTo(x, y);
        if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_DOWN) {
            paint.setStrokeWidth(widths.get(redoFrom));
            // Down and move draw the whole path so far onto resultBitmap, giving live feedback
            // without a full rebuild.
            new Canvas(resultBitmap).drawPath(path, paint);
            masicView.setImageBitmap(resultBitmap);
            return;
        }
        // Any other action, such as up or cancel, ends the stroke.
        path = null;
        // A gesture that zoomed was meant for the image, not for painting.
        if (scale != downScale) {
            strokes.remove(redoFrom);
            widths.remove(redoFrom);
        } else {
            // Commits the stroke by moving redoFrom past it and dropping the redo tail, so a new
            // stroke makes undone strokes unreachable.
            redoFrom++;
            strokes.subList(redoFrom, strokes.size()).clear();
            widths.subList(redoFrom, widths.size()).clear();
        }
        // A full rebuild is needed even after a commit, because the live stroke was already
        // painted and a discarded stroke must vanish from the bitmap.
        render();
    }

    private void render() {
        Canvas canvas = new Canvas(resultBitmap);
        // Clears to transparent first so transparent parts of srcBitmap don't keep earlier
        // strokes.
        resultBitmap.eraseColor(0);
        canvas.drawBitmap(srcBitmap, 0, 0, null);
        for (int i = 0; i < redoFrom; i++) {
            paint.setStrokeWidth(widths.get(i));
            canvas.drawPath(strokes.get(i), paint);
        }
        masicView.setImageBitmap(resultBitmap);
        updateButtons();
    }

    private void updateButtons() {
        // Selected state stands for "available": undo needs an applied stroke and redo needs one
        // beyond redoFrom.
        undoView.setSelected(redoFrom > 0);
        redoView.setSelected(redoFrom < strokes.size());
    }

    @Override
    public void onClick(View v) {
        // Undo and redo only move redoFrom and rebuild, so no stroke data is lost until a new
        // stroke clears the tail.
        if (v == undoView && redoFrom > 0) {
            redoFrom--;
            render();
        } else if (v == redoView && redoFrom < strokes.size()) {
            redoFrom++;
            render();
        } else if (v == applyView && listener != null) {
            listener.onApply(resultBitmap);
        } else if (v == closeView && listener != null) {
            listener.onClose();
        }
    }

    public interface OnMasicBarListener {
        void onClose();

        void onApply(Bitmap bitmap);
    }
}
