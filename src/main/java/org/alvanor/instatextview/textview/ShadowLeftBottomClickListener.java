/*
 * Toggles the left-bottom shadow on the shadow view's text. Each click clears the shadow button
 * selection first, then sets the shadow layer and the left-bottom button's selected state
 * together.
 */
package org.alvanor.instatextview.textview;

import android.view.View;
import com.editor.lib.text.TextStyle.ShadowLayer;

class ShadowLeftBottomClickListener implements View.OnClickListener {
    final Tx_BasicShadowView3 shadowView;

    ShadowLeftBottomClickListener(Tx_BasicShadowView3 shadowView) {
        this.shadowView = shadowView;
    }

    @Override
    public void onClick(View v) {
        shadowView.clearShadowSelection();
        // A second click on LEFT_BOTTOM turns the shadow off (to NONE). A click from any other
        // state, another direction included, switches to LEFT_BOTTOM.
        if (shadowView.textFixedView.getPaintShadowLayer() == ShadowLayer.LEFT_BOTTOM) {
            shadowView.textFixedView.setPaintShadowLayer(ShadowLayer.NONE);
            shadowView.shadowLeftBottomButton.setSelected(false);
        } else {
            shadowView.textFixedView.setPaintShadowLayer(ShadowLayer.LEFT_BOTTOM);
            shadowView.shadowLeftBottomButton.setSelected(true);
        }
    }

}
