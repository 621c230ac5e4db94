/*
 * Handles a tap on a background row: marks it selected in the adapter, redraws every row, then
 * reports the pick after a 100 ms delay.
 */
package com.galmetra.snappic.widget;

import android.view.View;

class ItemClickListener2 implements View.OnClickListener {
    final BackgroundAdapter adapter;
    final BackgroundAdapter.ItemViewHolder holder;

    ItemClickListener2(BackgroundAdapter.ItemViewHolder holder, BackgroundAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int adapterPosition = this.holder.getAdapterPosition();
        // getAdapterPosition is -1 while the row has no position, e.g. during removal, and the
        // bound check drops such taps.
        if (adapterPosition >= 0 && adapterPosition < this.adapter.items.size()) {
            this.adapter.selectedPosition = adapterPosition;
            this.adapter.notifyDataSetChanged();
            if (this.adapter.listener != null) {
                // Report the selection after the highlight has been redrawn
                view.postDelayed(new ItemSelectRunnable2(this, adapterPosition), 100);
            }
        }
    }
}
