/*
 * Forwards a photo-select event from SquareBgBar to the SquareBarNew's listener, doing nothing
 * when none is set.
 */
package com.galmetra.snappic.widget;

class SquareBarCallbackRelay implements SquareBgBar.PhotoSelectListener {
    final SquareBarNew bar;

    SquareBarCallbackRelay(SquareBarNew bar) {
        this.bar = bar;
    }

    @Override
    public void onPhotoSelect() {
        if (this.bar.listener != null) {
            this.bar.listener.onPhotoSelect();
        }
    }
}
