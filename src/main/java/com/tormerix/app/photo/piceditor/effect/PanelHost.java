/*
 * Implemented by the screen that EffectUtils.getPanelHost finds; panel listeners call it to open
 * templates, apply a templet or close the panel.
 */
package com.tormerix.app.photo.piceditor.effect;

import com.tormerix.app.photo.piceditor.effect.data.model.Templet;

/** The screen that holds the recommend panel. */
public interface PanelHost {
    void openTemplates();

    void onTempletChosen(Templet templet);

    void closePanel();
}
