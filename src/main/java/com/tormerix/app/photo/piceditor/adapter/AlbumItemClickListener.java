/*
 * Forwards a tap on an album cell to the adapter's OnAlbumClickListener, passing the cell's
 * current adapter position and the entry at that index.
 */
package com.tormerix.app.photo.piceditor.adapter;

import android.view.View;

import com.tormerix.app.photo.piceditor.model.TypedValue;

class AlbumItemClickListener implements View.OnClickListener {

    final AlbumAdapter.AlbumViewHolder holder;
    final AlbumAdapter albumAdapter;

    AlbumItemClickListener(final AlbumAdapter.AlbumViewHolder holder,
            AlbumAdapter albumAdapter) {

        this.holder = holder;
        this.albumAdapter = albumAdapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // getAdapterPosition gives -1 while the holder has no settled position, and the list may
        // have shrunk, so out-of-range taps are dropped instead of throwing.
        if (position >= 0 && position < albumAdapter.albums.size()) {

            TypedValue albumInfo = albumAdapter.albums.get(position);
            if (albumAdapter.clickListener != null) {
                albumAdapter.clickListener.onItemClick(position, albumInfo);
            }
        }
    }
}
