package com.tormerix.app.photo.piceditor.freecollage.core;

import android.graphics.Bitmap;

import lib.base.common.sticker.listener.StickerCallback;
import lib.base.common.sticker.model.BitmapSticker;

/**
 * Forwards sticker events to view.stickerList and tracks the selected sticker in
 * view.overlayListener.
 */
class CollageViewListener implements StickerCallback {
    final FreeCollageView view;
    CollageViewListener(FreeCollageView view) {
        this.view = view;
    }

    @Override
    public void onUpdate() {
        if (view.stickerList != null) {
            for (StickerCallback callback : view.stickerList) {
                callback.onUpdate();
            }
        }
    }

    @Override
    public void onStickerClick(BitmapSticker overlayItem) {
    }

    @Override
    public void onSelect(BitmapSticker sticker) {
        view.overlayListener = sticker;
        if (view.stickerList != null) {
            for (StickerCallback callback : view.stickerList) {
                callback.onSelect(sticker);
            }
        }
    }

    @Override
    public void onDeselect() {
        view.overlayListener = null;
        if (view.stickerList != null) {
            for (StickerCallback callback : view.stickerList) {
                callback.onDeselect();
            }
        }
    }

    @Override
    public void onTouchDone() {
    }

    @Override
    public void onDelete() {
        // Removes the current sticker and drops its bitmap from view.images by identity. Nulling
        // bitmap after the first match means at most one entry is removed and recycled.
        if (view.overlayListener != null) {
            view.stickerView.removeCurrentSticker();
            Bitmap bitmap = view.overlayListener.getBitmap();
            for (int i = 0; i < view.images.size(); i++) {
                if (bitmap == view.images.get(i)) {
                    view.images.remove(bitmap);
                    if (bitmap != null) {
                        // Once recycled, the bitmap must not be drawn again by anything still
                        // holding it.
                        bitmap.recycle();
                    }
                    bitmap = null;
                }
            }
            view.overlayListener = null;
        }
        if (view.stickerList != null) {
            for (StickerCallback callback : view.stickerList) {
                callback.onDelete();
            }
        }
    }
}
