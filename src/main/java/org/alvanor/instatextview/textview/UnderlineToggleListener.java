/*
 * Toggles single underline on the stroke view's text. A click while the style is SINGLE sets NONE
 * and deselects the underline button. Any other style is replaced by SINGLE and the button is
 * selected.
 */
package org.alvanor.instatextview.textview;

import android.view.View;
import com.editor.lib.text.TextStyle.UnderlineStyle;

class UnderlineToggleListener implements View.OnClickListener {
    final Tx_BasicStokeView3 strokeView;

    UnderlineToggleListener(Tx_BasicStokeView3 strokeView) {
        this.strokeView = strokeView;
    }

    @Override
    public void onClick(View v) {
        if (strokeView.textView.getTextUnderlinesStyle() == UnderlineStyle.SINGLE) {
            // resetStyleButtons runs in both branches before the underline button is set, so the
            // last setSelected call decides that button's final state.
            strokeView.resetStyleButtons();
            strokeView.textView.setTextUnderlinesStyle(UnderlineStyle.NONE);
            strokeView.underlineButton.setSelected(false);
        } else {
            strokeView.resetStyleButtons();
            strokeView.textView.setTextUnderlinesStyle(UnderlineStyle.SINGLE);
            strokeView.underlineButton.setSelected(true);
        }
    }
}
