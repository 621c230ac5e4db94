/*
 * Delivers a delayed label selection to the adapter's listener. It passes false as the third
 * argument and, as the fourth, whether selectedIndex still equals this position when the runnable
 * runs.
 */
package com.galmetra.snappic.widget;

class ItemSelectRunnable implements Runnable {
    final int position;
    final ItemClickListener parent;

    ItemSelectRunnable(ItemClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void run() {
        this.parent.adapter.itemSelectListener.onItemSelect(this.position, this.parent.adapter.items.get(this.position), false, this.parent.adapter.selectedIndex == this.position);
    }
}
