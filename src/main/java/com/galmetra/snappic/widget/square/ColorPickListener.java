/*
 * Receives results from the color chooser that BgSquareBarColorClickListener opens. A reset brings
 * the bar's panel back, and a chosen color goes to the bar's listener through onBgSelected. It
 * reaches the bar through the click listener it holds.
 */
package com.galmetra.snappic.widget.square;

import com.galmetra.snappic.widget.square.bgsquarebar.background.CollageBackgroundView_ColorView;

import editor.lib.base.resource.ColorItem;

class ColorPickListener implements CollageBackgroundView_ColorView.ColorChooseListener {

    final BgSquareBarColorClickListener holder;

    ColorPickListener(BgSquareBarColorClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onReset() {
        holder.bar.restorePanel();
    }

    @Override
    public void onColorChosen(ColorItem colorItem) {
        if (holder.bar.listener != null) {
            holder.bar.listener.onBgSelected(colorItem);
        }
    }
}
