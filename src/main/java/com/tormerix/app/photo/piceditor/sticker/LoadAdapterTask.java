/*
 * Fills a sticker page's grid with an adapter over its group owner's items, passes on the page's
 * click listener and hides the banner.
 */
package com.tormerix.app.photo.piceditor.sticker;

import android.view.View;

import com.tormerix.app.photo.piceditor.sticker.adapter.GroupAdapter;

class LoadAdapterTask implements Runnable {
    final CollageStickerViewItem item;

    LoadAdapterTask(CollageStickerViewItem cb) {
        item = cb;
    }

    @Override
    public void run() {
        // The owner is read when the task runs, so the group must already be set on the page by
        // then.
        GroupAdapter adapter = new GroupAdapter(item.getContext(), item._sticker.getOwner().getItems());
        adapter.setListener(item._clickListener);
        item.recyclerView.setAdapter(adapter);
        item.banner_root.setVisibility(View.GONE);
    }
}
