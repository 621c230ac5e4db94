package com.tormerix.app.photo.piceditor.activity;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider for the bucket list. Offsets come only from DividerItemDecoration, so each item gets the
 * drawable's height below it.
 */
class PhotoDividerDecoration extends DividerItemDecoration {
    final SinglePhotoActivity activity;
    /**
     * Creates a divider {@link DividerItemDecoration} which can be used with a
     * {@link RecyclerView}.
     *
     * @param context     Current context, it will be used to access resources.
     * @param orientation Divider orientation. Should be {@link #HORIZONTAL} or {@link #VERTICAL}.
     */
    PhotoDividerDecoration(final SinglePhotoActivity activity, Context context, int orientation) {
        super(context, orientation);

        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);


    }
}
