/*
 * Turns a tap on a bottom-bar row into a selection: it moves the adapter's highlight at once and
 * posts the listener call on the tapped view 100 ms later.
 */
package com.galmetra.snappic.widget;

import android.view.View;

class BottomItemClickListener implements View.OnClickListener {

    final BottomAdapter.BottomViewHolder holder;
    final BottomAdapter adapter;

    BottomItemClickListener( BottomAdapter.BottomViewHolder holder,
                                    BottomAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // getAdapterPosition yields -1 while the row has no valid position, so those taps are
        // dropped.
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }

        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();

        if (adapter.listener != null) {
            v.postDelayed(new SelectBottomRunnable(this, position), 100);
        }
    }
}
