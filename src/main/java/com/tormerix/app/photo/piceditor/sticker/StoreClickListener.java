/*
 * Debounced click handler for the sticker bar's store button. It forwards each accepted click to
 * the bar's goToStore.
 */
package com.tormerix.app.photo.piceditor.sticker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StoreClickListener extends DebouncingOnClickListener {
    final CollageStickerView_ViewBinding binding;
    final CollageStickerView collageView;

    StoreClickListener(CollageStickerView_ViewBinding cb, CollageStickerView view) {
        binding = cb;
        collageView = view;
    }

    @Override
    public void doClick(View view) {
        collageView.goToStore();
    }
}
