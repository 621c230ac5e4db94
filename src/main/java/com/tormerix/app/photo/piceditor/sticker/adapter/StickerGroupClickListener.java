/*
 * Passes a tap on a GroupAdapter cell to the adapter's listener, together with the group at the
 * holder's current layout position. Both the group and the listener are read at tap time, and
 * nothing happens when no listener is set.
 */
package com.tormerix.app.photo.piceditor.sticker.adapter;

import android.view.View;

import editor.lib.base.resource.BitmapBackgroundRes;

class StickerGroupClickListener implements View.OnClickListener {
    final GroupAdapter.GroupViewHolder holder;
    final GroupAdapter adapter;

    StickerGroupClickListener(GroupAdapter.GroupViewHolder holder, GroupAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        BitmapBackgroundRes item = adapter.groups.get(holder.getLayoutPosition());
        if (adapter.listener != null) {
            adapter.listener.onItemClick(item);
        }
    }
}
