/*
 * Handles a tap on a store row's download button by opening the detail screen for that row's
 * group. It passes the group, its name and its index under GROUP, NAME and COUNT, the keys
 * StickerStoreDetailActivity reads in onCreate.
 */
package com.tormerix.app.photo.piceditor.sticker.adapter;

import android.content.Intent;
import android.view.View;

import com.tormerix.app.photo.piceditor.sticker.activity.StickerStoreDetailActivity;
import com.tormerix.app.photo.piceditor.sticker.model.StickerItem;

class DownloadButtonClickListener implements View.OnClickListener {
    final StickerAdapter.StickerViewHolder holder;
    final StickerAdapter adapter;

    DownloadButtonClickListener(StickerAdapter.StickerViewHolder holder, StickerAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, StickerStoreDetailActivity.class);
        int position = holder.getAdapterPosition();
        // The position is read at click time and is -1 while the holder has no current adapter
        // position, for example during a pending list update; the tap is then ignored.
        if (position < 0) {
            return;
        }
        StickerItem group = adapter.groups.get(position);
        intent.putExtra("GROUP", group);
        intent.putExtra("NAME", group.getName());
        intent.putExtra("COUNT", group.getIndex());
        // The context comes from StickerAdapter, and the store passes its activity there, so a
        // plain startActivity works.
        adapter.context.startActivity(intent);
    }
}
