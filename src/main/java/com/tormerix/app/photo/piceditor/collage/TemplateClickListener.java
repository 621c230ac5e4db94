/*
 * Handles taps on TemplateView cells by reading and changing its shared state: selectedView,
 * swapMode, longPressed and barShown. A click selects the cell, clears every outline, swaps images
 * in swap mode and toggles the edit bar. Touch-up and bar toggle then act on what earlier clicks
 * and long presses left behind.
 */
package com.tormerix.app.photo.piceditor.collage;

import android.util.Log;

class TemplateClickListener implements StarMaskImageViewTouch.TouchCallback {
    final TemplateView templateView;

    TemplateClickListener(TemplateView view) {
        this.templateView = view;
    }

    @Override
    public void onImageClick(int index) {
        Log.i(this.templateView.logTag, "CustomeClick: ");
        // index must be below imageCount, since it indexes both imageViews and cellItems.
        this.templateView.selectedView = this.templateView.imageViews[index];
        // Read before the loop clears every outline, so it tells whether this cell was already
        // outlined; a second click on the same cell hides the edit bar instead of showing it.
        Boolean drawRectangle = this.templateView.selectedView.getDrowRectangle();
        for (int i = 0; i < this.templateView.imageCount; i++) {
            this.templateView.imageViews[i].setDrowRectangle(false);
            this.templateView.imageViews[i].setDrawLineMode(-1);
        }
        if (this.templateView.swapMode && !this.templateView.longPressed) {
            this.templateView.swapImage(this.templateView.selectedView);
        }
        if (!drawRectangle) {
            this.templateView.selectedView.setDrowRectangle(true);
            this.templateView.showEditBar();
        } else {
            this.templateView.hideEditBar();
        }
        this.templateView.selectedBitmap = this.templateView.getSelBitmap();
        if (this.templateView.cellClickListener != null) {
            this.templateView.cellClickListener.onCellClick(this.templateView.selectedView, this.templateView.cellItems[index]);
        }
    }

    @Override
    public void onImageTouchUp(int index) {
        // Assumes selectedView was already set by a click or long press; longPressed is cleared
        // here.
        Boolean drawRectangle = this.templateView.selectedView.getDrowRectangle();
        this.templateView.longPressed = false;
        if (drawRectangle && !this.templateView.swapMode) {
            Log.i(this.templateView.logTag, "CustomeTouchUp: addEditorBar");
            this.templateView.selectedView.setDrowRectangle(true);
            this.templateView.selectedView.setDrawLineMode(-49760);
        }
    }

    @Override
    public void onImageBarToggle(int index) {
        // Shows the bar only if it is hidden and swap mode is off, and otherwise hides it;
        // barShown changes only when viewStateCallback is set.
        if (!this.templateView.barShown && !this.templateView.swapMode) {
            if (this.templateView.viewStateCallback != null) {
                this.templateView.viewStateCallback.onShowBar();
                this.templateView.barShown = true;
                return;
            }
            return;
        }
        if (this.templateView.viewStateCallback != null) {
            this.templateView.viewStateCallback.onHideBar();
            this.templateView.barShown = false;
        }
    }
}
