/*
 * Click handler for FilterAdapter rows that selects the clicked row, informs the listener, then
 * rebinds every row.
 */
package app.ui.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final FilterAdapter.FilterViewHolder holder;
    final FilterAdapter adapter;

    ItemClickListener(FilterAdapter.FilterViewHolder holder, FilterAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int pos = holder.getAdapterPosition();
        // Drops clicks from a holder without a position (-1) or from one whose position is beyond
        // the list size.
        if (pos < 0 || pos >= adapter.items.size()) {
            return;
        }
        // Updated before the callback, so the listener already reads the new selection.
        adapter.selectedPosition = pos;
        if (adapter.listener != null){
            adapter.listener.onItemClick(pos, adapter.items.get(pos), false);
        }
        adapter.notifyDataSetChanged();
    }
}
