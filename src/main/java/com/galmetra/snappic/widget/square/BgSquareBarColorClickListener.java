/*
 * Opens the color chooser on click, with the main panel hidden. A new color view is seeded with
 * the bar's selected index and replaces whatever the container holds. Its picks come back through
 * a ColorPickListener.
 */
package com.galmetra.snappic.widget.square;

import android.view.View;

import com.galmetra.snappic.widget.square.bgsquarebar.background.CollageBackgroundView_ColorView;

class BgSquareBarColorClickListener implements View.OnClickListener {
    final BgSquareBar bar;

    BgSquareBarColorClickListener(BgSquareBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        CollageBackgroundView_ColorView editCollageBackground = new CollageBackgroundView_ColorView(bar.getContext(), null, bar.selectedIndex);
        editCollageBackground.setOnPPCollageBackgroundColorChooseListener(new ColorPickListener(this));
        // INVISIBLE, unlike GONE, keeps the panel's layout space, and clearing the container first
        // leaves only this chooser in it.
        bar.panelView.setVisibility(View.INVISIBLE);
        bar.container.removeAllViews();
        bar.container.addView(editCollageBackground);
    }
}
