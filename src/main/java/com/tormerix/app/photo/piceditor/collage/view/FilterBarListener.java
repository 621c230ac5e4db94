/*
 * Applies a filter picked in the collage filter bar to the template view through setAllFilter.
 * Picks are ignored while no template view is attached.
 */
package com.tormerix.app.photo.piceditor.collage.view;

import com.tormerix.app.photo.piceditor.adapter.FilterAdapter;
import com.tormerix.app.photo.piceditor.model.FilterCreator;

import org.alvanor.lib.filter.gpu.GPUFilterType;

/**
 * 滤镜的监听器
 */

class FilterBarListener implements FilterAdapter.OnFilterSelectedListener {
    final CollageFilterBar bar;

    FilterBarListener(CollageFilterBar collageFilterBar) {
        this.bar = collageFilterBar;
    }

    @Override
    public void onFilterSelected(FilterCreator.FilterInfo info) {
        if (this.bar.templateView != null) {
            // A null pick becomes an explicit NOFILTER info before it is passed on.
            if (info == null) {
                info = new FilterCreator.FilterInfo(GPUFilterType.NOFILTER);
            }
            this.bar.templateView.setAllFilter(info);
        }
    }
}
