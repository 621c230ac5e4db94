/*
 * Delivers a border pick to the adapter's listener after the delay, reading the item and the
 * selection at run time. It passes false for changed, and sameItem stays true unless the selection
 * moved in the meantime.
 */
package com.galmetra.snappic.widget;

class SelectBorderRunnable implements Runnable {

    final BorderItemClickListener outer;
    final int position;

    SelectBorderRunnable( BorderItemClickListener outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void run() {
        outer.adapter.listener.onItemSelected(position, outer.adapter.items.get(position),
                false, outer.adapter.selectedPosition == position );
    }
}
