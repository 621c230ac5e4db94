/*
 * Opens the fourth image-background chooser on click. It builds an image view from the bar's
 * selected index, group number 4 and backgroundGroups[3], hides the panel, and leaves the view as
 * the container's sole content.
 */
package com.galmetra.snappic.widget.square;

import android.view.View;

import com.galmetra.snappic.activity.BackgroundAssets;
import com.tormerix.app.photo.piceditor.collage.background.PPCollageBackgroundView_ImageView;

class ImageChoice4ClickListener implements View.OnClickListener {

    final BgSquareBar bar;

    ImageChoice4ClickListener(BgSquareBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        // Group number 4 pairs with array index 3; backgroundGroups must have at least four
        // entries or this throws.
        PPCollageBackgroundView_ImageView editCommonCollageBackground = new PPCollageBackgroundView_ImageView(bar.getContext(),
                null, bar.selectedIndex, 4, BackgroundAssets.backgroundGroups[3]);
        // ImageChoice4Listener gets the chooser's results and reaches the bar through this object.
        editCommonCollageBackground.setOnCommonCollageBackgroundImageChooseListener(new ImageChoice4Listener(this));
        bar.panelView.setVisibility(View.INVISIBLE);
        bar.container.removeAllViews();
        bar.container.addView(editCommonCollageBackground);
    }
}
