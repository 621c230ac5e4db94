/*
 * Sorts background groups for display by their position value, smallest first; the manager
 * argument is not kept.
 */
package com.galmetra.snappic.widget.square.bgbar;

import com.galmetra.snappic.widget.square.bgbar.model.BgBarGroup;

import java.util.Comparator;

/** Orders the background groups by their stored position, ascending. */
class GroupComparator implements Comparator<BgBarGroup> {
    GroupComparator(BgManager manager) {
    }

    @Override
    public int compare(BgBarGroup a, BgBarGroup b) {
        // Integer.compare is used rather than subtraction, so very large or negative positions
        // cannot overflow into the wrong order.
        return Integer.compare(a.getPosition(), b.getPosition());
    }
}
