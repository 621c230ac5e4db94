/*
 * Redraws the grid cell at the position last stored in a BucketCounter's total. It then stores the
 * holder's current position there, so the next run targets the cell where the item now sits.
 */
package com.tormerix.app.photo.piceditor.adapter;

import android.support.v7.widget.RecyclerView;

import com.tormerix.app.photo.piceditor.activity.SinglePhotoActivity;

class PositionUpdateRunnable implements Runnable {
    final PhotoGridAdapter adapter;
    final SinglePhotoActivity.BucketCounter item;
    final RecyclerView.ViewHolder holder;

    PositionUpdateRunnable(PhotoGridAdapter adapter, SinglePhotoActivity.BucketCounter item, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    public void run() {
        this.adapter.notifyItemChanged(this.item.getTotal());
        // -1 means the holder is no longer bound, so the old position is kept.
        if (this.holder.getAdapterPosition() != -1) {
            this.item.setTotal(this.holder.getAdapterPosition());
        }
    }
}
