/*
 * Handles the reset button: releases the owner's adapter through clearAdapter, then calls onReset
 * on the owner's listener if one is set.
 */
package com.galmetra.snappic.widget.square.bgsquarebar.background;

import android.view.View;

class ClearClickHandler
        implements View.OnClickListener {
    final CollageBackgroundView_ColorView owner;

    ClearClickHandler(CollageBackgroundView_ColorView view) {
        owner = view;
    }

    public void onClick(View v) {
        owner.clearAdapter();
        if (owner.listener != null)
            owner.listener.onReset();
    }

}
