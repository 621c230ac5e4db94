/*
 * Events the sticker canvas raises: touches on a sticker or on the empty canvas, and the
 * selection, deselection, deletion and change of stickers.
 */
package lib.editor.core.sticker.callback;

import lib.photo.core.sticker.impl.BitmapSticker;

/**
 * What the sticker canvas reports to its screen.
 */
public interface StickerCallback {
    void onStickerTouched(BitmapSticker sticker);

    void onStickerSelected(BitmapSticker sticker);

    void onCanvasTouched();

    void onStickerDeleted();

    void onStickerUnselected();

    void onStickerChanged();
}
