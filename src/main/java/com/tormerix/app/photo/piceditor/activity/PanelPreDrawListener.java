/*
 * One-shot pre-draw hook that gives the photo grid a bottom spacing equal to the height of the
 * bottom selection panel.
 */
package com.tormerix.app.photo.piceditor.activity;

import android.view.ViewTreeObserver;

class PanelPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final SinglePhotoActivity activity;

    PanelPreDrawListener(final SinglePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {

        if(activity.bottomPanel != null && activity.bottomPanel.getViewTreeObserver().isAlive()){
            // Removing itself first means later frames skip this work.
            activity.bottomPanel.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        if(activity.gridDecoration != null && activity.bottomPanel != null){
            activity.gridDecoration.setBottomSpacing(activity.bottomPanel.getHeight());
            // Adding a decoration and then removing the one at index 0 makes the list recompute
            // item offsets with the new spacing.
            activity.photoRecycler.addItemDecoration(activity.gridDecoration);
            activity.photoRecycler.removeItemDecorationAt(0);
        }

        // Returning false cancels this frame, so the next frame draws with the updated spacing.
        return false;
    }
}
