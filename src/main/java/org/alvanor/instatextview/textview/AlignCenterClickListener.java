/*
 * Sets the text alignment of the shadow view's text to centered on each click. It then selects
 * only the center button of the three alignment buttons, so they show a single choice.
 */
package org.alvanor.instatextview.textview;

import android.view.View;
import com.editor.lib.text.TextStyle.TextAlign;

class AlignCenterClickListener implements View.OnClickListener {
    final Tx_BasicShadowView3 shadowView;

    AlignCenterClickListener(Tx_BasicShadowView3 shadowView) {
        this.shadowView = shadowView;
    }

    @Override
    public void onClick(View v) {
        shadowView.textFixedView.setTextAlign(TextAlign.CENTER);
        shadowView.alignLeftButton.setSelected(false);
        shadowView.alignCenterButton.setSelected(true);
        shadowView.alignRightButton.setSelected(false);
    }

}
