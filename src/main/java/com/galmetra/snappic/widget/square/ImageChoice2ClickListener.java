/*
 * Opens the second image-background chooser on click. It builds a new image view from the bar's
 * selected index, group number 2 and backgroundGroups[1], hides the panel, and puts the view alone
 * in the emptied container.
 */
package com.galmetra.snappic.widget.square;

import android.view.View;

import com.galmetra.snappic.activity.BackgroundAssets;
import com.tormerix.app.photo.piceditor.collage.background.PPCollageBackgroundView_ImageView;

class ImageChoice2ClickListener implements View.OnClickListener {

    final BgSquareBar bar;

    ImageChoice2ClickListener(BgSquareBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        // Group number 2 pairs with array index 1; backgroundGroups must hold at least two entries
        // or this throws.
        PPCollageBackgroundView_ImageView editCommonCollageBackground = new PPCollageBackgroundView_ImageView(bar.getContext(),
                null, bar.selectedIndex, 2, BackgroundAssets.backgroundGroups[1]);
        // Picks and clears are reported through ImageChoice2Listener, which holds this object.
        editCommonCollageBackground.setOnCommonCollageBackgroundImageChooseListener(new ImageChoice2Listener(this));
        bar.panelView.setVisibility(View.INVISIBLE);
        bar.container.removeAllViews();
        bar.container.addView(editCommonCollageBackground);
    }
}
