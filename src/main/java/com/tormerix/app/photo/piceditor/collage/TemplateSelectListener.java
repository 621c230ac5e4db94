/*
 * Handles a long press on a TemplateView cell. It sets longPressed, which blocks swapping on
 * clicks until the next touch-up clears it. It then selects and outlines the cell, calls
 * setOriginalView, hides the edit bar and reports the cell to cellLongPressListener if one is set.
 */
package com.tormerix.app.photo.piceditor.collage;

class TemplateSelectListener implements StarMaskImageViewTouch.TouchUpCallback {
    final TemplateView templateView;

    TemplateSelectListener(TemplateView view) {
        this.templateView = view;
    }

    @Override
    public void onImageLongPress(int index) {
        this.templateView.longPressed = true;
        this.templateView.selectedView = this.templateView.imageViews[index];
        this.templateView.selectedView.setDrowRectangle(true);
        this.templateView.selectedView.setDrawLineMode(-65536);
        this.templateView.setOriginalView();
        this.templateView.hideEditBar();
        if (this.templateView.cellLongPressListener != null) {
            this.templateView.cellLongPressListener.onCellLongPress(this.templateView.imageViews[index], 2, this.templateView.cellItems[index]);
        }
    }
}
