/*
 * Reports a tap as a cancel to the SquareBarNew's listener; with no listener set, the tap is
 * ignored.
 */
package com.galmetra.snappic.widget;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final SquareBarNew bar;

    CancelClickListener(SquareBarNew bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        if (this.bar.listener != null) {
            this.bar.listener.onCancel();
        }
    }
}
