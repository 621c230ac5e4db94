/*
 * Handles the chooser opened by ImageChoice1ClickListener, reaching the bar through that owner.
 * Clearing restores the bar's panel, and a chosen background is passed to the bar's listener
 * through onBgSelected, or dropped while that listener is null.
 */
package com.galmetra.snappic.widget.square;

import com.tormerix.app.photo.piceditor.collage.background.PPCollageBackgroundView_ImageView;

import editor.lib.base.resource.BackgroundRes;

class ImageChoice1Listener implements PPCollageBackgroundView_ImageView.BackgroundChooseListener {

    final ImageChoice1ClickListener owner;

    ImageChoice1Listener(ImageChoice1ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClear() {
        owner.bar.restorePanel();
    }

    @Override
    public void onChosen(BackgroundRes backgroundRes) {
        if (owner.bar.listener != null) {
            owner.bar.listener.onBgSelected(backgroundRes);
        }
    }
}
