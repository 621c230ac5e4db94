/*
 * Opens the first image-background chooser on click. A new image view is built with the bar's
 * selected index, group number 1 and the first entry of BackgroundAssets.backgroundGroups. It then
 * replaces the container's contents while the panel is hidden.
 */
package com.galmetra.snappic.widget.square;

import android.view.View;

import com.galmetra.snappic.activity.BackgroundAssets;
import com.tormerix.app.photo.piceditor.collage.background.PPCollageBackgroundView_ImageView;

class ImageChoice1ClickListener implements View.OnClickListener {
    final BgSquareBar bar;

    ImageChoice1ClickListener(BgSquareBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        // Group number 1 pairs with array index 0, the same one-off offset the other three choice
        // listeners use.
        PPCollageBackgroundView_ImageView editCommonCollageBackground = new PPCollageBackgroundView_ImageView(bar.getContext(),
                null, bar.selectedIndex, 1, BackgroundAssets.backgroundGroups[0]);
        // Choices return through ImageChoice1Listener, which keeps this object to reach the bar.
        editCommonCollageBackground.setOnCommonCollageBackgroundImageChooseListener(new ImageChoice1Listener(this));
        bar.panelView.setVisibility(View.INVISIBLE);
        bar.container.removeAllViews();
        bar.container.addView(editCommonCollageBackground);
    }
}
