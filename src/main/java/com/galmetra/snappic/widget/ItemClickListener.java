/*
 * Click handler for a LabelAdapter row: it moves the highlight to the clicked position and, 100 ms
 * later, reports the selection through an ItemSelectRunnable.
 */
package com.galmetra.snappic.widget;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final LabelAdapter.LabelViewHolder holder;
    final LabelAdapter adapter;

    ItemClickListener(LabelAdapter.LabelViewHolder holder, LabelAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = this.holder.getAdapterPosition();
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder has no known
        // position, so such clicks are dropped.
        if (position >= 0 && position < this.adapter.items.size()) {
            this.adapter.selectedIndex = position;
            // Rebinds every row, so the old highlight is cleared and the new one drawn.
            this.adapter.notifyDataSetChanged();
            if (this.adapter.itemSelectListener != null) {
                view.postDelayed(new ItemSelectRunnable(this, position), 100L);
            }
        }

    }
}
