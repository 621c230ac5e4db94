/*
 * Handles a tap on a photo grid cell. It plays a short shrink-and-restore pulse, records the tap
 * in the adapter's selection state when selection is enabled, and then passes the item to the
 * adapter's click listener. It reads and writes PhotoGridAdapter's package-visible fields
 * directly: clickListener, selectionEnabled, selectionStates and hasSelection. ScaleResetListener
 * puts the view back to full size whenever the pulse starts, ends or is cancelled.
 */
package com.tormerix.app.photo.piceditor.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tormerix.app.photo.piceditor.activity.SinglePhotoActivity;
import com.tormerix.app.photo.piceditor.service.PeImageMediaItem;

class AnimatedClickListener implements View.OnClickListener {
    final PhotoGridAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final PeImageMediaItem item;

    AnimatedClickListener(PhotoGridAdapter adapter, RecyclerView.ViewHolder holder, PeImageMediaItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    public void onClick(View v) {
        // With no listener registered the tap does nothing at all, not even the animation.
        if (this.adapter.clickListener != null) {
            AnimatorSet set = new AnimatorSet();
            // Both axes go from 1.0 down to 0.95 and back to 1.0 over the 400 ms set below, so the
            // cell dips to 95% size for a moment.
            set.playTogether(new Animator[]{ObjectAnimator.ofFloat(v, View.SCALE_X, new float[]{1.0f, 0.95f, 1.0f}), ObjectAnimator.ofFloat(v, View.SCALE_Y, new float[]{1.0f, 0.95f, 1.0f})});
            set.setDuration(400);
            set.addListener(new ScaleResetListener(this, v));
            set.start();
            if (PhotoGridAdapter.selectionEnabled) {
                int position = this.holder.getAdapterPosition();
                // Entries are keyed by the hash code of the path, so two paths with equal hash
                // codes share one counter.
                int key = this.item.getPath().hashCode();
                SinglePhotoActivity.BucketCounter item = (SinglePhotoActivity.BucketCounter) this.adapter.selectionStates.get(key);
                if (item == null) {
                    item = new SinglePhotoActivity.BucketCounter();
                }
                // Each tap adds one to count and stores the cell's current adapter position in
                // total. For example, a third tap on the cell at position 5 leaves count 3 and
                // total 5.
                item.setCount(item.getCount() + 1);
                item.setTotal(position);
                this.adapter.selectionStates.append(key, item);
                // The first selection flips hasSelection and redraws every cell; later taps redraw
                // only the tapped cell.
                if (!this.adapter.hasSelection) {
                    this.adapter.hasSelection = true;
                    this.adapter.notifyDataSetChanged();
                } else {
                    this.adapter.notifyItemChanged(position);
                }
            }
            this.adapter.clickListener.onItemClick(this.item);
        }
    }
}
