/*
 * Listener for FilterBar's apply button. It reads the bar's preview and source bitmaps when the
 * button is clicked.
 */
package com.tormerix.app.photo.piceditor.ui;

import android.view.View;

/**
 * Apply: hands the filtered bitmap (the original when no filter is picked) to the control listener.
 */
class ConfirmClickListener implements View.OnClickListener {
    final FilterBar bar;

    ConfirmClickListener(FilterBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (bar.controlListener != null) {
            // previewBitmap is null when Original or no filter has been picked, so the unfiltered
            // bitmap is sent.
            bar.controlListener.onApply(bar.previewBitmap != null ? bar.previewBitmap : bar.bitmap);
        }
    }
}
