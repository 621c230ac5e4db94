/*
 * Applies a filter picked in the single-photo edit bar to the template view through setFilter.
 * FilterBarListener does the same through setAllFilter.
 */
package com.tormerix.app.photo.piceditor.collage.view;

import com.tormerix.app.photo.piceditor.adapter.FilterAdapter;
import com.tormerix.app.photo.piceditor.model.FilterCreator;

import org.alvanor.lib.filter.gpu.GPUFilterType;

/**
 * 滤镜的监听器
 */

class EditorFilterListener implements FilterAdapter.OnFilterSelectedListener {
    final CollageSingPhotoEditorBar bar;

    EditorFilterListener(CollageSingPhotoEditorBar collageSingPhotoEditorBar) {
        this.bar = collageSingPhotoEditorBar;
    }

    @Override
    public void onFilterSelected(FilterCreator.FilterInfo info) {
        if (this.bar.templateView != null) {
            // A null choice becomes an explicit NOFILTER info, so this path never passes null to
            // setFilter.
            if (info == null) {
                info = new FilterCreator.FilterInfo(GPUFilterType.NOFILTER);
            }
            this.bar.templateView.setFilter(info);
        }
    }
}
