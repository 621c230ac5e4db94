/*
 * Turns a click into onCancel on the shape bar's listener; clicks do nothing while that listener
 * is null.
 */
package com.galmetra.snappic.widget.square;

import android.view.View;

class ShapeCancelListener implements View.OnClickListener {
    final ShapeBar bar;

    ShapeCancelListener(ShapeBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (bar.listener != null) {
            bar.listener.onCancel();
        }
    }
}
