/*
 * Reports a click to the bar's listener as onClosed; while the listener is null the click has no
 * effect.
 */
package com.galmetra.snappic.widget.square;

import android.view.View;

class BgSquareBarApplyClickListener implements View.OnClickListener {

    final BgSquareBar bar;

    BgSquareBarApplyClickListener(BgSquareBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (bar.listener != null) {
            bar.listener.onClosed();
        }
    }
}
