/*
 * Sets the text alignment of the shadow view's text to right on each click. It then selects only
 * the right button of the three alignment buttons, so they show a single choice.
 */
package org.alvanor.instatextview.textview;

import android.view.View;
import com.editor.lib.text.TextStyle.TextAlign;

class AlignRightClickListener implements View.OnClickListener {
    final Tx_BasicShadowView3 shadowView;

    AlignRightClickListener(Tx_BasicShadowView3 shadowView) {
        this.shadowView = shadowView;
    }

    @Override
    public void onClick(View v) {
        shadowView.textFixedView.setTextAlign(TextAlign.RIGHT);
        shadowView.alignLeftButton.setSelected(false);
        shadowView.alignCenterButton.setSelected(false);
        shadowView.alignRightButton.setSelected(true);
    }
}
