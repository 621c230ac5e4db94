/*
 * Shows one clickable square swatch per palette colour in a row and keeps the last colour picked,
 * starting with the palette's first colour.
 */
package com.editor.lib.widget.color;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import org.alvanor.lib.color.ColorPalette;

/**
 * A row of the palette's colours. Setting the listener reports the current colour at once; a tap
 * on a swatch makes it current and reports it.
 */
public class ColorChooserView extends LinearLayout {
    private ColorSelectListener listener;
    /**
     * A listener set before any tap is told this colour.
     */
    private int current = ColorPalette.getColor(0);

    public ColorChooserView(Context context) {
        super(context);
        // 32 dp converted to pixels, with an eighth of that as the margin on each side; e.g. 64 px
        // and 8 px at density 2.
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < ColorPalette.colorCount; i++) {
            final int color = ColorPalette.getColor(i);
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            // Each lambda captures its own final colour, so a swatch reports the colour it shows.
            swatch.setOnClickListener(v -> pick(color));
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 8, size / 8, size / 8, size / 8);
            addView(swatch, lp);
        }
    }

    public void setColorSelectListener(ColorSelectListener listener) {
        this.listener = listener;
        if (listener != null) listener.onColorPicked(current);
    }

    private void pick(int color) {
        current = color;
        if (listener != null) listener.onColorPicked(color);
    }
}
