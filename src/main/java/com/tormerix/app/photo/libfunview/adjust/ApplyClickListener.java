/*
 * Handles the apply button: filters the bar's full bitmap with the bar's current curve filter and
 * passes the result on through ApplyResultCallback.
 */
package com.tormerix.app.photo.libfunview.adjust;

import android.view.View;

import org.alvanor.instafilter.InstaFilterUtils;

class ApplyClickListener implements View.OnClickListener {
    final AdjustBar bar;

    ApplyClickListener(AdjustBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        // Nothing is rendered unless a listener is set to receive the result.
        if (bar.barListener != null) {
            InstaFilterUtils.filterBitmap(bar.bitmap, bar.filterChain, new ApplyResultCallback(this));
        }
    }
}
