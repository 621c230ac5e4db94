/*
 * Toggles the left-top shadow on the shadow view's text. Each click clears the shadow button
 * selection first, then sets the shadow layer and the left-top button's selected state together.
 */
package org.alvanor.instatextview.textview;

import android.view.View;
import com.editor.lib.text.TextStyle.ShadowLayer;

class ShadowLeftTopClickListener implements View.OnClickListener {
    final Tx_BasicShadowView3 shadowView;

    ShadowLeftTopClickListener(Tx_BasicShadowView3 shadowView) {
        this.shadowView = shadowView;
    }

    @Override
    public void onClick(View v) {
        shadowView.clearShadowSelection();
        // A second click on LEFT_TOP turns the shadow off (to NONE). A click from any other state,
        // another direction included, switches to LEFT_TOP.
        if (shadowView.textFixedView.getPaintShadowLayer() == ShadowLayer.LEFT_TOP) {
            shadowView.shadowLeftTopButton.setSelected(false);
            shadowView.textFixedView.setPaintShadowLayer(ShadowLayer.NONE);
        } else {
            shadowView.textFixedView.setPaintShadowLayer(ShadowLayer.LEFT_TOP);
            shadowView.shadowLeftTopButton.setSelected(true);
        }
    }
}
