/*
 * Maps seek bar progress to the frame width of every collage cell, the inverse of the mapping in
 * FreeGalmeTraBar.setFreeCollageView.
 */
package com.tormerix.app.photo.piceditor.freecollage;

import android.widget.SeekBar;

class FrameWidthSeekListener implements SeekBar.OnSeekBarChangeListener {
    final FreeGalmeTraBar bar;

    FrameWidthSeekListener(FreeGalmeTraBar bar) {
        this.bar = bar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Scales progress by 40/100 and truncates: progress 50 gives 20, and progress 3 gives 1.
        bar.freeCollageView.setAllFrameWidth((int) (1.0f * progress / 100 * 40));

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
