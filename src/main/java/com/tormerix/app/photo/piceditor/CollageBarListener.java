/*
 * Showing and closing the collage bar both call cropView(true), so the main activity reacts the
 * same way to either event.
 */
package com.tormerix.app.photo.piceditor;

import com.tormerix.app.photo.piceditor.collage.view.CollageBarContainer;

class CollageBarListener implements CollageBarContainer.ContainerListener {
    final MainActivity activity;

    CollageBarListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBarShown() {
        activity.cropView(true);
    }

    @Override
    public void onBarClosed() {
        activity.cropView(true);
    }
}
