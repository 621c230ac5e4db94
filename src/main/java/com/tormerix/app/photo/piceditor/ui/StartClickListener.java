/*
 * Start button of the bottom photo panel. The listener gets a new ArrayList built from the panel's
 * items, so removals made in the panel afterwards do not change the list it was given. Without a
 * listener the click does nothing.
 */
package com.tormerix.app.photo.piceditor.ui;

import android.view.View;

import java.util.ArrayList;

/**
 * The start button hands a copy of the picked photos to the listener.
 */
class StartClickListener implements View.OnClickListener {
    final BottomPhotoSelectPanel panel;

    StartClickListener(BottomPhotoSelectPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        if (panel.listener != null)
            panel.listener.onImagesSelected(new ArrayList<>(panel.items));
    }
}
