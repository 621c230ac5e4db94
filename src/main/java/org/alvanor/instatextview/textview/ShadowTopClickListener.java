/*
 * Toggles the top shadow on the shadow view's text. Each click clears the shadow button selection
 * first, then sets the shadow layer and the top button's selected state together.
 */
package org.alvanor.instatextview.textview;

import android.view.View;
import com.editor.lib.text.TextStyle.ShadowLayer;

class ShadowTopClickListener implements View.OnClickListener {
    final Tx_BasicShadowView3 shadowView;

    ShadowTopClickListener(Tx_BasicShadowView3 shadowView) {
        this.shadowView = shadowView;
    }

    @Override
    public void onClick(View v) {
        shadowView.clearShadowSelection();
        // A second click on TOP turns the shadow off (to NONE). A click from any other state,
        // another direction included, switches to TOP.
        if (shadowView.textFixedView.getPaintShadowLayer() == ShadowLayer.TOP) {
            shadowView.textFixedView.setPaintShadowLayer(ShadowLayer.NONE);
            shadowView.shadowTopButton.setSelected(false);
        } else {
            shadowView.textFixedView.setPaintShadowLayer(ShadowLayer.TOP);
            shadowView.shadowTopButton.setSelected(true);
        }
    }
}
