/*
 * Delivers a filter click to FilterAdapter's listener after the delay posted by
 * FilterClickListener. It passes the position, that item, a false flag, and whether the position
 * is still selected.
 */
package com.tormerix.app.photo.piceditor.collage.adapter;

class DelayedItemClick
        implements Runnable {
    final FilterClickListener clickListener;
    final int position;

    DelayedItemClick(FilterClickListener clickListener, int position) {
        this.clickListener = clickListener;
        this.position = position;
    }

    public void run() {
        // The item and the selection are read when this runs, not at click time. A selection
        // change within the delay therefore makes stillSelected false.
        this.clickListener.adapter.listener.onFilterClick(this.position, this.clickListener.adapter.items.get(this.position), false, this.clickListener.adapter.selectedPosition == this.position);
    }
}
