/*
 * Forwards a click on the cancel button to the bar listener's onCancel, and does nothing while no
 * listener is set.
 */
package com.tormerix.app.photo.libfunview.adjust;

import android.view.View;

class BarCancelClickListener implements View.OnClickListener {

    final AdjustBar bar;
    BarCancelClickListener(AdjustBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (bar.barListener != null) {
            bar.barListener.onCancel();
        }
    }
}
