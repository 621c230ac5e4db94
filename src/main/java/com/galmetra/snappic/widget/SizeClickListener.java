/*
 * Sets the square view's size to the longer side of the bar's bitmap, e.g. 800 for an 800x600
 * bitmap.
 */
package com.galmetra.snappic.widget;

import android.view.View;

class SizeClickListener implements View.OnClickListener {
    final SquareBarNew bar;

    SizeClickListener(SquareBarNew bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        this.bar.squareView.applySize(this.bar.bitmap.getHeight() > this.bar.bitmap.getWidth() ? this.bar.bitmap.getHeight() : this.bar.bitmap.getWidth());
    }
}
