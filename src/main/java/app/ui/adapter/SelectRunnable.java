/*
 * Deferred step of DelayedClickListener: it reports the clicked position to the label listener and
 * flags whether that position is still selected when it runs.
 */
package app.ui.adapter;

class SelectRunnable implements Runnable {
    final DelayedClickListener owner;
    final int position;

    SelectRunnable(DelayedClickListener owner, int pos) {
        this.owner = owner;
        this.position = pos;
    }

    @Override
    public void run() {
        owner.adapter.listener.onLabelClick(position, owner.adapter.items.get(position), false, owner.adapter.selectedPosition == position);
    }
}
