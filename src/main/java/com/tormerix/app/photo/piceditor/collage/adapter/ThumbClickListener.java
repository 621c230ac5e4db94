/*
 * Handles a tap on a collage thumbnail. It reports the holder's layout position to the adapter's
 * listener, then highlights that position and redraws the list.
 */
package com.tormerix.app.photo.piceditor.collage.adapter;

import android.view.View;

class ThumbClickListener
        implements View.OnClickListener {
    final CollageAdapter.ThumbHolder holder;
    final CollageAdapter adapter;

    ThumbClickListener(CollageAdapter.ThumbHolder holder, CollageAdapter adapter){
        super();
        this.holder = holder;
        this.adapter = adapter;
    }

    public void onClick(View view){
        // The listener runs before selectedPosition changes, so during the callback the adapter
        // still holds the previous selection.
        if (adapter.listener != null)
            adapter.listener.onItemClick(holder.getLayoutPosition());
        adapter.selectedPosition = holder.getLayoutPosition();
        adapter.notifyDataSetChanged();
    }
}
