/*
 * Click listener for the bottom panel's photo list. It changes the panel's items list and adapter,
 * updates the count label, and then tells the panel's listener.
 */
package com.tormerix.app.photo.piceditor.ui;

import com.tormerix.app.photo.piceditor.adapter.PhotoListAdapter;
import com.tormerix.app.photo.piceditor.service.PeImageMediaItem;

/**
 * A tap on a picked photo's mark drops it from the panel and tells the listener which one left.
 */
class PanelItemListener implements PhotoListAdapter.OnPhotoClickListener {
    final BottomPhotoSelectPanel panel;

    PanelItemListener(BottomPhotoSelectPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onPhotoClick(PeImageMediaItem item, int position) {
        // Positions outside the list, such as RecyclerView's -1 for a row that is no longer bound,
        // are ignored.
        if (position < 0 || position >= panel.items.size())
            return;
        panel.items.remove(position);
        // Only that row is removed and animated, with no full refresh.
        panel.adapter.notifyItemRemoved(position);
        // Runs after the removal, so the label shows the new count.
        panel.updateCountLabel();
        // The listener hears about the item only after the panel has been updated.
        if (panel.listener != null)
            panel.listener.onImageSelected(item);
    }
}
