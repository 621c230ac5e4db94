package com.tormerix.app.photo.piceditor.sticker;

import android.view.View;

import butterknife.a.b_2;

/**
 * Click handler for the banner area. It forwards to downloadClick.
 */
class DownloadClickListener extends b_2 {
    final CollageStickerViewItem_ViewBinding binding;
    final CollageStickerViewItem item;

    DownloadClickListener(CollageStickerViewItem_ViewBinding cb, CollageStickerViewItem target) {
        binding = cb;
        item = target;
    }

    @Override
    public void a(View p0) {
        item.downloadClick();
    }
}
