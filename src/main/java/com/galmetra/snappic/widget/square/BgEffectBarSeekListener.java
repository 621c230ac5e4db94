/*
 * Forwards seek-bar movement to the bar's listener: each progress change and the end of a drag are
 * passed on with the SeekBar itself, while the start of a drag is ignored.
 */
package com.galmetra.snappic.widget.square;

import android.widget.SeekBar;

class BgEffectBarSeekListener implements SeekBar.OnSeekBarChangeListener {

    final BgEffectBar bar;

    BgEffectBarSeekListener(BgEffectBar bar) {
        this.bar = bar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (bar.listener != null) {
            // The progress and fromUser values are not passed on, so the receiver has to read them
            // from the SeekBar.
            bar.listener.onProgressChanged(seekBar);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (bar.listener != null) {
            bar.listener.onStopTrackingTouch(seekBar);
        }
    }
}
