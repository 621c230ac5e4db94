/*
 * Cancel button of FilterBar; tells the control listener to cancel if one is set when the button
 * is clicked, and otherwise does nothing.
 */
package com.tormerix.app.photo.piceditor.ui;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final FilterBar bar;

    CancelClickListener(FilterBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (bar.controlListener != null) {
            bar.controlListener.onCancel();
        }
    }
}
