/*
 * Turns seek bar progress into line spacing on the stroke view's text view. It treats the progress
 * as dp, converts it to pixels and then invalidates the view so it redraws.
 */
package org.alvanor.instatextview.textview;

import android.widget.SeekBar;
import lib.photo.base.util.DensityUtils;

class LineSpacingSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Tx_BasicStokeView3 strokeView;

    LineSpacingSeekListener(Tx_BasicStokeView3 strokeView) {
        this.strokeView = strokeView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so programmatic setProgress calls change the spacing just as drags
        // do.
        strokeView.textView.setLineSpaceOffset(DensityUtils.dpToPx(strokeView.getContext(), progress));
        strokeView.textView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
