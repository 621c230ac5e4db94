/*
 * Passes a tap on the store's share button to StickerStoreActivity.shareBtnClick, which calls
 * ShareHelper.share with the text "share with". Taps that come too close together are dropped by
 * DebouncingOnClickListener.
 */
package com.tormerix.app.photo.piceditor.sticker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StoreShareClickListener extends DebouncingOnClickListener {
    final StickerStoreActivity_ViewBinding binding;
    final StickerStoreActivity activity;

    StoreShareClickListener(StickerStoreActivity_ViewBinding binding, StickerStoreActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.shareBtnClick();
    }
}
