/*
 * Applies a picked palette color as the side traces color of the shadow view's text. It finds the
 * color's index in ColorPalette, stores both the color and that index, and redraws. A color that
 * is not in the palette changes nothing.
 */
package org.alvanor.instatextview.textview;

import com.editor.lib.widget.color.ColorSelectListener;
import org.alvanor.lib.color.ColorPalette;

/**
 * 设置光晕颜色
 */
class SideTracesColorPickListener implements ColorSelectListener {
    final Tx_BasicShadowView3 shadowView;

    SideTracesColorPickListener(Tx_BasicShadowView3 shadowView) {
        this.shadowView = shadowView;
    }

    @Override
    public void onColorPicked(int colorPick) {
        // Nothing is applied while sideTracesColorActive is false or the text view has no drawer.
        // The loop stops at the first palette entry equal to the pick.
        for (int i = 0; shadowView.textFixedView.getTextDrawer() != null && shadowView.sideTracesColorActive && i < ColorPalette.colorCount; i++) {
            if (colorPick != ColorPalette.getColor(i)) continue;
            shadowView.textFixedView.setSideTracesColor(colorPick);
            shadowView.textFixedView.getTextDrawer().setSideTracesColorIndex(i);
            shadowView.textFixedView.invalidate();
            break;
        }
        // A callback made while the flag is false only sets it, so that pick is ignored and only
        // later picks take effect.
        if (!shadowView.sideTracesColorActive) shadowView.sideTracesColorActive = true;
    }
}
