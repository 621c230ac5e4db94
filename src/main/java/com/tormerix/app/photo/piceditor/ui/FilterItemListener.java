/*
 * Forwards a pick from the filter list's adapter to whichever FilterSelectListener the bar holds
 * at the moment of the tap.
 */
package com.tormerix.app.photo.piceditor.ui;

import com.tormerix.app.photo.piceditor.adapter.FilterAdapter;
import com.tormerix.app.photo.piceditor.model.FilterCreator;

/**
 * Hands a filter picked in the list to the bar's filter listener.
 */
class FilterItemListener implements FilterAdapter.OnFilterSelectedListener {
    final FilterBar bar;

    FilterItemListener(FilterBar bar) {
        this.bar = bar;
    }

    @Override
    public void onFilterSelected(FilterCreator.FilterInfo filterInfo) {
        // Read on each pick, so a listener set later still gets picks; with none set, the pick is
        // dropped.
        if (bar.filterListener != null) {
            bar.filterListener.onFilterSelected(filterInfo);
        }
    }
}
