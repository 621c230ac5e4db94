/*
 * Click handler for ThumbnailAdapter rows: it selects the clicked row, tells the listener, then
 * rebinds all rows.
 */
package app.ui.adapter;

import android.view.View;

class ThumbClickListener implements View.OnClickListener {
    final ThumbnailAdapter.ThumbnailViewHolder holder;
    final ThumbnailAdapter adapter;

    ThumbClickListener(ThumbnailAdapter.ThumbnailViewHolder holder, ThumbnailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int pos = holder.getAdapterPosition();
        // Ignores -1 from a holder without a position, and any index past the current list.
        if (pos < 0 || pos >= adapter.items.size()) {
            return;
        }

        // Set before the listener call, so the listener already sees the new selection.
        adapter.selectedPosition = pos;
        if (adapter.listener != null) {
            adapter.listener.onItemClick(pos, adapter.items.get(pos), false);
        }
        adapter.notifyDataSetChanged();
    }
}
