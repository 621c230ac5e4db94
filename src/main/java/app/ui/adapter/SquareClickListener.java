/*
 * Click handler for SquareAdapter tiles that reports the clicked shape to the listener, then
 * selects it and rebinds all tiles.
 */
package app.ui.adapter;

import android.view.View;

import com.galmetra.snappic.widget.square.shape.ShapeItem;

class SquareClickListener implements View.OnClickListener {
    final SquareAdapter.SquareViewHolder holder;
    final SquareAdapter adapter;

    SquareClickListener(SquareAdapter.SquareViewHolder holder, SquareAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int pos = holder.getAdapterPosition();
        // Skips clicks while the holder has no adapter position (-1) or points past the end of the
        // list.
        if (pos < 0 || pos >= adapter.items.size()) {
            return;
        }
        ShapeItem item = adapter.items.get(pos);
        // The listener runs before selectedPosition is updated, so it still sees the previous
        // selection.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(pos, item, false);
        }
        adapter.selectedPosition = pos;
        adapter.notifyDataSetChanged();
    }
}
