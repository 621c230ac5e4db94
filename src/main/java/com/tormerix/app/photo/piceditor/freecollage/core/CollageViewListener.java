/*
 * Receives sticker events for a FreeCollageView and acts on its package-visible fields. Selection
 * stores the sticker in view.overlayListener, and unselection clears it. Deletion removes the
 * current sticker from the view's stickerView, drops its bitmap from view.images and recycles it.
 * Changed, selected, unselected and deleted events are each forwarded to every callback in
 * view.stickerList; touch events are ignored.
 */
package com.tormerix.app.photo.piceditor.freecollage.core;

import android.graphics.Bitmap;

import lib.editor.core.sticker.callback.StickerCallback;
import lib.photo.core.sticker.impl.BitmapSticker;

class CollageViewListener implements StickerCallback {
    final FreeCollageView view;
    CollageViewListener(FreeCollageView view) {
        this.view = view;
    }

    @Override
    public void onStickerChanged() {
        // With no stickerList nothing is forwarded; the same null check guards every forwarding
        // loop.
        if (view.stickerList != null) {
            for (StickerCallback callback : view.stickerList) {
                callback.onStickerChanged();
            }
        }
    }

    @Override
    public void onStickerTouched(BitmapSticker overlayItem) {
    }

    @Override
    public void onStickerSelected(BitmapSticker sticker) {
        // The selection is recorded before forwarding, so callbacks that read view.overlayListener
        // see the new sticker.
        view.overlayListener = sticker;
        if (view.stickerList != null) {
            for (StickerCallback callback : view.stickerList) {
                callback.onStickerSelected(sticker);
            }
        }
    }

    @Override
    public void onStickerUnselected() {
        view.overlayListener = null;
        if (view.stickerList != null) {
            for (StickerCallback callback : view.stickerList) {
                callback.onStickerUnselected();
            }
        }
    }

    @Override
    public void onCanvasTouched() {
    }

    @Override
    public void onStickerDeleted() {
        // View-side cleanup happens only when a sticker is selected; the list forwarding below
        // runs either way.
        if (view.overlayListener != null) {
            view.stickerView.removeCurrentSticker();
            Bitmap bitmap = view.overlayListener.getBitmap();
            for (int i = 0; i < view.images.size(); i++) {
                // The match is by reference, so only the exact Bitmap object held by the sticker
                // is removed from the list and recycled.
                if (bitmap == view.images.get(i)) {
                    view.images.remove(bitmap);
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    bitmap = null;
                }
            }
            // The selection is cleared before the callbacks run, since the deleted sticker is no
            // longer current.
            view.overlayListener = null;
        }
        if (view.stickerList != null) {
            for (StickerCallback callback : view.stickerList) {
                callback.onStickerDeleted();
            }
        }
    }
}
