/*
 * Toggles the right-bottom shadow on the shadow view's text. Each click clears the shadow button
 * selection first, then sets the shadow layer and the right-bottom button's selected state
 * together.
 */
package org.alvanor.instatextview.textview;

import android.view.View;
import com.editor.lib.text.TextStyle.ShadowLayer;

class ShadowRightBottomClickListener implements View.OnClickListener {
    final Tx_BasicShadowView3 shadowView;

    ShadowRightBottomClickListener(Tx_BasicShadowView3 shadowView) {
        this.shadowView = shadowView;
    }

    @Override
    public void onClick(View v) {
        shadowView.clearShadowSelection();
        // A second click on RIGHT_BOTTOM turns the shadow off (to NONE). A click from any other
        // state, another direction included, switches to RIGHT_BOTTOM.
        if (shadowView.textFixedView.getPaintShadowLayer() == ShadowLayer.RIGHT_BOTTOM) {
            shadowView.textFixedView.setPaintShadowLayer(ShadowLayer.NONE);
            shadowView.shadowRightBottomButton.setSelected(false);
        } else {
            shadowView.textFixedView.setPaintShadowLayer(ShadowLayer.RIGHT_BOTTOM);
            shadowView.shadowRightBottomButton.setSelected(true);
        }
    }
}
