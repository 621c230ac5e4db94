package com.tormerix.app.photo.piceditor.sticker;

import android.view.View;

import butterknife.a.b_2;

/**
 * Click handler for the download button. It forwards to download.
 */
class DownloadListener extends b_2 {
    final CollageStickerViewItem_ViewBinding binding;
    final CollageStickerViewItem item;

    DownloadListener(CollageStickerViewItem_ViewBinding cb, CollageStickerViewItem target) {
        binding = cb;
        item = target;
    }

    @Override
    public void a(View p0) {
        item.download();
    }
}
