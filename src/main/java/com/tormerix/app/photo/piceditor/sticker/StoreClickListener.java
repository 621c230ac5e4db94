package com.tormerix.app.photo.piceditor.sticker;

import android.view.View;

import butterknife.a.b_2;

/**
 * Click handler for the store button. It forwards to goToStore.
 */
class StoreClickListener extends b_2 {
    final CollageStickerView_ViewBinding binding;
    final CollageStickerView collageView;

    StoreClickListener(CollageStickerView_ViewBinding cb, CollageStickerView view) {
        binding = cb;
        collageView = view;
    }

    @Override
    public void a(View view) {
        collageView.goToStore();
    }
}
