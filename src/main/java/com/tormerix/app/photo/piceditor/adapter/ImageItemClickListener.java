/*
 * Toggles single selection in ImageListAdapter. Tapping the selected row clears the selection and
 * reports an empty path; tapping any other valid row selects it and reports its path.
 */
package com.tormerix.app.photo.piceditor.adapter;

import android.view.View;

class ImageItemClickListener implements View.OnClickListener {
    final ImageListAdapter.ImageViewHolder holder;
    final ImageListAdapter adapter;

    ImageItemClickListener(ImageListAdapter.ImageViewHolder holder, ImageListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    public void onClick(View v) {
        int position = this.holder.getAdapterPosition();
        // Also taken when the holder has no position (-1) while nothing is selected: "" is
        // reported and the selection stays -1.
        if (position == this.adapter.selectedPosition) {
            if (adapter.listener != null) {
                adapter.listener.onItemSelected("");
            }
            this.adapter.selectedPosition = -1;
            // Refreshes every row because both the old and the new row need their background
            // redrawn.
            this.adapter.notifyDataSetChanged();
        } else if (position >= 0 && position < this.adapter.items.size()) {
            if (adapter.listener != null) {
                adapter.listener.onItemSelected(this.adapter.items.get(position).getPath());
            }
            this.adapter.selectedPosition = position;
            this.adapter.notifyDataSetChanged();
        }
    }
}
