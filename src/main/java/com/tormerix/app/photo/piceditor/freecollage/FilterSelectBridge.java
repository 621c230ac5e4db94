package com.tormerix.app.photo.piceditor.freecollage;

import com.tormerix.app.photo.piceditor.adapter.FilterAdapter;
import com.tormerix.app.photo.piceditor.model.FilterCreator;

import org.alvanor.lib.filter.gpu.GPUFilterType;

/*
 * passes filter choices from the single photo editor bar to the collage view.
 */
class FilterSelectBridge implements FilterAdapter.OnFilterSelectedListener {

    final FreeCollageSingPhotoEditorBar bar;

    FilterSelectBridge(FreeCollageSingPhotoEditorBar bar) {
        this.bar = bar;
    }

    @Override
    public void onFilterSelected(FilterCreator.FilterInfo filterInfo) {
        // a null filterInfo means no filter.
        FilterCreator.FilterInfo newFilterInfo = filterInfo == null ? new FilterCreator.FilterInfo(GPUFilterType.NOFILTER) : filterInfo;
        // Applies only to the selected item. Requires the bar's freeCollageView to be set.
        bar.freeCollageView.applySelectedFilter(newFilterInfo);
    }
}
