/*
 * Delivers a delayed row pick to the adapter's listener. changed is always false, and sameItem is
 * true only if the selection still sits at this position.
 */
package com.galmetra.snappic.widget;

class ItemSelectRunnable2 implements Runnable {
    final ItemClickListener2 holder;
    final int position;

    ItemSelectRunnable2(ItemClickListener2 clickListener, int position) {
        this.holder = clickListener;
        this.position = position;
    }

    @Override
    public void run() {
        this.holder.adapter.listener.onItemSelected(this.position, this.holder.adapter.items.get(this.position), false, this.holder.adapter.selectedPosition == this.position);
    }
}
