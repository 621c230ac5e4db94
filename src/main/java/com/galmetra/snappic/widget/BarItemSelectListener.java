/*
 * Turns a tap on a SquareBarNew tab into the matching sub-bar, chosen by the tab's name:
 * Background, Border or Position.
 */
package com.galmetra.snappic.widget;

class BarItemSelectListener implements LabelAdapter.OnItemSelectListener {
    final SquareBarNew bar;

    BarItemSelectListener(SquareBarNew bar) {
        this.bar = bar;
    }

    @Override
    public void onItemSelect(int position, BarItem item, boolean newSelect, boolean alreadySelect) {
        String name = item.getName();
        byte type = -1;
        // The hash code only narrows the case and equals then confirms it. Any other name,
        // including one with a colliding hash, leaves type at -1 and the tap does nothing.
        switch (name.hashCode()) {
            case 661270862:
                if (name.equals("Background")) {
                    type = 0;
                    break;
                }
                break;
            case 812449097:
                if (name.equals("Position")) {
                    type = 2;
                    break;
                }
                break;
            case 1995530316:
                if (name.equals("Border")) {
                    type = 1;
                    break;
                }
                break;
        }
        // Position, mapped to 2, opens the gravity bar.
        switch (type) {
            case 0:
                this.bar.showBgBar();
                return;
            case 1:
                this.bar.showBorderBar();
                return;
            case 2:
                this.bar.showGravityBar();
                return;
            default:
                return;
        }
    }
}
