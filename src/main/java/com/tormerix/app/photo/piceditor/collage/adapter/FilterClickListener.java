package com.tormerix.app.photo.piceditor.collage.adapter;

import android.view.View;

class FilterClickListener
        implements View.OnClickListener {
    final FilterAdapter.FilterHolder holder;
    final FilterAdapter adapter;

    FilterClickListener(FilterAdapter.FilterHolder paramFilterHolder, FilterAdapter paramFilterAdapter) {
        this.holder = paramFilterHolder;
        this.adapter = paramFilterAdapter;
    }

    public void onClick(View paramView) {
        // Adapter position is -1 while a layout pass is pending, so the range check below drops
        // such clicks.
        int i = this.holder.getAdapterPosition();
        if ((i < 0) || (i >= this.adapter.items.size())) {
            return;
        }
        this.adapter.selectedPosition = i;
        // The highlight is updated right away; the callback follows 100 ms later.
        this.adapter.notifyDataSetChanged();
        if (this.adapter.listener != null) {
            // Deferred 100 ms, so the selection redraw can run before the listener's work.
            paramView.postDelayed(new DelayedItemClick(FilterClickListener.this, i), 100L);
        }
    }
}
