package com.tormerix.app.photo.piceditor.collage;

import android.util.Log;

/**
 * Handles click, touch-up and cancel on LayoutView cells. i indexes both touchViews and viewTags.
 */
class LayoutViewTouchListener implements StarMaskImageViewTouch.TouchListener {
    final LayoutView layoutView;

    LayoutViewTouchListener(LayoutView layoutView) {
        this.layoutView = layoutView;
    }

    @Override
    public void onCustomClick(int i) {
        Log.i(this.layoutView.LOG_TAG, "CustomeClick: ");
        this.layoutView.selectedView = this.layoutView.touchViews[i];
        // Read before the loop below clears every cell's rectangle; otherwise a toggle could not
        // tell whether the cell was selected.
        Boolean hadRectangle = Boolean.valueOf(this.layoutView.selectedView.getDrowRectangle());
        int index = 0;
        while (true) {
            LayoutView layoutView = this.layoutView;
            if (index >= layoutView.maxCount) {
                break;
            }
            layoutView.touchViews[index].setDrowRectangle(false);
            this.layoutView.touchViews[index].setDrawLineMode(-1);
            index++;
        }
        LayoutView layoutView2 = this.layoutView;
        // In original mode, and outside select mode, the clicked cell gets an overlay.
        if (layoutView2.originalMode && !this.layoutView.selectMode) {
            LayoutView layoutView3 = this.layoutView;
            layoutView3.addOverlay(layoutView3.selectedView);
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
        layoutView2.cachedBitmap = layoutView2.getSelBitmap();
        if (this.layoutView.changeListener != null) {
            layoutView2 = this.layoutView;
            layoutView2.changeListener.onSelectChanged(layoutView2.selectedView, this.layoutView.viewTags[i]);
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
        if (hadRectangle.booleanValue() && !this.layoutView.originalMode) {
            stringBuilder = new StringBuilder();
            stringBuilder.append("CustomeTouchUp: ");
            stringBuilder.append("addEditorBar");
            Log.i(this.layoutView.LOG_TAG, stringBuilder.toString());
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
