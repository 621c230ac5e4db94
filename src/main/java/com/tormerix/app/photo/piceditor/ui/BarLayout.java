/*
 * Static helper that builds the shared bar layout into a LinearLayout and returns the buttons it
 * made. The bar must also be the click listener, so each bar handles its own buttons in onClick by
 * telling them apart.
 */
package com.tormerix.app.photo.piceditor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The layout the slim, stretch and mosaic bars share: their view 300 dp high, a slider below it,
 * then a row of image buttons of equal width.
 */
public final class BarLayout {
    private BarLayout() {
    }

    /** Lays the view, the slider and one button per image into the bar, which gets the clicks; returns the buttons. */
    public static <T extends LinearLayout & View.OnClickListener> View[] build(T bar, View view, View slider, int... images) {
        bar.setOrientation(LinearLayout.VERTICAL);
        // 300 dp in pixels, for example 900 px at density 3.
        bar.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, (int) (300 * bar.getResources().getDisplayMetrics().density));
        bar.addView(slider, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout row = new LinearLayout(bar.getContext());
        bar.addView(row, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View[] buttons = new View[images.length];
        for (int i = 0; i < images.length; i++) {
            ImageView button = new ImageView(bar.getContext());
            button.setImageResource(images[i]);
            // The bar itself listens, which is why T must be both a LinearLayout and an
            // OnClickListener.
            button.setOnClickListener(bar);
            // Width 0 with weight 1 shares the row equally: three buttons get a third each.
            row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            buttons[i] = button;
        }
        // In the same order as images, so callers can pick a button by index.
        return buttons;
    }
}
