/*
 * Handles preset clicks in the ratio bar; only ProportionBackground presets are acted on, and any
 * other background type is ignored.
 */
package com.tormerix.app.photo.piceditor.collage.view;

import com.tormerix.app.photo.piceditor.collage.adapter.PresetAdapter;
import com.tormerix.app.photo.piceditor.collage.background.ProportionBackground;

import editor.lib.base.resource.BackgroundRes;

class RatioSelectListener implements PresetAdapter.OnPresetClickListener {
    final CollageRatioBar bar;

    RatioSelectListener(CollageRatioBar collageRatioBar) {
        this.bar = collageRatioBar;
    }

    @Override
    public void onPresetClick(BackgroundRes backgroundRes) {
        if (backgroundRes instanceof ProportionBackground) {
            ProportionBackground proportionBackground = (ProportionBackground) backgroundRes;
            // applyRatio receives the ratio with the view's current inner and outer widths. Then
            // setTlViewRatio resizes the layout params so the ratio fits inside the box the ratio
            // bar recorded.
            this.bar.templateView.applyRatio(proportionBackground.getRatio(), this.bar.templateView.getInnerWidth(), this.bar.templateView.getOuterWidth());
            this.bar.setTlViewRatio(proportionBackground.getRatio());
        }
    }
}
