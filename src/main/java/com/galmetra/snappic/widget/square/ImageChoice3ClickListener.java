/*
 * Opens the third image-background chooser on click. It creates an image view with the bar's
 * selected index, group number 3 and backgroundGroups[2], hides the panel, and swaps the view in
 * as the container's only child.
 */
package com.galmetra.snappic.widget.square;

import android.view.View;

import com.galmetra.snappic.activity.BackgroundAssets;
import com.tormerix.app.photo.piceditor.collage.background.PPCollageBackgroundView_ImageView;

class ImageChoice3ClickListener implements View.OnClickListener {

    final BgSquareBar bar;

    ImageChoice3ClickListener(BgSquareBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        // Group number 3 pairs with array index 2; backgroundGroups needs at least three entries
        // here.
        PPCollageBackgroundView_ImageView editCommonCollageBackground = new PPCollageBackgroundView_ImageView(bar.getContext(),
                null, bar.selectedIndex, 3, BackgroundAssets.backgroundGroups[2]);
        // ImageChoice3Listener receives the chooser's events and uses this object to reach the
        // bar.
        editCommonCollageBackground.setOnCommonCollageBackgroundImageChooseListener(new ImageChoice3Listener(this));
        bar.panelView.setVisibility(View.INVISIBLE);
        bar.container.removeAllViews();
        bar.container.addView(editCommonCollageBackground);
    }
}
