/*
 * Reports a tap on a photo's mark view to the adapter's OnPhotoClickListener, together with the
 * bound item and the holder's position at tap time.
 */
package com.tormerix.app.photo.piceditor.adapter;

import android.view.View;

import com.tormerix.app.photo.piceditor.service.PeImageMediaItem;

class PhotoItemClickListener implements View.OnClickListener {

    final PhotoListAdapter adapter;
    final PeImageMediaItem item;
    final PhotoListAdapter.PhotoViewHolder holder;

    PhotoItemClickListener(final PhotoListAdapter adapter, PeImageMediaItem item,
            final PhotoListAdapter.PhotoViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            // The position can be -1 if the holder is no longer tied to an adapter slot.
            adapter.clickListener.onPhotoClick(item, holder.getAdapterPosition());
        }
    }
}
