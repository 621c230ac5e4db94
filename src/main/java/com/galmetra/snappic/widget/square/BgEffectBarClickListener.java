/*
 * Turns a click into an onPhotoSelect call on the bar's listener; while that listener is null the
 * click is dropped.
 */
package com.galmetra.snappic.widget.square;

import android.view.View;

class BgEffectBarClickListener implements View.OnClickListener {

    final BgEffectBar bar;

    BgEffectBarClickListener(BgEffectBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (bar.listener != null) {
            bar.listener.onPhotoSelect();
        }
    }
}
