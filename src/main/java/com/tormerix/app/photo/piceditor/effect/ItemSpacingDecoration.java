/*
 * RecyclerView decoration that gives every item the same inset on all four sides.
 */
package com.tormerix.app.photo.piceditor.effect;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Puts the same spacing around every item of a list or grid. */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public ItemSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Half on every side, so two neighbours together make one full gap. A spacing of 10 gives
        // 5 per side: 10 between items and 5 at the list edges. An odd spacing loses a pixel to
        // integer division.
        outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
    }
}
