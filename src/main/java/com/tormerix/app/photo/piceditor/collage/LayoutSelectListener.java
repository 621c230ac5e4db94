/*
 * Handles a touch selection on a collage cell. It puts TemplateView into select mode, outlines the
 * touched cell, resets the handles, and passes the cell, mode 2 and its item to
 * cellLongPressListener when one is set.
 */
package com.tormerix.app.photo.piceditor.collage;

class LayoutSelectListener implements StarMaskImageViewTouch.TouchSelectListener {
    final TemplateView layoutView;

    LayoutSelectListener(TemplateView layoutView) {
        this.layoutView = layoutView;
    }

    @Override
    public void onTouchSelect(int i) {
        this.layoutView.selectMode = true;
        this.layoutView.selectedView = this.layoutView.touchViews[i];
        this.layoutView.selectedView.setDrowRectangle(true);
        this.layoutView.selectedView.setDrawLineMode(-65536);
        this.layoutView.setOriginalView();
        this.layoutView.clearHandles();
        if (this.layoutView.cellLongPressListener != null) {
            TemplateView layoutView = this.layoutView;
            layoutView.cellLongPressListener.onCellLongPress(layoutView.touchViews[i], 2, this.layoutView.cellItems[i]);
        }
    }
}
