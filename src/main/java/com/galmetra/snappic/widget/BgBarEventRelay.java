/*
 * Passes BgSquareBar events to its SquareBgBar: a chosen background goes to the square view when
 * there is one, reset switches to the blur bar, and close is reported as a photo selection to the
 * bar's listener, if one is set.
 */
package com.galmetra.snappic.widget;

import com.galmetra.snappic.widget.square.BgSquareBar;
import editor.lib.base.resource.BackgroundRes;

class BgBarEventRelay implements BgSquareBar.BgBarListener {
    final SquareBgBar bar;

    BgBarEventRelay(SquareBgBar bar) {
        this.bar = bar;
    }

    @Override
    public void onBgSelected(BackgroundRes background) {
        if (this.bar.squareView != null) {
            this.bar.squareView.setSquareBackgroundRes(background);
        }
    }

    @Override
    public void onReset() {
        this.bar.showBlurBar();
    }

    @Override
    public void onClosed() {
        if (this.bar.listener != null) {
            this.bar.listener.onPhotoSelect();
        }
    }
}
