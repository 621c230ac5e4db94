/*
 * Filter listener that keeps the bar's preview bitmap and image view up to date. It is set on
 * FilterBar and is called through FilterItemListener when a filter is picked in the list.
 */
package com.tormerix.app.photo.piceditor.ui;

import android.content.Context;

import com.tormerix.app.photo.piceditor.model.FilterCreator;

import org.alvanor.instafilter.InstaFilterUtils;

/**
 * Shows the bar's bitmap through the picked filter; Original (null) shows it unfiltered.
 */
class FilterCallbackListener implements FilterBar.FilterSelectListener {
    final FilterBar bar;
    final Context context;

    FilterCallbackListener(FilterBar bar, Context context) {
        this.bar = bar;
        this.context = context;
    }

    @Override
    public void onFilterSelected(FilterCreator.FilterInfo filterInfo) {
        // Always filtered from bar.bitmap, never from the previous preview, so picking one filter
        // after another does not stack them.
        bar.previewBitmap = filterInfo == null ? null
                : InstaFilterUtils.applyFilter(bar.bitmap, FilterCreator.createFilter(context, filterInfo), false);
        // Falls back to the source bitmap when no filtered bitmap exists.
        bar.imageView.setImageBitmap(bar.previewBitmap != null ? bar.previewBitmap : bar.bitmap);
    }
}
