package com.tormerix.app.photo.piceditor.collage;

import android.util.Log;

/**
 * Handles click, touch-up and cancel on TemplateView cells. i indexes both touchViews and cellItems.
 */
class LayoutViewTouchListener implements StarMaskImageViewTouch.TouchListener {
    final TemplateView layoutView;

    LayoutViewTouchListener(TemplateView layoutView) {
        this.layoutView = layoutView;
    }

    @Override
    public void onCustomClick(int i) {
        Log.i(this.layoutView.logTag, "CustomeClick: ");
        this.layoutView.selectedView = this.layoutView.touchViews[i];
        // Read before the loop below clears every cell's rectangle; otherwise a toggle could not
        // tell whether the cell was selected.
        Boolean hadRectangle = Boolean.valueOf(this.layoutView.selectedView.getDrowRectangle());
        int index = 0;
        while (true) {
            TemplateView layoutView = this.layoutView;
            if (index >= layoutView.imageCount) {
                break;
            }
            layoutView.touchViews[index].setDrowRectangle(false);
            this.layoutView.touchViews[index].setDrawLineMode(-1);
            index++;
        }
        TemplateView layoutView2 = this.layoutView;
        // In swap mode, and outside select mode, the clicked cell swaps photos with the armed one.
        if (layoutView2.swapMode && !this.layoutView.selectMode) {
            TemplateView layoutView3 = this.layoutView;
            layoutView3.swapImage(layoutView3.selectedView);
        }
        if (this.layoutView.moveListener != null) {
            this.layoutView.moveListener.onHideEditorBar();
        }
        // Clicking an already framed cell clears the handles. Otherwise the cell is framed and its
        // handles are rebuilt.
        if (hadRectangle.booleanValue()) {
            this.layoutView.clearHandles();
        } else {
            this.layoutView.selectedView.setDrowRectangle(true);
            this.layoutView.rebuildHandles();
        }
        layoutView2 = this.layoutView;
        // The cached bitmap is refreshed after the selection changes, before listeners are told.
        layoutView2.selectedBitmap = layoutView2.getSelBitmap();
        if (this.layoutView.cellClickListener != null) {
            layoutView2 = this.layoutView;
            layoutView2.cellClickListener.onCellClick(layoutView2.selectedView, this.layoutView.cellItems[i]);
        }
    }

    /**
     * Ends select mode. The editor bar shows only when the selected cell is framed and original
     * mode is off; otherwise it is hidden.
     */
    @Override
    public void onCustomTouchUp(int i) {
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
    public void onCustomTouchCancel(int i) {
        // A cancelled touch only leaves select mode and keeps the current selection.
        this.layoutView.selectMode = false;
    }
}
