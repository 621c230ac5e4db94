/*
 * Base class for bars that remake a picture from an amount. A subclass builds its preview view,
 * calls build, and implements update to fill result. Every slider change stores the amount and
 * calls update again. A click on the apply button sends the latest result to the control listener,
 * and any other button click sends cancel.
 */
package com.tormerix.app.photo.piceditor.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.tormerix.app.photo.piceditor.R;

import lib.editor.core.bar.listener.BarViewControlListener;

/**
 * What the slim and stretch bars share: a preview with white guide lines, a slider of the amount
 * (0 to 50 percent) that remakes the result, cancel, and apply that hands the result on.
 */
public abstract class AmountBar extends LinearLayout implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    /**
     * The source picture; each result is made from it, never from an earlier result.
     */
    protected final Bitmap bitmap;
    protected final Paint linePaint = new Paint();
    /**
     * Replaced on every update; null only until build runs the first update.
     */
    protected Bitmap result;
    /**
     * Slider position, 0 to 50 because of setMax(50).
     */
    protected int amount;
    private View applyView;
    private BarViewControlListener listener;

    protected AmountBar(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        linePaint.setColor(Color.WHITE);
        // 3 dp in pixels, for example 9 px at density 3.
        linePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** Lays out the preview, the slider and cancel/apply, then makes the first result. */
    protected void build(View preview) {
        SeekBar seekBar = new SeekBar(getContext());
        seekBar.setMax(50);
        seekBar.setOnSeekBarChangeListener(this);
        // Index 1 is the second image, the ok button; the first is cancel, which onClick treats as
        // any view that is not applyView.
        applyView = BarLayout.build(this, preview, seekBar, R.drawable.xml_top_cancel, R.drawable.xml_top_ok)[1];
        // update runs here, so a subclass must set the fields update reads before it calls build.
        update();
    }

    /** Makes result from bitmap and amount and shows it in the preview. */
    protected abstract void update();

    public void setBarViewControlListener(BarViewControlListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Called for changes made in code as well as by the user, and either kind remakes the
        // result.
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
        // With no listener set, both buttons do nothing.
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
