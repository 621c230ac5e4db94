/*
 * Toggles the right-top shadow on the shadow view's text. Each click clears the shadow button
 * selection first, then sets the shadow layer and the right-top button's selected state together.
 */
package org.alvanor.instatextview.textview;

import android.view.View;
import com.editor.lib.text.TextStyle.ShadowLayer;

class ShadowRightTopClickListener implements View.OnClickListener {
    final Tx_BasicShadowView3 shadowView;

    ShadowRightTopClickListener(Tx_BasicShadowView3 shadowView) {
        this.shadowView = shadowView;
    }

    @Override
    public void onClick(View v) {
        shadowView.clearShadowSelection();
        // A second click on RIGHT_TOP turns the shadow off (to NONE). A click from any other
        // state, another direction included, switches to RIGHT_TOP.
        if (shadowView.textFixedView.getPaintShadowLayer() == ShadowLayer.RIGHT_TOP) {
            shadowView.textFixedView.setPaintShadowLayer(ShadowLayer.NONE);
            shadowView.shadowRightTopButton.setSelected(false);
        } else {
            shadowView.textFixedView.setPaintShadowLayer(ShadowLayer.RIGHT_TOP);
            shadowView.shadowRightTopButton.setSelected(true);
        }
    }
}
