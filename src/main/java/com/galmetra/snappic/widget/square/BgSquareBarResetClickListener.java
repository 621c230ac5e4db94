/*
 * Forwards a click to the bar's listener as onReset; while no listener is set, the click is
 * ignored.
 */
package com.galmetra.snappic.widget.square;

import android.view.View;

class BgSquareBarResetClickListener implements View.OnClickListener {

    final BgSquareBar bar;

    BgSquareBarResetClickListener(BgSquareBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (bar.listener != null) {
            bar.listener.onReset();
        }
    }
}
