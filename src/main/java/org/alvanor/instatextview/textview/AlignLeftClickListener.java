/*
 * Sets the text alignment of the shadow view's text to left on each click. It then selects only
 * the left button of the three alignment buttons, so they show a single choice.
 */
package org.alvanor.instatextview.textview;

import android.view.View;
import com.editor.lib.text.TextStyle.TextAlign;

class AlignLeftClickListener implements View.OnClickListener {
    final Tx_BasicShadowView3 shadowView;

    AlignLeftClickListener(Tx_BasicShadowView3 shadowView) {
        this.shadowView = shadowView;
    }

    @Override
    public void onClick(View v) {
        shadowView.textFixedView.setTextAlign(TextAlign.LEFT);
        shadowView.alignLeftButton.setSelected(true);
        shadowView.alignCenterButton.setSelected(false);
        shadowView.alignRightButton.setSelected(false);
    }
}
