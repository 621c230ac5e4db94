/*
 * Applies a picked preset to the bar: the curve view gets the filter first, then the bar loads the
 * preset's four curves into the GPU filter and redraws. Items that are not AdjustFilter are
 * ignored, as is any pick on a bar whose curve view was never created.
 */
package com.tormerix.app.photo.libfunview.adjust;

import editor.lib.base.resource.BackgroundRes;

class FilterSelectListener implements AdjustAdapter.OnItemSelectListener {

    final AdjustBar bar;
    FilterSelectListener(AdjustBar bar) {
        this.bar = bar;
    }

    @Override
    public void onItemSelected(int positon, BackgroundRes item) {
        if(bar.curveView != null) {
            if (item instanceof AdjustFilter) {
                AdjustFilter filter = (AdjustFilter) item;
                bar.curveView.setAdjustFilter(filter);
                bar.applyFilter(filter);
            }
        }
    }
}
