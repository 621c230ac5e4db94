/*
 * Delivers a bottom-bar pick to the adapter's listener after the delay, reading the item and the
 * selection at run time. It passes false for changed, and sameItem stays true unless the selection
 * moved in the meantime.
 */
package com.galmetra.snappic.widget;

class SelectBottomRunnable implements Runnable {

    final BottomItemClickListener outer;
    final int position;

    SelectBottomRunnable( BottomItemClickListener outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void run() {
        outer.adapter.listener.onItemSelected(position, outer.adapter.items.get(position),
                false, outer.adapter.selectedPosition == position );
    }
}
