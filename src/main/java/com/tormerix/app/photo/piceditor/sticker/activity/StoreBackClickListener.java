/*
 * Passes a tap on the store's back button to StickerStoreActivity.backBtnClick, which finishes the
 * activity. DebouncingOnClickListener ignores a tap that comes too soon after one it has just
 * handled.
 */
package com.tormerix.app.photo.piceditor.sticker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StoreBackClickListener extends DebouncingOnClickListener {
    final StickerStoreActivity_ViewBinding binding;
    final StickerStoreActivity activity;

    StoreBackClickListener(StickerStoreActivity_ViewBinding binding, StickerStoreActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.backBtnClick();
    }
}
