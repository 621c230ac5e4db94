/*
 * Runnable that reads the EffectView's size at the moment it runs, so it gives a real fit only
 * once layout has given the view a size.
 */
package com.tormerix.app.photo.piceditor.ui;

/** Once the view has its size, fits the photo into it and redraws. */
class EffectViewRunnable implements Runnable {
    final EffectView view;

    EffectViewRunnable(EffectView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Does nothing until the view has a gesture layer.
        if (view.gestureLayer != null) {
            view.gestureLayer.fitToView(view.getWidth(), view.getHeight());
            view.invalidate();
        }
    }
}
