/*
 * Adds horizontal gaps between RecyclerView items: every item gets spacing on its left, and the
 * last item gets it on both sides.
 */
package com.tormerix.app.photo.piceditor.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With spacing 8 and three items, positions 0 and 1 get left 8, and position 2 gets left 8
        // and right 8.
        int pos = parent.getChildAdapterPosition(view);
        // Views without an adapter position, such as ones being removed, keep zero offsets.
        if (pos < 0) return;

        // Only the last item also gets spacing on its right side
        if(pos != parent.getAdapter().getItemCount() - 1)
            outRect.left = spacing;
        else
            outRect.right = outRect.left = spacing;
    }
}
