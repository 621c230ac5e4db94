/*
 * Handles a tap on one filter thumbnail. It moves the adapter's selection to the tapped row and
 * sends Boolean payloads, so only the borders of the old and new rows are rebound. It then reports
 * the item's filter info to the registered listener.
 */
package com.tormerix.app.photo.piceditor.adapter;

import android.view.View;

class FilterClickListener implements View.OnClickListener {
    final FilterAdapter adapter;
    final FilterAdapter.FilterViewHolder holder;
    final FilterAdapter.FilterItem item;

    FilterClickListener(FilterAdapter adapter, FilterAdapter.FilterViewHolder holder, FilterAdapter.FilterItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    public void onClick(View v) {
        // Read at click time so a recycled holder reports its current row.
        int newIndex = this.holder.getAdapterPosition();
        if (this.adapter.filterList != null && this.adapter.selectedIndex != -1) {
            ((FilterAdapter.FilterItem) this.adapter.filterList.filters.get(this.adapter.selectedIndex)).setSelected(false);
        }
        // When the tapped row is already selected, only the true notification below is sent.
        if (newIndex != this.adapter.selectedIndex) {
            this.adapter.notifyItemChanged(this.adapter.selectedIndex, Boolean.valueOf(false));
        }
        this.item.setSelected(true);
        this.adapter.selectedIndex = newIndex;
        this.adapter.notifyItemChanged(this.adapter.selectedIndex, Boolean.valueOf(true));
        if (this.adapter.filterListener != null) {
            // For the Original item this reports null filter info.
            this.adapter.filterListener.onFilterSelected(this.item.getFilterInfo());
        }
    }
}
