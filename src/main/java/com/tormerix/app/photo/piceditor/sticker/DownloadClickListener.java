package com.tormerix.app.photo.piceditor.sticker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for the banner area. It forwards to downloadClick.
 */
class DownloadClickListener extends DebouncingOnClickListener {
    final CollageStickerViewItem_ViewBinding binding;
    final CollageStickerViewItem item;

    DownloadClickListener(CollageStickerViewItem_ViewBinding cb, CollageStickerViewItem target) {
        binding = cb;
        item = target;
    }

    @Override
    public void doClick(View p0) {
        item.downloadClick();
    }
}
