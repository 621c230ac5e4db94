/*
 * Toggles the bottom shadow on the shadow view's text. Each click clears the shadow button
 * selection first, then sets the shadow layer and the bottom button's selected state together.
 */
package org.alvanor.instatextview.textview;

import android.view.View;
import com.editor.lib.text.TextStyle.ShadowLayer;

class ShadowBottomClickListener implements View.OnClickListener {
    final Tx_BasicShadowView3 shadowView;

    ShadowBottomClickListener(Tx_BasicShadowView3 shadowView) {
        this.shadowView = shadowView;
    }

    @Override
    public void onClick(View v) {
        shadowView.clearShadowSelection();
        // A second click on BOTTOM turns the shadow off (BOTTOM to NONE). A click from any other
        // state, including another direction, switches to BOTTOM.
        if (shadowView.textFixedView.getPaintShadowLayer() == ShadowLayer.BOTTOM) {
            shadowView.textFixedView.setPaintShadowLayer(ShadowLayer.NONE);
            shadowView.shadowBottomButton.setSelected(false);
        } else {
            shadowView.textFixedView.setPaintShadowLayer(ShadowLayer.BOTTOM);
            shadowView.shadowBottomButton.setSelected(true);
        }
    }
}
