/*
 * Debounced click handler for a sticker page's download button. It forwards each accepted click to
 * the page's download method.
 */
package com.tormerix.app.photo.piceditor.sticker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadListener extends DebouncingOnClickListener {
    final CollageStickerViewItem_ViewBinding binding;
    final CollageStickerViewItem item;

    DownloadListener(CollageStickerViewItem_ViewBinding viewBinding, CollageStickerViewItem target) {
        binding = viewBinding;
        item = target;
    }

    @Override
    public void doClick(View view) {
        item.download();
    }
}
