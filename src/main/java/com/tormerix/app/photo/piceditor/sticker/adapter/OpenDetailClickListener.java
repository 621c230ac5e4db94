/*
 * Handles a tap on a whole store row by opening the detail screen for that row's group. It passes
 * the group, its name and its index under the GROUP, NAME and COUNT keys that
 * StickerStoreDetailActivity reads.
 */
package com.tormerix.app.photo.piceditor.sticker.adapter;

import android.content.Intent;
import android.view.View;

import com.tormerix.app.photo.piceditor.sticker.activity.StickerStoreDetailActivity;
import com.tormerix.app.photo.piceditor.sticker.model.StickerItem;

class OpenDetailClickListener implements View.OnClickListener {
    final StickerAdapter.StickerViewHolder holder;
    final StickerAdapter adapter;

    OpenDetailClickListener(StickerAdapter.StickerViewHolder holder, StickerAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, StickerStoreDetailActivity.class);
        int position = holder.getAdapterPosition();
        // -1 is RecyclerView's no-position value, returned while the holder is not tied to a
        // current item; the tap is ignored then.
        if (position == -1) {
            return;
        }
        StickerItem group = adapter.groups.get(position);
        intent.putExtra("GROUP", group);
        intent.putExtra("NAME", group.getName());
        intent.putExtra("COUNT", group.getIndex());
        adapter.context.startActivity(intent);
    }
}
