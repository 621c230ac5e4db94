/*
 * Click handler for LabelAdapter rows that selects the clicked row at once and reports it to the
 * listener 100 ms later through SelectRunnable.
 */
package app.ui.adapter;

import android.view.View;

class DelayedClickListener implements View.OnClickListener {
    final LabelAdapter.LabelViewHolder holder;
    final LabelAdapter adapter;

    DelayedClickListener(LabelAdapter.LabelViewHolder holder, LabelAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int pos = holder.getAdapterPosition();
        // getAdapterPosition gives -1 while the holder has no position, and a stale index can
        // exceed the list; both cases are ignored.
        if (pos < 0 || pos >= adapter.items.size()) {
            return;
        }
        adapter.selectedPosition = pos;
        adapter.notifyDataSetChanged();

        if (adapter.listener != null) {
            // The report runs from the view's message queue, after the redraw has been requested.
            v.postDelayed(new SelectRunnable(this, pos), 100);
        }
    }
}
