package com.galmetra.libfuncview.stretchlegs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.tormerix.app.photo.piceditor.R;

import lib.editor.core.bar.listener.BarViewControlListener;

/**
 * Leg stretching: a touch on the preview places the line, the slider lengthens the part of the
 * picture below it by up to half; the part above stays as it is.
 */
public class StretchLegsBar extends LinearLayout implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    private final Bitmap bitmap;
    private Bitmap result;
    private int lineY;
    private int amount;
    final ImageView preview;
    final SeekBar seekBar;
    final View cancelView, applyView;
    private BarViewControlListener listener;

    public StretchLegsBar(Context context, Bitmap bitmap) {
        super(context);
        setOrientation(VERTICAL);
        this.bitmap = bitmap;
        lineY = bitmap.getHeight() / 2;
        final Paint linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        preview = new ImageView(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                float[] p = {0, lineY};
                getImageMatrix().mapPoints(p);
                canvas.drawLine(0, p[1], getWidth(), p[1], linePaint);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                float[] p = {event.getX(), event.getY()};
                Matrix inverse = new Matrix();
                getImageMatrix().invert(inverse);
                inverse.mapPoints(p);
                // The preview shows the stretched picture: a point below the line maps back
                // through the stretch.
                float y = p[1] <= lineY ? p[1] : lineY + (p[1] - lineY) * (bitmap.getHeight() - lineY) / (result.getHeight() - lineY);
                lineY = Math.max(0, Math.min(bitmap.getHeight() - 1, Math.round(y)));
                update();
                return true;
            }
        };
        addView(preview, LayoutParams.MATCH_PARENT, (int) (300 * getResources().getDisplayMetrics().density));
        seekBar = new SeekBar(context);
        seekBar.setMax(50);
        seekBar.setOnSeekBarChangeListener(this);
        addView(seekBar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LinearLayout row = new LinearLayout(context);
        addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        cancelView = addButton(row, R.drawable.xml_top_cancel);
        applyView = addButton(row, R.drawable.xml_top_ok);
        update();
    }

    private View addButton(LinearLayout row, int res) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(res);
        view.setOnClickListener(this);
        row.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    public void setBarViewControlListener(BarViewControlListener listener) {
        this.listener = listener;
    }

    /**
     * The picture with the rows from lineY down lengthened by amount percent.
     */
    static Bitmap stretch(Bitmap bitmap, int lineY, int amount) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h + (h - lineY) * amount / 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(bitmap, new Rect(0, 0, w, lineY), new Rect(0, 0, w, lineY), null);
        canvas.drawBitmap(bitmap, new Rect(0, lineY, w, h), new Rect(0, lineY, w, out.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    private void update() {
        result = stretch(bitmap, lineY, amount);
        preview.setImageBitmap(result);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        amount = progress;
        update();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == applyView) {
            listener.onApply(result);
        } else {
            listener.onCancel();
        }
    }
}
