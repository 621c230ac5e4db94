/*
 * Applies a picked palette color to the text view. It finds the color's index in ColorPalette,
 * sets the text color and stores that index on the text drawer. It then notifies the color view's
 * colorListener when one is set.
 */
package org.alvanor.instatextview.textview;

import com.editor.lib.widget.color.ColorSelectListener;
import org.alvanor.instatextview.edit.Tx_TextFixedView3;
import org.alvanor.lib.color.ColorPalette;

/**
 * 文字颜色的选择改变Listener
 */
class TextColorPickListener implements ColorSelectListener {
    final Tx_BasicColorView3 colorView;
    final Tx_TextFixedView3 textView;
    /**
     * Starts false, so the first onColorPicked call applies nothing. That call and every later one
     * leave it true.
     */
    private boolean active;

    TextColorPickListener(Tx_BasicColorView3 colorView, Tx_TextFixedView3 textView) {
        this.colorView = colorView;
        this.textView = textView;
        this.active = false;
    }

    @Override
    public void onColorPicked(int colorPick) {
        // Only the first matching palette index is used. A color outside the palette, or a null
        // text view or drawer, changes nothing and sends no notification.
        for (int i = 0; active && i < ColorPalette.colorCount; i++) {
            if (colorPick != ColorPalette.getColor(i)) continue;
            if (textView == null || textView.getTextDrawer() == null) continue;
            textView.setTextColor(colorPick);
            textView.getTextDrawer().setTextColorIndex(i);
            if (colorView.colorListener != null) colorView.colorListener.onColorChanged();
            break;
        }
        // The first callback only arms the listener
        if (!active) active = true;
    }
}
