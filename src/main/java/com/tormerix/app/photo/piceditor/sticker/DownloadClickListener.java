/*
 * Debounced click handler for a sticker page's banner root. It forwards each accepted click to the
 * page's downloadClick, which opens the group detail screen.
 */
package com.tormerix.app.photo.piceditor.sticker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadClickListener extends DebouncingOnClickListener {
    final CollageStickerViewItem_ViewBinding binding;
    final CollageStickerViewItem item;

    DownloadClickListener(CollageStickerViewItem_ViewBinding viewBinding, CollageStickerViewItem target) {
        binding = viewBinding;
        item = target;
    }

    @Override
    public void doClick(View view) {
        item.downloadClick();
    }
}
