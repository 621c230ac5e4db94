/*
 * Forwards events from the background square picker to the owning background bar. A chosen
 * background goes to the template view, reset opens the bar's effect view, and close reports a
 * click to the bar's click listener.
 */
package com.tormerix.app.photo.piceditor.collage.view;

import com.galmetra.snappic.widget.square.BgSquareBar;

import editor.lib.base.resource.BackgroundRes;

/**
 * 选择背景的监听器
 */

class BackgroundSquareListener implements BgSquareBar.BgBarListener {
    final CollageBackgroundBar bar;

    BackgroundSquareListener(CollageBackgroundBar collageBackgroundBar) {
        this.bar = collageBackgroundBar;
    }

    @Override
    public void onBgSelected(BackgroundRes backgroundRes) {
        // Selections made while no template view is attached are dropped.
        if (this.bar.templateView != null) {
            this.bar.templateView.setmBackgroundRes(backgroundRes);
        }
    }

    @Override
    public void onReset() {
        this.bar.showEffectBar();
    }

    @Override
    public void onClosed() {
        if (this.bar.clickListener != null) {
            this.bar.clickListener.onBarClick();
        }
    }
}
