/*
 * Adds fixed pixel gaps around each RecyclerView item: the horizontal gap on both sides and the
 * vertical gap below every item. The top gap goes only on the first item, so the space between two
 * neighbouring items is a single vertical gap, not two.
 */
package com.tormerix.app.photo.piceditor.sticker.activity;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    final StickerStoreActivity activity;
    final int horizontalSpacing;
    final int verticalSpacing;

    SpacingItemDecoration(StickerStoreActivity activity, int horizontalSpacing, int verticalSpacing) {
        this.activity = activity;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        outRect.left = horizontalSpacing;
        outRect.right = horizontalSpacing;
        outRect.bottom = verticalSpacing;

        // Example: with a vertical spacing of 45 px, item 0 gets 45 px above and below it, and
        // items 1 and up get 45 px only below them.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = verticalSpacing;
        }
    }
}
