/*
 * Drives cell selection in TemplateView. A click clears every outline, may swap photos, then
 * toggles the clicked cell's outline and handles. Touch-up ends select mode and shows the editor
 * bar only for an outlined cell outside swap mode. Cancel only ends select mode. selectMode is
 * shared with LayoutSelectListener, which sets it.
 */
package com.tormerix.app.photo.piceditor.collage;

import android.util.Log;

/**
 * Handles click, touch-up and cancel on TemplateView cells. cellIndex indexes both touchViews and
 * cellItems.
 */
class LayoutViewTouchListener implements StarMaskImageViewTouch.TouchListener {
    final TemplateView layoutView;

    LayoutViewTouchListener(TemplateView layoutView) {
        this.layoutView = layoutView;
    }

    @Override
    public void onCustomClick(int cellIndex) {
        Log.i(this.layoutView.logTag, "CustomeClick: ");
        this.layoutView.selectedView = this.layoutView.touchViews[cellIndex];
        // Captured before the loop clears the outlines, so a second click on an outlined cell
        // deselects it instead of reselecting it.
        Boolean hadRectangle = Boolean.valueOf(this.layoutView.selectedView.getDrowRectangle());
        int index = 0;
        // Resets outline and line mode on the first imageCount cells.
        while (true) {
            if (index >= this.layoutView.imageCount) {
                break;
            }
            this.layoutView.touchViews[index].setDrowRectangle(false);
            this.layoutView.touchViews[index].setDrawLineMode(-1);
            index++;
        }
        // In swap mode, and outside select mode, the clicked cell swaps photos with the armed one.
        if (this.layoutView.swapMode && !this.layoutView.selectMode) {
            this.layoutView.swapImage(this.layoutView.selectedView);
        }
        if (this.layoutView.moveListener != null) {
            this.layoutView.moveListener.onHideEditorBar();
        }
        if (hadRectangle.booleanValue()) {
            this.layoutView.clearHandles();
        } else {
            this.layoutView.selectedView.setDrowRectangle(true);
            this.layoutView.rebuildHandles();
        }
        // The selected bitmap is read again after the outline toggle, whichever way the toggle
        // went.
        this.layoutView.selectedBitmap = this.layoutView.getSelBitmap();
        if (this.layoutView.cellClickListener != null) {
            this.layoutView.cellClickListener.onCellClick(this.layoutView.selectedView, this.layoutView.cellItems[cellIndex]);
        }
    }

    @Override
    public void onCustomTouchUp(int cellIndex) {
        // Uses selectedView from an earlier click or selection. The editor bar shows only when
        // that cell is outlined and swap mode is off.
        Boolean hadRectangle = Boolean.valueOf(this.layoutView.selectedView.getDrowRectangle());
        this.layoutView.selectMode = false;
        StringBuilder stringBuilder;
        if (hadRectangle.booleanValue() && !this.layoutView.swapMode) {
            stringBuilder = new StringBuilder();
            stringBuilder.append("CustomeTouchUp: ");
            stringBuilder.append("addEditorBar");
            Log.i(this.layoutView.logTag, stringBuilder.toString());
            this.layoutView.selectedView.setDrowRectangle(true);
            this.layoutView.selectedView.setDrawLineMode(-49760);
            if (this.layoutView.moveListener != null) {
                this.layoutView.moveListener.onShowEditorBar();
            }
        } else if (this.layoutView.moveListener != null) {
            this.layoutView.moveListener.onHideEditorBar();
        }
    }

    @Override
    public void onCustomTouchCancel(int cellIndex) {
        this.layoutView.selectMode = false;
    }
}
