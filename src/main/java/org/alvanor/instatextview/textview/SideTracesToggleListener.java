/*
 * Flips side traces on the shadow view's text with each click. It keeps the check box and the
 * color view's focusability in step with the new state, then redraws.
 */
package org.alvanor.instatextview.textview;

import android.view.View;

class SideTracesToggleListener implements View.OnClickListener {
    final Tx_BasicShadowView3 shadowView;

    SideTracesToggleListener(Tx_BasicShadowView3 shadowView) {
        this.shadowView = shadowView;
    }

    @Override
    public void onClick(View v) {
        // The current state is read from the text view, not from the check box, so the check box
        // only mirrors it.
        if (shadowView.textFixedView.isShowSideTraces()) {
            shadowView.textFixedView.setShowSideTraces(false);
            shadowView.sideTracesCheckBox.setChecked(false);
            shadowView.sideTracesColorView.setFocusable(false);
        } else {
            shadowView.textFixedView.setShowSideTraces(true);
            shadowView.sideTracesCheckBox.setChecked(true);
            shadowView.sideTracesColorView.setFocusable(true);
        }
        if (shadowView.textFixedView != null) shadowView.textFixedView.invalidate();
    }
}
