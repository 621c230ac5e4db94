/*
 * Turns a tap on a border row into a selection: it moves the adapter's highlight at once and posts
 * the listener call on the tapped view 100 ms later.
 */
package com.galmetra.snappic.widget;

import android.view.View;

class BorderItemClickListener implements View.OnClickListener {

    final BorderAdapter.BorderViewHolder holder;
    final BorderAdapter adapter;

    BorderItemClickListener( BorderAdapter.BorderViewHolder holder,
                                    BorderAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // getAdapterPosition yields -1 while the row has no valid position, such as during
        // removal, so those taps are dropped.
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }

        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();

        if (adapter.listener != null) {
            v.postDelayed(new SelectBorderRunnable(this, position), 100);
        }
    }
}
