/*
 * A debounced click handler, built with the view binding and the activity, that sends a back tap
 * to the activity's backBtnClick. The butterknife base class drops repeat taps.
 */
package com.tormerix.app.photo.piceditor.sticker.activity;

import android.view.View;

class BackClickListener extends butterknife.internal.DebouncingOnClickListener {
    final StickerStoreDetailActivity activity;
    final StickerStoreDetailActivity_ViewBinding binding;

    BackClickListener(StickerStoreDetailActivity_ViewBinding binding, StickerStoreDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.backBtnClick();
    }
}
