/*
 * Connects the recommend panel's adapter to the effect screen. Both the host and the view model
 * are looked up from the panel's context on each call. A download first saves the templet through
 * the view model, then goes the same way as a plain pick.
 */
package com.tormerix.app.photo.piceditor.effect;

import com.tormerix.app.photo.piceditor.activity.EffectActivity;
import com.tormerix.app.photo.piceditor.effect.data.model.Templet;

/** Hands a templet picked or downloaded in the recommend panel to the effect screen. */
class PanelSelectionListener implements TempletRecommendPanel.TempletAdapter.TempletSelectListener {
    final TempletRecommendPanel panel;

    PanelSelectionListener(TempletRecommendPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onTempletSelected(Templet templet) {
        // When no PanelHost is found behind the context, the pick is dropped.
        PanelHost host = EffectUtils.getPanelHost(panel.getContext());
        if (host != null) {
            host.onTempletChosen(templet);
        }
    }

    @Override
    public void onTempletDownloaded(Templet templet, int position) {
        // The downloaded flag and local path are stored, then the templet is applied.
        EffectActivity.EffectViewModel viewModel = EffectUtils.getViewModel(panel.getContext());
        // If no EffectActivity is found, nothing is saved, but the templet is still applied below.
        if (viewModel != null) {
            viewModel.saveTemplet(templet);
        }
        onTempletSelected(templet);
    }
}
