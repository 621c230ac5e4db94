/*
 * Maps seek bar progress in reverse to the text alpha of the shadow view's text, then redraws it.
 */
package org.alvanor.instatextview.textview;

import android.widget.SeekBar;

class TextAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Tx_BasicShadowView3 shadowView;

    TextAlphaSeekListener(Tx_BasicShadowView3 shadowView) {
        this.shadowView = shadowView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // More progress means more transparent: progress 0 gives alpha 255 and progress 55 gives
        // 200. The result stays within 0..255 only if the bar's maximum is at most 255.
        int alpha = 255 - progress;
        shadowView.textFixedView.setTextAlpha(alpha);
        shadowView.textFixedView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


}
