/*
 * Default-bus subscriber for a CollageStickerView. When a StickerItem event arrives, it finds the
 * groups with the same name and posts a refreshState to the matching page on the main thread. It
 * relies on stickerItems being built in the same order as stickerData, so index i names the same
 * group in both lists.
 */
package com.tormerix.app.photo.piceditor.sticker;

import android.os.Handler;
import android.os.Looper;

import com.tormerix.app.photo.piceditor.sticker.model.StickerItem;

class StickerEventListener implements StickerEventBus.StickerEventSubscriber {
    final CollageStickerView collageStickerView;

    StickerEventListener(CollageStickerView cb) {
        collageStickerView = cb;
    }

    @Override
    public void onEvent(Object event) {
        if (event instanceof StickerItem) {
            for (int i = 0; i < collageStickerView.stickerData.size(); i++) {
                StickerItem _itemData = collageStickerView.stickerData.get(i);
                StickerItem _item = (StickerItem) event;
                if (_item.getName().equals(_itemData.getName())) {
                    // The cast holds because populateTabs fills the list only with
                    // CollageStickerViewItem pages.
                    CollageStickerViewItem view = (CollageStickerViewItem) collageStickerView.stickerItems.get(i);
                    new Handler(Looper.getMainLooper()).post(() -> view.refreshState());
                }
            }
        }
    }
}
