/*
 * Watches the pager adapter and, when its page count no longer matches the indicator's child
 * count, resets the indicator's remembered position and calls configureIndicator(0).
 */
package com.galmetra.snappic.widget.square.bgbar.view;

import android.database.DataSetObserver;

class IndicatorDataObserver
        extends DataSetObserver {
    final CircleIndicator indicator;

    IndicatorDataObserver(CircleIndicator circleIndicator) {
        indicator = circleIndicator;
    }

    public void onChanged() {
        super.onChanged();
        if (indicator.viewPager == null) {
            return;
        }

        int adapterCount = indicator.viewPager.getAdapter().getCount();

        if (adapterCount == indicator.getChildCount()) {
            return;
        }

        // The old lastPosition is tested against the new count before it is replaced; if it is
        // past the end, -1 marks that no dot is to be deselected.
        if (indicator.lastPosition < adapterCount) {
            indicator.lastPosition = indicator.viewPager.getCurrentItem();
        } else {
            indicator.lastPosition = -1;
        }
        indicator.configureIndicator(0);
    }
}
