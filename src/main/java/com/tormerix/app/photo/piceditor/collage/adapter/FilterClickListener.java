/*
 * Handles a tap on a filter cell. It highlights the tapped position at once and, if a listener is
 * set, reports the tap 100 ms later through DelayedItemClick.
 */
package com.tormerix.app.photo.piceditor.collage.adapter;

import android.view.View;

class FilterClickListener
        implements View.OnClickListener {
    final FilterAdapter.FilterHolder holder;
    final FilterAdapter adapter;

    FilterClickListener(FilterAdapter.FilterHolder holder, FilterAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    public void onClick(View view) {
        int position = this.holder.getAdapterPosition();
        // Ignores out-of-range positions, including the negative value returned while the holder
        // has no adapter position.
        if ((position < 0) || (position >= this.adapter.items.size())) {
            return;
        }
        this.adapter.selectedPosition = position;
        this.adapter.notifyDataSetChanged();
        if (this.adapter.listener != null) {
            view.postDelayed(new DelayedItemClick(FilterClickListener.this, position), 100L);
        }
    }
}
