/*
 * Reports a "none" choice as a fresh ColorItem with an empty name and a fixed color, sent to the
 * bar's listener through onBgSelected.
 */
package com.galmetra.snappic.widget.square;

import android.view.View;

import editor.lib.base.resource.ColorItem;

class BgSquareBarNoneClickListener implements View.OnClickListener {
    final BgSquareBar bar;

    BgSquareBarNoneClickListener(BgSquareBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        ColorItem item = new ColorItem();
        item.setName("");
        // Android ARGB color with full alpha, so the background becomes opaque white.
        item.setColor(0xFFFFFFFF);

        if (bar.listener != null) {
            bar.listener.onBgSelected(item);
        }
    }
}
